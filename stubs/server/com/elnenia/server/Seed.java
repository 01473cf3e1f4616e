/*
 * Holds the server's whole seed as one JSON text block in a single constant, and the class has no
 * instances and no logic. Every link between records is kept only by matching ids inside the text.
 * Users are referred to through ownerId, userId, senderId, receiverId, createdUserId and friendId.
 * Spaces are referred to through spaceId, targetId, idolId and parentId, kinds through kindId, and
 * cities through cityId. A record added here must reuse those ids to be tied to the others.
 */
package com.elnenia.server;

/**
 * Seed data of the REST API server stand-in (see ApiServer): a few users, spaces of each type, the
 * space-kind and city dictionaries and some content. Plain JSON, loaded into the in-memory store
 * when the server starts. Password of every seeded user: 123456; 13800000001 owns no space (no card).
 * City ids follow the app's scheme (CityController): the low four bits are the level, 2 province,
 * 3 city, 4 district. "files/NAME" values are seed pictures the server makes and serves under its
 * URL; "pages" are web pages served at their paths.
 */
final class Seed {
	private Seed() {
	}

	/**
	 * As a worked city id, 35 is 0x23, so its low four bits give level 3, a city, and its pid 34
	 * (0x22, level 2) is the province above it; 20 (0x14) is level 4, a district under city 19.
	 * Spaces 502, 602, 702 and 802 are seeded blank and not activated. The three intros point
	 * through targetZmid to the eleven-digit zmid values of 503, 703 and 803. Space 1001 sits
	 * under 101 through parentId.
	 */
	static final String JSON = """
{
 "users": [
  {"id": 1, "name": "13800000001", "phone": "13800000001", "password": "123456", "nickname": "demo", "displayName": "Demo", "gender": "M", "cityId": 19, "signature": "hello", "regionId": 19, "zmUserId": "ZM0001", "accessTokenType": 1},
  {"id": 2, "name": "13800000002", "phone": "13800000002", "password": "123456", "nickname": "lily", "displayName": "Lily", "gender": "F", "cityId": 35, "signature": "", "regionId": 35, "zmUserId": "ZM0002", "accessTokenType": 1},
  {"id": 3, "name": "13800000003", "phone": "13800000003", "password": "123456", "nickname": "tom", "displayName": "Tom", "gender": "M", "cityId": 19, "signature": "", "regionId": 19, "zmUserId": "ZM0003", "accessTokenType": 1}
 ],
 "spaces": [
  {"id": 101, "spaceType": 1, "zmid": "100001", "code": "ZM100001", "activationCode": "1111", "name": "Green Cafe", "title": "Green Cafe", "subtitle": "Coffee and cake", "description": "A small cafe", "kindId": 11, "telephone": "010-55501234", "cardTitle": "1 Garden Road, Dongcheng", "link": "010-55501234", "cityId": 19, "geoCoord": {"latitude": 39.915, "longitude": 116.404}, "ownerId": 2, "activited": true, "praiseCount": 3},
  {"id": 102, "spaceType": 1, "zmid": "100002", "code": "ZM100002", "activationCode": "1112", "name": "Book Store", "title": "Book Store", "subtitle": "Books", "kindId": 12, "telephone": "010-55501235", "cityId": 19, "geoCoord": {"latitude": 39.916, "longitude": 116.405}, "ownerId": 2, "activited": true},
  {"id": 201, "spaceType": 2, "zmid": "200001", "code": "ZM200001", "activationCode": "2221", "name": "Elevator 3", "title": "Elevator 3", "subtitle": "Building A", "description": "Public elevator", "imageUrl": "files/seed-elevator.png", "kindId": 21, "telephone": "010-55502000", "linkUrl": "010-55502000", "cityId": 19, "geoCoord": {"latitude": 39.91, "longitude": 116.40}, "activited": true},
  {"id": 301, "spaceType": 3, "zmid": "300001", "code": "ZM300001", "activationCode": "3331", "name": "Taxi 8866", "title": "Taxi 8866", "subtitle": "City taxi", "kindId": 31, "mobile": "13900000000", "telephone": "010-55503000", "drivingRoute": "Airport - Center", "cityId": 19, "activited": true},
  {"id": 401, "spaceType": 4, "zmid": "400001", "code": "ZM400001", "activationCode": "4441", "name": "Star Singer", "title": "Star Singer", "subtitle": "Singer", "kindId": 41, "gender": "F", "birthday": 631152000000, "job": "singer", "jobId": 1, "cityId": 19, "activited": true, "praiseCount": 10},
  {"id": 402, "spaceType": 4, "zmid": "400002", "code": "ZM400002", "activationCode": "4442", "name": "Film Actor", "title": "Film Actor", "subtitle": "Actor", "kindId": 41, "gender": "M", "birthday": 788918400000, "job": "actor", "jobId": 2, "cityId": 35, "activited": true, "praiseCount": 4},
  {"id": 501, "spaceType": 5, "zmid": "500001", "code": "ZM500001", "activationCode": "5551", "name": "Lily&Tom", "title": "Lily&Tom", "subtitle": "Our wedding", "femaleName": "Lily", "maleName": "Tom", "femaleCityName": "Shanghai", "maleCityName": "Beijing", "femalebloodType": "A", "malebloodType": "O", "femaleDateOfBirth": 631152000000, "maleDateOfBirth": 600000000000, "femaleConstallation": "Capricorn", "maleConstallation": "Virgo", "signature": "Love", "cityId": 19, "ownerId": 2, "activited": true},
  {"id": 502, "spaceType": 5, "zmid": "500002", "code": "ZM500002", "activationCode": "5552", "name": "", "title": "", "activited": false},
  {"id": 601, "spaceType": 6, "zmid": "600001", "code": "ZM600001", "activationCode": "6661", "name": "City Library", "title": "City Library", "subtitle": "Public library", "fullName": "The City Library", "kindId": 61, "telephone": "010-55506000", "email": "lib@example.org", "address": "1 Main St", "cityName": "Beijing", "introduce": "Open every day", "revealUrl": "http://lib.example.org/about", "cityId": 19, "geoCoord": {"latitude": 39.92, "longitude": 116.41}, "activited": true},
  {"id": 602, "spaceType": 6, "zmid": "600002", "code": "ZM600002", "activationCode": "6662", "name": "", "title": "", "activited": false},
  {"id": 701, "spaceType": 7, "zmid": "700001", "code": "ZM700001", "activationCode": "7771", "name": "Lily Chen", "title": "Lily Chen", "subtitle": "Designer", "contactName": "Lily Chen", "post": "Designer", "companyName": "Example Co", "revealUrl": "http://www.example.org/lilychen", "telephone": "010-55507000", "email": "lily@example.org", "address": "2 Main St", "kindId": 71, "cityId": 35, "ownerId": 2, "activited": true},
  {"id": 702, "spaceType": 7, "zmid": "700002", "code": "ZM700002", "activationCode": "7772", "name": "", "title": "", "activited": false},
  {"id": 801, "spaceType": 8, "zmid": "800001", "code": "ZM800001", "activationCode": "8881", "name": "Lucky", "title": "Lucky", "subtitle": "Dog", "displayName": "Lucky", "contactName": "Tom", "gender": "M", "birthday": 1420070400000, "kindId": 81, "telephone": "13900000008", "address": "3 Main St", "cityName": "Beijing", "cityId": 19, "ownerId": 3, "activited": true},
  {"id": 802, "spaceType": 8, "zmid": "800002", "code": "ZM800002", "activationCode": "8882", "name": "", "title": "", "activited": false},
  {"id": 2101, "spaceType": 21, "zmid": "210001", "code": "ZM210001", "activationCode": "2101", "name": "Green Tea", "title": "Green Tea", "subtitle": "500ml", "description": "Bottled tea", "kindId": 91, "activited": true},
  {"id": 703, "spaceType": 7, "zmid": "10000001075", "code": "10000001075", "activationCode": "1075", "name": "Sample Card", "title": "Sample Card", "subtitle": "A card space", "contactName": "Sample Card", "kindId": 71, "cityId": 19, "activited": true},
  {"id": 603, "spaceType": 6, "zmid": "80100010363", "code": "80100010363", "activationCode": "0363", "name": "Sample Organization", "title": "Sample Organization", "subtitle": "A reputation space", "fullName": "Sample Organization", "kindId": 61, "cityId": 19, "activited": true},
  {"id": 503, "spaceType": 5, "zmid": "99990020098", "code": "99990020098", "activationCode": "0098", "name": "Sample Couple", "title": "Sample Couple", "subtitle": "A couple space", "femaleName": "Anna", "maleName": "Ben", "cityId": 19, "activited": true},
  {"id": 803, "spaceType": 8, "zmid": "94560029601", "code": "94560029601", "activationCode": "9601", "name": "Sample Pet", "title": "Sample Pet", "subtitle": "A pet space", "displayName": "Sample Pet", "contactName": "Anna", "gender": "F", "birthday": 1500000000000, "kindId": 81, "cityId": 19, "activited": true},
  {"id": 1001, "spaceType": 1, "zmid": "100003", "code": "ZM100003", "activationCode": "1113", "name": "Bakery", "title": "Bakery", "subtitle": "Bread", "kindId": 11, "parentId": 101, "cityId": 19, "activited": true}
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
  {"id": 18, "pid": 0, "name": "Beijing", "pyName": "beijing", "postcode": 100000, "isOpen": true},
  {"id": 19, "pid": 18, "name": "Beijing City", "pyName": "beijingshi", "postcode": 100000, "isOpen": true},
  {"id": 20, "pid": 19, "name": "Dongcheng", "pyName": "dongcheng", "postcode": 100010, "isOpen": true},
  {"id": 34, "pid": 0, "name": "Shanghai", "pyName": "shanghai", "postcode": 200000, "isOpen": true},
  {"id": 35, "pid": 34, "name": "Shanghai City", "pyName": "shanghaishi", "postcode": 200000, "isOpen": true}
 ],
 "idolJobs": [
  {"id": 1, "job": "singer"}, {"id": 2, "job": "actor"}, {"id": 3, "job": "host"}
 ],
 "jokes": [
  {"id": 1, "title": "Joke one", "content": "A short joke.", "imageUrl": "", "createdOn": 1700000000000},
  {"id": 2, "title": "Joke two", "content": "Another joke.", "imageUrl": "", "createdOn": 1700000100000}
 ],
 "officialNotices": [
  {"id": 1, "cityId": 19, "spaceKind": "public", "title": "Lift check", "content": "The lift is checked on Monday.", "createdOn": 1700000000000},
  {"id": 3, "cityId": 19, "spaceKind": "business", "title": "Street market", "content": "Shops open late on Saturday.", "createdOn": 1700000300000},
  {"id": 2, "cityId": 19, "spaceKind": "public", "title": "Water off", "content": "No water on Friday morning.", "createdOn": 1700000200000}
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
  {"id": 11, "spaceId": 101, "title": "5 off", "name": "5 off", "description": "5 off any drink", "startTime": 1700000000000, "endTime": 1900000000000},
  {"id": 12, "spaceId": 102, "title": "Summer read", "name": "Summer read", "description": "10% off novels", "startTime": 1500000000000, "endTime": 1600000000000}
 ],
 "media": [
  {"id": 1, "kindId": 41, "idolId": 401, "title": "Live show", "url": "http://video.example/1"},
  {"id": 2, "kindId": 41, "idolId": 401, "title": "Interview", "url": "http://video.example/2"}
 ],
 "platforms": [
  {"id": 1, "spaceId": 101, "platformType": 1, "url": "http://weibo.example/greencafe"},
  {"id": 2, "spaceId": 701, "platformType": 3, "url": "lilychen_design"}
 ],
 "images": [
  {"id": 1, "spaceId": 101, "spaceType": 1, "title": "image", "description": "The counter", "imageType": "image", "imageUrl": "files/seed-cafe-1.png"},
  {"id": 2, "spaceId": 101, "spaceType": 1, "title": "image", "description": "Garden seats", "imageType": "image", "imageUrl": "files/seed-cafe-2.png"},
  {"id": 3, "spaceId": 501, "spaceType": 5, "title": "image", "description": "Wedding day", "imageType": "image", "imageUrl": "files/seed-wedding.png"},
  {"id": 4, "spaceId": 501, "spaceType": 5, "title": "video", "description": "The first dance", "imageType": "video", "imageUrl": "files/seed-dance.png", "videoUrl": "http://video.example/3"},
  {"id": 5, "spaceId": 701, "spaceType": 7, "title": "image", "description": "Studio", "imageType": "image", "imageUrl": "files/seed-studio.png"},
  {"id": 6, "spaceId": 701, "spaceType": 7, "title": "video", "description": "Portfolio", "imageType": "video", "imageUrl": "files/seed-portfolio.png", "videoUrl": "http://video.example/4"}
 ],
 "focus": [
  {"id": 1, "spaceId": 401, "imageUrl": "files/seed-stage.png"},
  {"id": 2, "spaceId": 401, "imageUrl": "files/seed-concert.png"}
 ],
 "recommendations": [
  {"id": 1, "spaceId": 701, "targetId": 601, "source": "defined"},
  {"id": 2, "spaceId": 601, "targetId": 701, "source": "defined"},
  {"id": 3, "spaceId": 801, "targetId": 701, "source": "defined"},
  {"id": 4, "spaceId": 801, "targetId": 601, "source": "similar"},
  {"id": 5, "spaceId": 701, "targetId": 801, "source": "similar"},
  {"id": 6, "spaceId": 601, "targetId": 801, "source": "similar"}
 ],
 "favorites": [
  {"id": 1, "userId": 2, "couponId": 1, "title": "Coffee day", "content": "Second cup free", "imageUrl": "", "targetType": 1, "targetId": 101, "startTime": 1700000000000, "endTime": 1900000000000, "createdOn": 1700000800000}
 ],
 "products": [
  {"id": 1, "userId": 2, "name": "Silk scarf", "price": 88.0, "count": 2, "description": "Hand-painted", "imageUrl": "files/seed-scarf.png", "dealType": "sell"}
 ],
 "album": [
  {"id": 1, "userId": 3, "albumId": 0, "description": "Sunset", "imageUrl": "files/seed-sunset.png"}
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
  {"id": 1, "imageUrl": "", "targetZmid": "99990020098", "spaceKind": 5},
  {"id": 2, "imageUrl": "", "targetZmid": "10000001075", "spaceKind": 7},
  {"id": 3, "imageUrl": "", "targetZmid": "94560029601", "spaceKind": 8}
 ],
 "pages": [
  {"path": "mobile/about", "html": "<!DOCTYPE html><html><head><meta charset=utf-8><title>关于我们</title></head><body><h3>关于我们</h3><p>每张卡片、每个二维码都对应一个空间：名片、喜印、宠物、誉玺……扫一扫即可打开。</p></body></html>"}
 ]
}
""";
}
