package com.elnenia.server;

/**
 * Seed data of the REST API server stand-in (see ApiServer): a few users, spaces of each type, the
 * space-kind and city dictionaries and some content. Plain JSON, loaded into the in-memory store
 * when the server starts. Password of every seeded user: 123456.
 */
final class Seed {
	private Seed() {
	}

	static final String JSON = """
{
 "users": [
  {"id": 1, "name": "13800000001", "phone": "13800000001", "password": "123456", "nickname": "demo", "displayName": "Demo", "gender": "M", "cityId": 110100, "signature": "hello", "zmUserId": "ZM0001", "accessTokenType": 1},
  {"id": 2, "name": "13800000002", "phone": "13800000002", "password": "123456", "nickname": "lily", "displayName": "Lily", "gender": "F", "cityId": 310100, "signature": "", "zmUserId": "ZM0002", "accessTokenType": 1},
  {"id": 3, "name": "13800000003", "phone": "13800000003", "password": "123456", "nickname": "tom", "displayName": "Tom", "gender": "M", "cityId": 110100, "signature": "", "zmUserId": "ZM0003", "accessTokenType": 1}
 ],
 "spaces": [
  {"id": 101, "spaceType": 1, "zmid": "100001", "code": "ZM100001", "activationCode": "1111", "name": "Green Cafe", "title": "Green Cafe", "subtitle": "Coffee and cake", "description": "A small cafe", "kindId": 11, "telephone": "010-55501234", "cityId": 110100, "geoCoord": {"latitude": 39.915, "longitude": 116.404}, "ownerId": 2, "activited": true, "praiseCount": 3},
  {"id": 102, "spaceType": 1, "zmid": "100002", "code": "ZM100002", "activationCode": "1112", "name": "Book Store", "title": "Book Store", "subtitle": "Books", "kindId": 12, "telephone": "010-55501235", "cityId": 110100, "geoCoord": {"latitude": 39.916, "longitude": 116.405}, "ownerId": 2, "activited": true},
  {"id": 201, "spaceType": 2, "zmid": "200001", "code": "ZM200001", "activationCode": "2221", "name": "Elevator 3", "title": "Elevator 3", "subtitle": "Building A", "description": "Public elevator", "kindId": 21, "telephone": "010-55502000", "cityId": 110100, "geoCoord": {"latitude": 39.91, "longitude": 116.40}, "activited": true},
  {"id": 301, "spaceType": 3, "zmid": "300001", "code": "ZM300001", "activationCode": "3331", "name": "Taxi 8866", "title": "Taxi 8866", "subtitle": "City taxi", "kindId": 31, "mobile": "13900000000", "telephone": "010-55503000", "drivingRoute": "Airport - Center", "cityId": 110100, "activited": true},
  {"id": 401, "spaceType": 4, "zmid": "400001", "code": "ZM400001", "activationCode": "4441", "name": "Star Singer", "title": "Star Singer", "subtitle": "Singer", "kindId": 41, "gender": "F", "birthday": 631152000000, "job": "singer", "cityId": 110100, "activited": true, "praiseCount": 10},
  {"id": 501, "spaceType": 5, "zmid": "500001", "code": "ZM500001", "activationCode": "5551", "name": "Lily&Tom", "title": "Lily&Tom", "subtitle": "Our wedding", "femaleName": "Lily", "maleName": "Tom", "femaleCityName": "Shanghai", "maleCityName": "Beijing", "femalebloodType": "A", "malebloodType": "O", "femaleDateOfBirth": 631152000000, "maleDateOfBirth": 600000000000, "femaleConstallation": "Capricorn", "maleConstallation": "Virgo", "signature": "Love", "cityId": 110100, "ownerId": 2, "activited": true},
  {"id": 502, "spaceType": 5, "zmid": "500002", "code": "ZM500002", "activationCode": "5552", "name": "", "title": "", "activited": false},
  {"id": 601, "spaceType": 6, "zmid": "600001", "code": "ZM600001", "activationCode": "6661", "name": "City Library", "title": "City Library", "subtitle": "Public library", "fullName": "The City Library", "kindId": 61, "telephone": "010-55506000", "email": "lib@example.org", "address": "1 Main St", "cityName": "Beijing", "introduce": "Open every day", "cityId": 110100, "geoCoord": {"latitude": 39.92, "longitude": 116.41}, "activited": true},
  {"id": 602, "spaceType": 6, "zmid": "600002", "code": "ZM600002", "activationCode": "6662", "name": "", "title": "", "activited": false},
  {"id": 701, "spaceType": 7, "zmid": "700001", "code": "ZM700001", "activationCode": "7771", "name": "Lily Chen", "title": "Lily Chen", "subtitle": "Designer", "contactName": "Lily Chen", "post": "Designer", "companyName": "Example Co", "telephone": "010-55507000", "email": "lily@example.org", "address": "2 Main St", "kindId": 71, "cityId": 310100, "ownerId": 2, "activited": true},
  {"id": 702, "spaceType": 7, "zmid": "700002", "code": "ZM700002", "activationCode": "7772", "name": "", "title": "", "activited": false},
  {"id": 801, "spaceType": 8, "zmid": "800001", "code": "ZM800001", "activationCode": "8881", "name": "Lucky", "title": "Lucky", "subtitle": "Dog", "displayName": "Lucky", "contactName": "Tom", "gender": "M", "birthday": 1420070400000, "kindId": 81, "telephone": "13900000008", "address": "3 Main St", "cityName": "Beijing", "cityId": 110100, "ownerId": 3, "activited": true},
  {"id": 802, "spaceType": 8, "zmid": "800002", "code": "ZM800002", "activationCode": "8882", "name": "", "title": "", "activited": false},
  {"id": 2101, "spaceType": 21, "zmid": "210001", "code": "ZM210001", "activationCode": "2101", "name": "Green Tea", "title": "Green Tea", "subtitle": "500ml", "description": "Bottled tea", "kindId": 91, "activited": true},
  {"id": 1001, "spaceType": 1, "zmid": "100003", "code": "ZM100003", "activationCode": "1113", "name": "Bakery", "title": "Bakery", "subtitle": "Bread", "kindId": 11, "parentId": 101, "cityId": 110100, "activited": true}
 ],
 "kinds": [
  {"id": 1, "parentId": 0, "name": "business", "subSpaceKindList": [{"id": 11, "parentId": 1, "name": "food"}, {"id": 12, "parentId": 1, "name": "shopping"}]},
  {"id": 2, "parentId": 0, "name": "public", "subSpaceKindList": [{"id": 21, "parentId": 2, "name": "elevator"}]},
  {"id": 3, "parentId": 0, "name": "vehicle", "subSpaceKindList": [{"id": 31, "parentId": 3, "name": "taxi"}]},
  {"id": 4, "parentId": 0, "name": "idol", "subSpaceKindList": [{"id": 41, "parentId": 4, "name": "singer"}]},
  {"id": 6, "parentId": 0, "name": "organization", "subSpaceKindList": [{"id": 61, "parentId": 6, "name": "library"}]},
  {"id": 7, "parentId": 0, "name": "card", "subSpaceKindList": [{"id": 71, "parentId": 7, "name": "design"}]},
  {"id": 8, "parentId": 0, "name": "pet", "subSpaceKindList": [{"id": 81, "parentId": 8, "name": "dog"}]}
 ],
 "cities": [
  {"id": 110000, "pid": 0, "name": "Beijing", "pyName": "beijing", "postcode": 100000, "isOpen": true},
  {"id": 110100, "pid": 110000, "name": "Beijing City", "pyName": "beijingshi", "postcode": 100000, "isOpen": true},
  {"id": 110101, "pid": 110100, "name": "Dongcheng", "pyName": "dongcheng", "postcode": 100010, "isOpen": true},
  {"id": 310000, "pid": 0, "name": "Shanghai", "pyName": "shanghai", "postcode": 200000, "isOpen": true},
  {"id": 310100, "pid": 310000, "name": "Shanghai City", "pyName": "shanghaishi", "postcode": 200000, "isOpen": true}
 ],
 "idolJobs": [
  {"id": 1, "job": "singer"}, {"id": 2, "job": "actor"}, {"id": 3, "job": "host"}
 ],
 "jokes": [
  {"id": 1, "title": "Joke one", "content": "A short joke.", "imageUrl": "", "createdOn": 1700000000000},
  {"id": 2, "title": "Joke two", "content": "Another joke.", "imageUrl": "", "createdOn": 1700000100000}
 ],
 "officialNotices": [
  {"id": 1, "cityId": 110100, "spaceKind": "public", "title": "Lift check", "content": "The lift is checked on Monday.", "createdOn": 1700000000000},
  {"id": 2, "cityId": 110100, "spaceKind": "public", "title": "Water off", "content": "No water on Friday morning.", "createdOn": 1700000200000}
 ],
 "activities": [
  {"id": 1, "spaceId": 101, "title": "Coffee day", "summary": "Second cup free", "place": "Green Cafe", "startTime": 1700000000000, "endTime": 1900000000000, "remain": 5},
  {"id": 2, "spaceId": 101, "title": "Cake week", "summary": "20% off cakes", "place": "Green Cafe", "startTime": 1700000000000, "endTime": 1900000000000, "remain": -1},
  {"id": 3, "spaceId": 101, "title": "Tea hour", "summary": "Tea at half price", "place": "Green Cafe", "startTime": 1700000000000, "endTime": 1900000000000, "remain": -1},
  {"id": 4, "spaceId": 101, "title": "Lunch set", "summary": "Sandwich and coffee", "place": "Green Cafe", "startTime": 1700000000000, "endTime": 1900000000000, "remain": -1}
 ],
 "articles": [
  {"id": 1, "spaceId": 101, "title": "Latte", "subtitle": "Hot", "label": "18"},
  {"id": 2, "spaceId": 101, "title": "Cheese cake", "subtitle": "Slice", "label": "25"},
  {"id": 3, "spaceId": 101, "title": "Muffin", "subtitle": "Blueberry", "label": "12"},
  {"id": 4, "spaceId": 101, "title": "Espresso", "subtitle": "Double", "label": "15"}
 ],
 "coupons": [
  {"id": 1, "spaceId": 101, "title": "5 off", "name": "5 off", "description": "5 off any drink", "startTime": 1700000000000, "endTime": 1900000000000}
 ],
 "media": [
  {"id": 1, "kindId": 41, "idolId": 401, "title": "Live show", "url": "http://video.example/1"},
  {"id": 2, "kindId": 41, "idolId": 401, "title": "Interview", "url": "http://video.example/2"}
 ],
 "platforms": [
  {"id": 1, "spaceId": 101, "platformType": 1, "url": "http://weibo.example/greencafe"}
 ],
 "blogs": [
  {"id": 1, "spaceId": 501, "spaceType": 5, "title": "Our first day", "content": "<p>We met.</p>", "text": "We met.", "createdOn": 1700000000000, "likeCount": 5, "replyCount": 1, "ownerId": 2},
  {"id": 2, "spaceId": 501, "spaceType": 5, "title": "The wedding", "content": "<p>It rained.</p>", "text": "It rained.", "createdOn": 1700000300000, "likeCount": 9, "replyCount": 0, "ownerId": 2}
 ],
 "replies": [
  {"id": 1, "blogId": 1, "content": "Congratulations", "createdOn": 1700000400000, "ownerId": 3}
 ],
 "visitorMessages": [
  {"id": 1, "spaceId": 501, "spaceType": 5, "content": "Best wishes", "createdOn": 1700000500000, "createdUserId": 3}
 ],
 "notices": [
  {"id": 1, "userId": 1, "category": "friendRequest", "senderId": 3, "content": "Tom wants to be your friend", "time": 1700000600000, "status": 0},
  {"id": 2, "userId": 1, "category": "system", "senderId": 0, "content": "Welcome", "time": 1700000000000, "status": 0}
 ],
 "messages": [
  {"id": 1, "senderId": 2, "receiverId": 1, "content": "Coffee tomorrow?", "time": 1700000700000, "status": 0}
 ],
 "friends": [
  {"id": 1, "userId": 1, "friendId": 2}, {"id": 2, "userId": 2, "friendId": 1}
 ],
 "versions": [
  {"id": 1, "platform": "android", "version": "1.1.0", "mustUpdate": false}
 ],
 "intros": [
  {"id": 1, "imageUrl": "", "targetZmid": "500002", "spaceKind": 5},
  {"id": 2, "imageUrl": "", "targetZmid": "700002", "spaceKind": 7},
  {"id": 3, "imageUrl": "", "targetZmid": "800002", "spaceKind": 8}
 ]
}
""";
}
