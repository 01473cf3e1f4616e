/*
 * Gives code one named int for each view or item id in the com.elnenia resource table, so a lookup
 * such as findViewById can name a view instead of writing out its number. The only method is the
 * empty constructor, so nothing reads, changes or combines these values at run time. Each field is
 * a static final int set from a literal, which Java copies into every class that reads it when
 * that class is compiled. An edited value therefore reaches only callers compiled again
 * afterwards. Fields are listed by name, capitals first, not by value, so neighbouring lines need
 * not hold neighbouring numbers.
 */
package com.elnenia;

/**
 * Holds one int constant per view or item id in package com.elnenia's resource table. Each value
 * packs three fields: 2131165184 is 0x7F070000, so the top byte 0x7F marks the app package, the
 * next byte 0x07 is shared by every field here, and the low 16 bits are the entry. A number
 * changed here alone no longer matches the resource table, so findViewById and layout references
 * stop finding the view. A view carries only the value the resource table gives it.
 */
public final class R$id {
    /**
     * 2131165765 minus the table base 2131165184 leaves entry 581, which is 0x245, so the full
     * value reads 0x7F070245. Names that start with a capital letter sort before all lowercase
     * names, which is why Layout_ and ViewFlipper come ahead of arrow. Each of the eleven Layout_
     * fields is exactly one below its txt_space_data_edit_couple_ namesake, here 2131165765
     * against 2131165766.
     */
    public static final int Layout_space_data_edit_couple_female_birth = 2131165765;
    public static final int Layout_space_data_edit_couple_female_blood = 2131165763;
    /**
     * The five female Layout_ values climb in steps of two: name 2131165759, city 2131165761,
     * blood 2131165763, birth 2131165765 and constellation 2131165767. Each even number between
     * them belongs to the matching txt_ field. Listing by name puts birth first, although it is
     * the fourth value.
     */
    public static final int Layout_space_data_edit_couple_female_city = 2131165761;
    public static final int Layout_space_data_edit_couple_female_constellation = 2131165767;
    public static final int Layout_space_data_edit_couple_female_name = 2131165759;
    /**
     * love_info at 2131165780 is entry 596, or 0x254. It lies after every male value rather than
     * beside either name, and txt_space_data_edit_couple_love_info takes the next number,
     * 2131165781.
     */
    public static final int Layout_space_data_edit_couple_love_info = 2131165780;
    /**
     * Every male value in this group equals its female counterpart plus 11: male_birth 2131165776
     * minus female_birth 2131165765 is 11. Name, city, blood and constellation keep the same gap,
     * as do the txt_ fields. Because 11 is odd, the male Layout_ values come out even where the
     * female ones are odd.
     */
    public static final int Layout_space_data_edit_couple_male_birth = 2131165776;
    public static final int Layout_space_data_edit_couple_male_blood = 2131165774;
    public static final int Layout_space_data_edit_couple_male_city = 2131165772;
    public static final int Layout_space_data_edit_couple_male_constellation = 2131165778;
    public static final int Layout_space_data_edit_couple_male_name = 2131165770;
    /**
     * Field names are case-sensitive and must match the id name in the resource table exactly, so
     * this capitalised one cannot be written as viewFlipper. Its value 2131165346 is entry 162, or
     * 0xA2. It has no numeric link to viewflow at 2131165288 despite the similar name.
     */
    public static final int ViewFlipper = 2131165346;
    public static final int arrow = 2131165249;
    /**
     * auto_focus is entry 5, at 2131165189. Only stroke, fill, pullDownFromTop, pullUpFromBottom
     * and both sit lower, at entries 0 to 4. The decode, encode, launch, quit, restart, return and
     * search names fill entries 6 to 16 right after it.
     */
    public static final int auto_focus = 2131165189;
    /**
     * back at 2131165829 is entry 645, or 0x285. btn_left, btn_center and btn_right follow at
     * 2131165830, 2131165831 and 2131165832, so the four form one unbroken run of entries 645 to
     * 648.
     */
    public static final int back = 2131165829;
    public static final int basic_view_loading = 2131165793;
    public static final int below_view = 2131165604;
    public static final int both = 2131165188;
    /**
     * bt_selectall, bt_deselectall and bt_cancelselectall hold 2131165406, 2131165407 and
     * 2131165408, and topbar follows at 2131165409. Sorting by name lists the three here in
     * reverse value order.
     */
    public static final int bt_cancelselectall = 2131165408;
    public static final int bt_deselectall = 2131165407;
    public static final int bt_selectall = 2131165406;
    /**
     * A capital P sorts before every lowercase letter, so btn_Processed is listed ahead of
     * btn_activate. Its value 2131166044 is entry 860, or 0x35C. It sits one above
     * btn_inbox_item_agree at 2131166043 and one below inbox_new at 2131166045.
     */
    public static final int btn_Processed = 2131166044;
    /**
     * 2131165211 minus 2131165184 gives entry 27, or 0x1B, so btn_activate reads 0x7F07001B.
     * btn_plaza follows at 2131165212, then layout_photo and img_photo at 2131165213 and
     * 2131165214. These four values are consecutive although their names lie far apart in this
     * listing.
     */
    public static final int btn_activate = 2131165211;
    public static final int btn_bind = 2131165239;
    public static final int btn_buy_card = 2131165240;
    public static final int btn_center = 2131165831;
    public static final int btn_confirm = 2131165275;
    public static final int btn_enter_person_main = 2131165336;
    public static final int btn_enter_space = 2131165334;
    /**
     * The find-password pair, edt_findPwd_authcode at 2131165362 and this button at 2131165363,
     * comes right after the login run, which ends with layout_login_qq at 2131165361.
     */
    public static final int btn_findPwd_checking = 2131165363;
    public static final int btn_from3Bind_Login = 2131165367;
    public static final int btn_from3Bind_nextStep = 2131165373;
    /**
     * Among the inbox item buttons, decline comes first at 2131166042 and agree follows at
     * 2131166043. The message notice buttons run the other way, agree at 2131165401 before decline
     * at 2131165402. Neither pair can be worked out from the other.
     */
    public static final int btn_inbox_item_agree = 2131166043;
    public static final int btn_inbox_item_decline = 2131166042;
    public static final int btn_left = 2131165830;
    /**
     * The login ids form one unbroken run: edt_login_username 2131165355, edt_login_password
     * 2131165356, btn_login 2131165357, btn_login_register 2131165358 and
     * btn_login_forget_password 2131165359. layout_login_sina and layout_login_qq follow at
     * 2131165360 and 2131165361.
     */
    public static final int btn_login = 2131165357;
    public static final int btn_login_forget_password = 2131165359;
    public static final int btn_login_register = 2131165358;
    public static final int btn_message_for_password = 2131165335;
    /**
     * The message notice group is contiguous. message_notice_time is 2131165397, icon 2131165398,
     * rl 2131165399 and content 2131165400, then agree, decline and processed take 2131165401 to
     * 2131165403.
     */
    public static final int btn_message_notice_agree = 2131165401;
    public static final int btn_message_notice_decline = 2131165402;
    public static final int btn_message_notice_processed = 2131165403;
    public static final int btn_mycard = 2131165234;
    public static final int btn_open = 2131165858;
    public static final int btn_personal_data_updateData = 2131165518;
    /**
     * The phone registration values run in this order. edt_phoneRegister_phoneNum is 2131165380,
     * and the agree-clause layout, checkbox and use-clause text take 2131165381 to 2131165383.
     * This button is 2131165384, followed by the auth-code field 2131165385, resend 2131165386 and
     * its next button 2131165387. The password field is 2131165388, the setUp next button
     * 2131165389, and confirmPassword comes last at 2131165390.
     */
    public static final int btn_phoneRegister_nextStep = 2131165384;
    public static final int btn_phoneRegister_setUp_nextStep = 2131165389;
    public static final int btn_phoneResgiter_authcode_nextStep = 2131165387;
    public static final int btn_plaza = 2131165212;
    public static final int btn_prompt = 2131165628;
    public static final int btn_recommend = 2131165208;
    public static final int btn_retrieval_result_area = 2131165615;
    public static final int btn_retrieval_result_sort = 2131165618;
    public static final int btn_retrieval_result_type = 2131165612;
    public static final int btn_right = 2131165832;
    public static final int btn_send = 2131166103;
    /**
     * The active-space values run edt_active_space_chimark_number 2131165202, img_active_scan
     * 2131165203, edt_active_space_active_number 2131165204 and btn_space_active 2131165205.
     * txt_obtain_active_num and edit_chimark_num follow at 2131165206 and 2131165207.
     */
    public static final int btn_space_active = 2131165205;
    public static final int btn_to_call = 2131165247;
    public static final int btn_userCenter_mycard_saveToNative = 2131166057;
    public static final int btn_userCenter_mycard_share = 2131166058;
    public static final int btn_userCenter_nocard_bindCardSpace = 2131166059;
    public static final int btn_userCenter_nocard_buyCardSpace = 2131166060;
    /**
     * The three plaza buttons run newest 2131165904, hottest 2131165905 and recommend 2131165906.
     * The three refresh lists repeat that order at 2131165907 to 2131165909, so each list's value
     * is its button's value plus 3.
     */
    public static final int btn_zmspace_plaza_hottest = 2131165905;
    public static final int btn_zmspace_plaza_newest = 2131165904;
    public static final int btn_zmspace_plaza_recommend = 2131165906;
    /**
     * card_address is entry 611, or 0x263. card_phone and card_notice follow at 2131165796 and
     * 2131165797, with praise just below at 2131165794.
     */
    public static final int card_address = 2131165795;
    /**
     * Four prefixes share the same order of values: view_loading, then layout_empty, then
     * txt_empty. card_case takes 2131166024 to 2131166026, collect 2131166030 to 2131166032, inbox
     * 2131166065 to 2131166067, and scan_code 2131166070 to 2131166072.
     */
    public static final int card_case_layout_empty = 2131166025;
    public static final int card_case_txt_empty = 2131166026;
    public static final int card_case_view_loading = 2131166024;
    public static final int card_grid = 2131165250;
    public static final int card_notice = 2131165797;
    public static final int card_phone = 2131165796;
    public static final int card_photo = 2131165682;
    /**
     * The from3Bind values form one run from layout_from3Bind_registered at 2131165364 to
     * txt_login_data_setUp_uid at 2131165374. In between come username, password, the Login
     * button, the unregistered layout, phone number, agree layout, this checkbox at 2131165371,
     * the privacy clause and the next-step button at 2131165373.
     */
    public static final int cb_from3Bind_phoneRegister_agree_clause = 2131165371;
    public static final int cb_isPrompt_update = 2131166078;
    public static final int cb_is_show_poster = 2131165833;
    public static final int cb_phoneRegister_agree_clause = 2131165382;
    /**
     * Each scan setting row takes three consecutive values in the order layout, text, checkbox.
     * warningTone holds 2131165654 to 2131165656 and shake holds 2131165657 to 2131165659.
     */
    public static final int cb_scan_setting_shake = 2131165659;
    public static final int cb_scan_setting_warningTone = 2131165656;
    /**
     * Each share config row takes four consecutive values: layout, logo, text, checkbox. sina
     * holds 2131165664 to 2131165667, qq 2131165668 to 2131165671 and renren 2131165672 to
     * 2131165675. The logo fields are named logo_sinaweibo, logo_qqweibo and logo_renren, without
     * the share_config prefix.
     */
    public static final int cb_share_config_qq = 2131165671;
    public static final int cb_share_config_renren = 2131165675;
    public static final int cb_share_config_sina = 2131165667;
    public static final int cb_space = 2131165331;
    public static final int cb_space_card_open = 2131165684;
    public static final int cb_space_card_open_message = 2131165685;
    public static final int cb_space_card_visit_pwd = 2131165686;
    public static final int change_mode_icon = 2131165536;
    public static final int chat_listview = 2131166054;
    /**
     * The sina, qq and renren rows take three values each, in the order logo, name, check. sina
     * holds 2131165322 to 2131165324, qq 2131165325 to 2131165327 and renren 2131165328 to
     * 2131165330.
     */
    public static final int check_qq = 2131165327;
    public static final int check_renren = 2131165330;
    public static final int check_sina = 2131165324;
    public static final int city = 2131166106;
    public static final int clv_retrieval_result_resultList = 2131165619;
    public static final int clv_zmspace_plaza_list = 2131165913;
    public static final int collect_layout_empty = 2131166031;
    public static final int collect_txt_empty = 2131166032;
    public static final int collect_view_loading = 2131166030;
    /**
     * The contact item values run catalog 2131165252, layout 2131165253, avatar_iv 2131165254,
     * nick 2131165255, phone 2131165256 and select_cb 2131165257. Listing by name puts avatar_iv
     * first, although catalog holds the lowest value.
     */
    public static final int contactitem_avatar_iv = 2131165254;
    public static final int contactitem_catalog = 2131165252;
    public static final int contactitem_layout = 2131165253;
    public static final int contactitem_nick = 2131165255;
    public static final int contactitem_phone = 2131165256;
    public static final int contactitem_select_cb = 2131165257;
    public static final int copy = 2131166120;
    public static final int correction = 2131166141;
    public static final int cpi = 2131165242;
    public static final int cpi_viewpager = 2131165427;
    public static final int day = 2131166101;
    /**
     * decode, decode_failed and decode_succeeded take entries 6, 7 and 8, and encode_failed and
     * encode_succeeded take 9 and 10. Comparing ids is plain int equality, so two fields sharing a
     * number could not be told apart.
     */
    public static final int decode = 2131165190;
    public static final int decode_failed = 2131165191;
    public static final int decode_succeeded = 2131165192;
    public static final int delete = 2131166119;
    public static final int edit_account_password = 2131165210;
    public static final int edit_chimark_num = 2131165207;
    public static final int edit_content = 2131165585;
    public static final int edit_password = 2131165333;
    public static final int edit_search = 2131165535;
    public static final int edit_view = 2131165861;
    public static final int edt_activate_number = 2131165238;
    public static final int edt_active_space_active_number = 2131165204;
    public static final int edt_active_space_chimark_number = 2131165202;
    public static final int edt_chimark_number = 2131165237;
    public static final int edt_content = 2131165284;
    public static final int edt_findPwd_authcode = 2131165362;
    public static final int edt_from3Bind_Login_password = 2131165366;
    public static final int edt_from3Bind_Login_username = 2131165365;
    public static final int edt_from3Bind_honeRegister_phoneNum = 2131165369;
    public static final int edt_login_password = 2131165356;
    public static final int edt_login_username = 2131165355;
    /**
     * The modify values interleave three kinds. edt_perfect_card_modify is 2131165502, its prompt
     * 2131165503, and the hint layout, example and hint message take 2131165504 to 2131165506. The
     * couple edit and prompt follow at 2131165507 and 2131165508, and the pet edit and prompt at
     * 2131165509 and 2131165510.
     */
    public static final int edt_perfect_card_modify = 2131165502;
    public static final int edt_perfect_couple_modify = 2131165507;
    public static final int edt_perfect_pet_modify = 2131165509;
    public static final int edt_phoneRegister_confirmPassword = 2131165390;
    public static final int edt_phoneRegister_password = 2131165388;
    public static final int edt_phoneRegister_phoneNum = 2131165380;
    public static final int edt_phoneResgiter_authcode = 2131165385;
    public static final int edt_retrieval = 2131165598;
    public static final int edt_setting_ideaFeedback = 2131165663;
    public static final int edt_space_card_input_pwd = 2131165689;
    public static final int edt_title = 2131165295;
    public static final int encode_failed = 2131165193;
    public static final int encode_succeeded = 2131165194;
    public static final int favorite = 2131166113;
    public static final int fill = 2131165185;
    public static final int flow_production = 2131165841;
    public static final int flow_promotion = 2131165842;
    public static final int gal_album = 2131165804;
    public static final int gal_couple = 2131165555;
    public static final int gal_multimedia = 2131165712;
    public static final int gal_photo = 2131165827;
    public static final int gal_recommended = 2131165564;
    public static final int gal_rommended = 2131165691;
    public static final int gal_self_rommended = 2131165693;
    public static final int gallery = 2131165576;
    /**
     * The gdi values run arrow_up 2131165337, header 2131165338, scroll 2131165339, rack
     * 2131165340, quick_action_items 2131165341, footer 2131165342 and arrow_down 2131165343.
     * arrow_up and arrow_down therefore bracket the other five.
     */
    public static final int gdi_arrow_down = 2131165343;
    public static final int gdi_arrow_up = 2131165337;
    public static final int gdi_footer = 2131165342;
    public static final int gdi_header = 2131165338;
    public static final int gdi_quick_action_items = 2131165341;
    public static final int gdi_rack = 2131165340;
    public static final int gdi_scroll = 2131165339;
    public static final int grdv = 2131165251;
    public static final int grid_album = 2131165276;
    public static final int grid_app_navigate = 2131165542;
    public static final int gv_retrieval_main_gridview = 2131165601;
    public static final int gv_zmspace_comment_visitor_list = 2131165865;
    public static final int head_photo = 2131165307;
    public static final int hot = 2131166125;
    public static final int icon = 2131166001;
    public static final int image = 2131166142;
    public static final int image_bottom = 2131165554;
    public static final int image_poster = 2131165828;
    public static final int image_thumbnail = 2131165835;
    public static final int image_top = 2131165553;
    /**
     * imageview at 2131165347 follows ViewFlipper at 2131165346. layout_init, txt_description,
     * txt_price, txt_notice_one, layout_list_item, item_tv and item_cb then take 2131165348 to
     * 2131165354, ending just below edt_login_username.
     */
    public static final int imageview = 2131165347;
    public static final int img_active_scan = 2131165203;
    public static final int img_add = 2131165279;
    public static final int img_album = 2131165708;
    public static final int img_arrow = 2131165218;
    public static final int img_camera = 2131165296;
    public static final int img_cancel = 2131165278;
    public static final int img_close = 2131165635;
    public static final int img_couples_acqierement_arrow = 2131165547;
    public static final int img_decode = 2131165634;
    public static final int img_des = 2131165838;
    public static final int img_dialog = 2131165995;
    public static final int img_diary_photo = 2131165702;
    public static final int img_face = 2131165286;
    public static final int img_female_photo = 2131165716;
    public static final int img_flash = 2131165633;
    public static final int img_gender = 2131165810;
    public static final int img_header_album = 2131165567;
    public static final int img_icon = 2131165584;
    public static final int img_idol_gender = 2131165801;
    public static final int img_idol_photo = 2131165799;
    /**
     * The inbox item values run img_inbox_item 2131166037, title 2131166038, time 2131166039,
     * content 2131166040 and layout_button 2131166041. The decline and agree buttons come next,
     * then btn_Processed at 2131166044 and inbox_new at 2131166045.
     */
    public static final int img_inbox_item = 2131166037;
    public static final int img_jih = 2131165424;
    /**
     * The joke values are consecutive: img_joke_image 2131165816, title 2131165817, time
     * 2131165818, content 2131165819, layout_reply 2131165820 and txt_joke_reply 2131165821.
     */
    public static final int img_joke_image = 2131165816;
    public static final int img_lock = 2131165544;
    public static final int img_login = 2131165422;
    public static final int img_m = 2131165836;
    public static final int img_male_photo = 2131165717;
    public static final int img_marker = 2131165233;
    public static final int img_message = 2131165880;
    public static final int img_more = 2131165696;
    public static final int img_more_info = 2131165570;
    public static final int img_more_zmspace_fame_intro_address = 2131165978;
    public static final int img_more_zmspace_fame_intro_name = 2131165969;
    public static final int img_more_zmspace_fame_intro_org = 2131165975;
    public static final int img_more_zmspace_fame_intro_position = 2131165974;
    public static final int img_more_zmspace_fame_intro_qq = 2131165982;
    public static final int img_more_zmspace_fame_intro_trade = 2131165970;
    public static final int img_more_zmspace_fame_intro_weixin = 2131165986;
    public static final int img_multimedia_button = 2131165713;
    public static final int img_multimedia_more = 2131165710;
    public static final int img_multimedia_support_photo = 2131165417;
    /**
     * The mycode values run from lin_all_view at 2131165438 to img_mycode_add_code at 2131165451.
     * lin_one (2131165440) opens the background, image, name and number fields, and lin_two
     * (2131165448) comes before content_code, add_lay and add_code.
     */
    public static final int img_mycode_add_code = 2131165451;
    public static final int img_mycode_c_bg_img = 2131165441;
    public static final int img_mycode_content_bg_img = 2131165442;
    public static final int img_mycode_content_code = 2131165449;
    public static final int img_mycode_content_img = 2131165443;
    public static final int img_name_move = 2131165379;
    /**
     * Each perfect kind starts with a head image and a zmnum text, then layout and txt pairs. The
     * card has its head at 2131165476 and zmnum at 2131165477, then name, business, position and
     * company at 2131165478 to 2131165485. The couple starts at 2131165486 and the pet at
     * 2131165494, and the pet sign text ends the run at 2131165501.
     */
    public static final int img_perfect_card_head = 2131165476;
    public static final int img_perfect_couple_head = 2131165486;
    public static final int img_perfect_pet_head = 2131165494;
    public static final int img_personalData_diaryItem_image = 2131165311;
    public static final int img_personal_data_gender = 2131165514;
    public static final int img_personal_data_headImage = 2131165513;
    public static final int img_phone = 2131165267;
    public static final int img_photo = 2131165214;
    public static final int img_play = 2131165540;
    public static final int img_positive = 2131165281;
    public static final int img_praise = 2131165714;
    public static final int img_praise_ico = 2131165574;
    public static final int img_privacy = 2131165297;
    public static final int img_process = 2131165280;
    public static final int img_public_log = 2131165590;
    public static final int img_qq_logo = 2131165325;
    public static final int img_quanzi_more = 2131165690;
    public static final int img_recommended_arrow = 2131165563;
    public static final int img_renren_logo = 2131165328;
    public static final int img_reply = 2131165291;
    public static final int img_retrievalMain_retriItem_image = 2131165602;
    public static final int img_retrieval_remove = 2131165599;
    public static final int img_retrieval_resultItem_image = 2131165622;
    public static final int img_retrieval_resultItem_lock = 2131165623;
    public static final int img_retrieval_resultItem_zmvcard = 2131166061;
    public static final int img_rommended_more = 2131165692;
    public static final int img_search = 2131165263;
    public static final int img_select_photo = 2131165282;
    public static final int img_setting_main_more = 2131165651;
    public static final int img_share = 2131165421;
    public static final int img_showinfo = 2131165806;
    public static final int img_sina_logo = 2131165322;
    public static final int img_space_big_head = 2131165730;
    /**
     * img_space_data_edit_couple_female_head at 2131165758 and the male head at 2131165769 also
     * differ by 11, the same gap as the female and male Layout_ fields.
     * img_space_data_edit_couple_head sits at 2131165756, and txt_space_data_edit_couple_zmnum
     * takes 2131165757.
     */
    public static final int img_space_data_edit_couple_female_head = 2131165758;
    public static final int img_space_data_edit_couple_head = 2131165756;
    public static final int img_space_data_edit_couple_male_head = 2131165769;
    public static final int img_space_data_edit_pet_head = 2131165782;
    public static final int img_space_data_logo_couple = 2131165725;
    /**
     * Every female display value here has a male twin exactly 14 higher. img_space_female_head is
     * 2131165728 and img_space_male_head is 2131165742. The same 14 separates the names, big
     * heads, title layouts, info layouts and each city, blood, birthday and constellation field.
     */
    public static final int img_space_female_head = 2131165728;
    public static final int img_space_header_photo = 2131165568;
    public static final int img_space_male_big_head = 2131165744;
    public static final int img_space_male_head = 2131165742;
    /**
     * The pet intro rows take three consecutive values each, in the order layout, text, img. nick
     * holds 2131165883 to 2131165885, gender 2131165886 to 2131165888, category 2131165889 to
     * 2131165891 and birth 2131165892 to 2131165894. Phone, address and sign follow in the same
     * way up to img_space_zmspace_pet_intro_edit_sign at 2131165903.
     */
    public static final int img_space_zmspace_pet_intro_edit_address = 2131165900;
    public static final int img_space_zmspace_pet_intro_edit_birth = 2131165894;
    public static final int img_space_zmspace_pet_intro_edit_category = 2131165891;
    public static final int img_space_zmspace_pet_intro_edit_gender = 2131165888;
    public static final int img_space_zmspace_pet_intro_edit_nick = 2131165885;
    public static final int img_space_zmspace_pet_intro_edit_phone = 2131165897;
    public static final int img_space_zmspace_pet_intro_edit_sign = 2131165903;
    public static final int img_tag = 2131165298;
    /**
     * For right buttons 1 to 4 the img value is the layout value plus one: button 1 is 2131166020
     * and 2131166021, down to button 4 at 2131166014 and 2131166015. Button 5 breaks the pattern.
     * Its layout is 2131166010 and its img 2131166013, because view_left_5 and view_middle_5 take
     * the two numbers between.
     */
    public static final int img_topbar_rightButton1 = 2131166021;
    public static final int img_topbar_rightButton2 = 2131166019;
    public static final int img_topbar_rightButton3 = 2131166017;
    public static final int img_topbar_rightButton4 = 2131166015;
    public static final int img_topbar_rightButton5 = 2131166013;
    public static final int img_zmspace_comment_visitor_more = 2131165864;
    /**
     * Most fame intro rows take four values: layout, short txt_, txt_zmspace_fame_intro_ and img.
     * companyName holds 2131165920 to 2131165923 and trade 2131165924 to 2131165927. phone and
     * email have no short txt_ here. The longer introduce text sits apart at 2131165879, so those
     * three rows take three values each.
     */
    public static final int img_zmspace_fame_intro_companyName = 2131165923;
    public static final int img_zmspace_fame_intro_contactName = 2131165931;
    public static final int img_zmspace_fame_intro_download = 2131165868;
    public static final int img_zmspace_fame_intro_email = 2131165948;
    public static final int img_zmspace_fame_intro_index = 2131165938;
    public static final int img_zmspace_fame_intro_introduce = 2131165945;
    /**
     * The logo img at 2131165867 is entry 683, or 0x2AB. layout_zmspace_fame_intro_logo is far
     * away at 2131165475, entry 291 or 0x123, a gap of 392.
     */
    public static final int img_zmspace_fame_intro_logo = 2131165867;
    public static final int img_zmspace_fame_intro_org = 2131165942;
    public static final int img_zmspace_fame_intro_phone = 2131165934;
    public static final int img_zmspace_fame_intro_qqWeibo = 2131165960;
    public static final int img_zmspace_fame_intro_sinaWeibo = 2131165952;
    public static final int img_zmspace_fame_intro_trade = 2131165927;
    public static final int img_zmspace_fame_intro_weixin = 2131165956;
    public static final int img_zmspace_pet_intro_logo = 2131165881;
    public static final int img_zmspace_plaza_item_headImage = 2131165914;
    public static final int img_zmspace_visited_headImage = 2131165961;
    public static final int imgbtn_titlebar_leftButton = 2131166005;
    public static final int inbox_layout_empty = 2131166066;
    public static final int inbox_new = 2131166045;
    public static final int inbox_txt_empty = 2131166067;
    /**
     * inbox_unread_count is entry 250, or 0xFA. It sits between layout_main_persona at 2131165433
     * and txt_main_contact at 2131165435 instead of near the other inbox values.
     */
    public static final int inbox_unread_count = 2131165434;
    public static final int inbox_view_loading = 2131166065;
    /**
     * The five item groups take three consecutive values each, in the order itemlayout, itemImage,
     * itemText. inbox starts at 2131166082 (entry 898, 0x382), then card at 2131166085, collect at
     * 2131166088, contact at 2131166091 and scan_record at 2131166094.
     */
    public static final int itemImage_card = 2131166086;
    public static final int itemImage_collect = 2131166089;
    public static final int itemImage_contact = 2131166092;
    public static final int itemImage_inbox = 2131166083;
    public static final int itemImage_scan_record = 2131166095;
    public static final int itemText_card = 2131166087;
    public static final int itemText_collect = 2131166090;
    public static final int itemText_contact = 2131166093;
    public static final int itemText_inbox = 2131166084;
    public static final int itemText_scan_record = 2131166096;
    public static final int item_cb = 2131165354;
    public static final int item_inbox_frame = 2131166081;
    public static final int item_tv = 2131165353;
    public static final int itemlayout_card = 2131166085;
    public static final int itemlayout_collect = 2131166088;
    public static final int itemlayout_contact = 2131166091;
    public static final int itemlayout_inbox = 2131166082;
    public static final int itemlayout_scan_record = 2131166094;
    public static final int iv_user_image = 2131165259;
    public static final int jsw_jigsaw = 2131165304;
    public static final int latest = 2131166126;
    public static final int launch_product_query = 2131165195;
    public static final int layout = 2131165243;
    public static final int layoutRoot = 2131165676;
    /**
     * layout_1, view_1, layout_2, view_2 and layout_3 hold 2131165990 to 2131165994 in that order,
     * so each view_ value sits between two layout_ values.
     */
    public static final int layout_1 = 2131165990;
    public static final int layout_2 = 2131165992;
    public static final int layout_3 = 2131165994;
    public static final int layout_address = 2131165231;
    public static final int layout_agree_clause = 2131165381;
    public static final int layout_amount = 2131166047;
    public static final int layout_birthday = 2131165462;
    public static final int layout_body_main = 2131165560;
    public static final int layout_bottom = 2131165283;
    public static final int layout_button = 2131166041;
    public static final int layout_card_list = 2131166022;
    public static final int layout_card_set_pwd = 2131165687;
    public static final int layout_company = 2131165227;
    public static final int layout_contact_name = 2131165221;
    public static final int layout_conten_view = 2131166034;
    public static final int layout_content = 2131165268;
    public static final int layout_contentLayout = 2131165859;
    public static final int layout_couple_male_title = 2131165741;
    public static final int layout_couples_multimedia = 2131165552;
    public static final int layout_default = 2131165557;
    public static final int layout_desc = 2131165809;
    public static final int layout_describe = 2131165837;
    public static final int layout_description = 2131166049;
    public static final int layout_diary_bottom = 2131165704;
    public static final int layout_diray = 2131165695;
    public static final int layout_edit = 2131166052;
    public static final int layout_email = 2131165225;
    public static final int layout_empty = 2131165262;
    public static final int layout_exists = 2131165700;
    public static final int layout_face = 2131165287;
    public static final int layout_female_title_card = 2131165727;
    public static final int layout_frame = 2131165844;
    public static final int layout_from3Bind_agree_clause = 2131165370;
    public static final int layout_from3Bind_registered = 2131165364;
    public static final int layout_from3Bind_unregistered = 2131165368;
    public static final int layout_head = 2131165320;
    public static final int layout_header = 2131165549;
    /**
     * The idol values run layout_ido 2131165798, img_idol_photo 2131165799, txt_idol_name
     * 2131165800, img_idol_gender 2131165801, txt_idol_content 2131165802 and tt 2131165803.
     * layout_idol is a separate field at 2131165845.
     */
    public static final int layout_ido = 2131165798;
    public static final int layout_idol = 2131165845;
    public static final int layout_inbox = 2131166063;
    public static final int layout_info = 2131165565;
    public static final int layout_info_hand = 2131165805;
    public static final int layout_init = 2131165348;
    public static final int layout_jih = 2131165423;
    public static final int layout_job = 2131165229;
    public static final int layout_left = 2131165694;
    public static final int layout_list_item = 2131165352;
    public static final int layout_login = 2131165235;
    public static final int layout_login_qq = 2131165361;
    public static final int layout_login_sina = 2131165360;
    /**
     * layout_main, layout_topbar_main, layout_body_main and view_transparent_main hold 2131165558
     * to 2131165561. txt_recommended_title, img_recommended_arrow and gal_recommended follow at
     * 2131165562 to 2131165564.
     */
    public static final int layout_main = 2131165558;
    public static final int layout_main_myzhima = 2131165430;
    public static final int layout_main_persona = 2131165433;
    /**
     * retrieval takes 2131165428 and 2131165429 and myzhima takes 2131165430 and 2131165431, each
     * as layout then text. scaning and persona have one layout each, at 2131165432 and 2131165433.
     * setting ends the run with 2131165436 and 2131165437.
     */
    public static final int layout_main_retrieval = 2131165428;
    public static final int layout_main_scaning = 2131165432;
    public static final int layout_main_setting = 2131165436;
    public static final int layout_multimedia = 2131165709;
    public static final int layout_mycard_item = 2131165439;
    public static final int layout_name = 2131165458;
    public static final int layout_non_exists = 2131165698;
    public static final int layout_perfect_card_business = 2131165480;
    public static final int layout_perfect_card_company = 2131165484;
    public static final int layout_perfect_card_name = 2131165478;
    public static final int layout_perfect_card_position = 2131165482;
    public static final int layout_perfect_couple_female_name = 2131165488;
    public static final int layout_perfect_couple_love_info = 2131165492;
    public static final int layout_perfect_couple_male_name = 2131165490;
    public static final int layout_perfect_modify_data_hintMsg = 2131165504;
    public static final int layout_perfect_pet_name = 2131165496;
    public static final int layout_perfect_pet_sign = 2131165500;
    public static final int layout_perfect_pet_type = 2131165498;
    /**
     * layout_personalData_diaryItem_forwardContent and fromAndDate sit apart at 2131165300 and
     * 2131165301. The diary item title, content, image, tag, from, date and count fields run from
     * 2131165309 to 2131165319.
     */
    public static final int layout_personalData_diaryItem_forwardContent = 2131165300;
    public static final int layout_personalData_diaryItem_fromAndDate = 2131165301;
    public static final int layout_personalData_diaryItem_tag = 2131165312;
    /**
     * The personal center values run layout 2131165512, head image 2131165513, gender image
     * 2131165514, name 2131165515, uid 2131165516, genderArea 2131165517, update button 2131165518
     * and introduction 2131165519.
     */
    public static final int layout_personal_center_user_data = 2131165512;
    /**
     * Four personal data rows take three values each, in the order layout, text, count. zhimaSpace
     * holds 2131165520 to 2131165522, photograph 2131165523 to 2131165525, inBox 2131165526 to
     * 2131165528 and friend 2131165529 to 2131165531.
     */
    public static final int layout_personal_data_friend = 2131165529;
    public static final int layout_personal_data_inBox = 2131165526;
    public static final int layout_personal_data_photograph = 2131165523;
    public static final int layout_personal_data_zhimaSpace = 2131165520;
    public static final int layout_photo = 2131165213;
    public static final int layout_preview = 2131165305;
    public static final int layout_price = 2131166046;
    public static final int layout_prompt = 2131165632;
    public static final int layout_reply = 2131165820;
    public static final int layout_retrieval_edit_box = 2131166009;
    /**
     * The retrieval main values run from this hint layout at 2131165596 through txt_hint,
     * edt_retrieval, the remove image and the search box layout to txt_retrieval_key at
     * 2131165608. layout_retrieval_result follows at 2131165609.
     */
    public static final int layout_retrieval_edit_hint = 2131165596;
    public static final int layout_retrieval_key = 2131165607;
    public static final int layout_retrieval_main_searchBox = 2131165600;
    public static final int layout_retrieval_main_selectArea = 2131165605;
    /**
     * The retrieval result run goes from 2131165609 to 2131165627. The type, area and sort filters
     * each take a layout and a button, with the two interval lines between them. Then come the
     * result list, the no-result layout and title, and the item image, lock, title, phone, address
     * and distance.
     */
    public static final int layout_retrieval_result = 2131165609;
    public static final int layout_retrieval_result_area = 2131165614;
    public static final int layout_retrieval_result_noResult = 2131165620;
    public static final int layout_retrieval_result_sort = 2131165617;
    public static final int layout_retrieval_result_type = 2131165611;
    public static final int layout_retrieval_result_typeSort = 2131165610;
    public static final int layout_right = 2131165266;
    public static final int layout_right_right = 2131165534;
    public static final int layout_root = 2131165724;
    public static final int layout_scan_code = 2131166068;
    public static final int layout_scan_setting_shake = 2131165657;
    public static final int layout_scan_setting_warningTone = 2131165654;
    public static final int layout_scanning = 2131165629;
    /**
     * Each image optimize row takes three values in the order layout, text, radio. highDefinition
     * holds 2131165639 to 2131165641, common 2131165642 to 2131165644 and lowQuality 2131165645 to
     * 2131165647, just after the radio group at 2131165638.
     */
    public static final int layout_setting_imageOptimize_common = 2131165642;
    public static final int layout_setting_imageOptimize_highDefinition = 2131165639;
    public static final int layout_setting_imageOptimize_lowQuality = 2131165645;
    public static final int layout_share = 2131165420;
    public static final int layout_share_config_qq = 2131165668;
    public static final int layout_share_config_renren = 2131165672;
    public static final int layout_share_config_sina = 2131165664;
    public static final int layout_signature = 2131165456;
    public static final int layout_space = 2131165321;
    public static final int layout_space_female_info = 2131165731;
    public static final int layout_space_male_info = 2131165745;
    public static final int layout_space_name = 2131165215;
    public static final int layout_space_type = 2131165219;
    public static final int layout_space_vcard_zmspaceLayout = 2131165852;
    public static final int layout_space_zmspace_pet_intro_edit_birth = 2131165892;
    public static final int layout_space_zmspace_pet_intro_edit_category = 2131165889;
    public static final int layout_space_zmspace_pet_intro_edit_gender = 2131165886;
    public static final int layout_space_zmspace_pet_intro_edit_nick = 2131165883;
    public static final int layout_space_zmspace_pet_intro_edit_sign = 2131165901;
    public static final int layout_support_item = 2131165541;
    public static final int layout_tag = 2131165299;
    public static final int layout_telephone = 2131165223;
    public static final int layout_title = 2131165545;
    public static final int layout_titlebar_leftButton = 2131166004;
    public static final int layout_top = 2131165290;
    public static final int layout_top_content = 2131165594;
    public static final int layout_top_diray = 2131165697;
    public static final int layout_topbar_left_title = 2131166006;
    public static final int layout_topbar_main = 2131165559;
    public static final int layout_topbar_rightButton1 = 2131166020;
    public static final int layout_topbar_rightButton2 = 2131166018;
    public static final int layout_topbar_rightButton3 = 2131166016;
    public static final int layout_topbar_rightButton4 = 2131166014;
    public static final int layout_topbar_rightButton5 = 2131166010;
    public static final int layout_touch_area = 2131166053;
    public static final int layout_trade_mode = 2131166050;
    public static final int layout_unsure_view = 2131165997;
    public static final int layout_upload = 2131165834;
    public static final int layout_userCenter_collect = 2131166028;
    public static final int layout_userCenter_contact = 2131166033;
    public static final int layout_version_update_desc = 2131166076;
    public static final int layout_zmcard_hread = 2131165578;
    public static final int layout_zmpet_hread = 2131165581;
    /**
     * The more-intro rows vary in size. address takes 2131165976 to 2131165978 as layout, text and
     * img_more. qq takes 2131165979 to 2131165982 as layout, short text, long text and img_more.
     * name starts the run at 2131165967.
     */
    public static final int layout_zmspace_fame_intro_address = 2131165976;
    public static final int layout_zmspace_fame_intro_companyName = 2131165920;
    public static final int layout_zmspace_fame_intro_contactName = 2131165928;
    public static final int layout_zmspace_fame_intro_email = 2131165946;
    public static final int layout_zmspace_fame_intro_index = 2131165935;
    public static final int layout_zmspace_fame_intro_introduce = 2131165943;
    public static final int layout_zmspace_fame_intro_logo = 2131165475;
    public static final int layout_zmspace_fame_intro_microblog = 2131165983;
    public static final int layout_zmspace_fame_intro_name = 2131165967;
    public static final int layout_zmspace_fame_intro_org = 2131165939;
    public static final int layout_zmspace_fame_intro_phone = 2131165932;
    public static final int layout_zmspace_fame_intro_position = 2131165971;
    public static final int layout_zmspace_fame_intro_qq = 2131165979;
    public static final int layout_zmspace_fame_intro_qqWeibo = 2131165957;
    public static final int layout_zmspace_fame_intro_renren = 2131165987;
    public static final int layout_zmspace_fame_intro_sinaWeibo = 2131165949;
    public static final int layout_zmspace_fame_intro_trade = 2131165924;
    public static final int layout_zmspace_fame_intro_weixin = 2131165953;
    public static final int layout_zmspace_pet_intro_adddress = 2131165898;
    public static final int layout_zmspace_pet_intro_phone = 2131165895;
    public static final int layout_zmspace_plaza_animLayout = 2131165910;
    public static final int left_txt_icon = 2131166008;
    public static final int lin_all_view = 2131165438;
    public static final int lin_copy = 2131165677;
    public static final int lin_dot = 2131165426;
    public static final int lin_mycode_add_lay = 2131165450;
    public static final int lin_one = 2131165440;
    public static final int lin_two = 2131165448;
    public static final int line = 2131165344;
    public static final int linear_layout_menu = 2131166080;
    public static final int list_card_case = 2131166023;
    public static final int list_collect = 2131166029;
    public static final int list_diary = 2131165306;
    public static final int list_inbox = 2131166064;
    public static final int list_scan_code = 2131166069;
    public static final int load = 2131165538;
    public static final int login_phoneReg_authcode_sendAgain = 2131165386;
    public static final int logo_qqweibo = 2131165669;
    public static final int logo_renren = 2131165673;
    public static final int logo_sinaweibo = 2131165665;
    public static final int lstv_acqierement = 2131165808;
    public static final int lstv_button = 2131165274;
    public static final int lstv_button_dialog = 2131165245;
    public static final int lstv_message = 2131165822;
    public static final int lstv_personal_data_diaryList = 2131165511;
    public static final int lstv_setting_main_listview = 2131165648;
    public static final int lstv_userCenter_contact_list = 2131166035;
    public static final int lstv_userCenter_zmSpace = 2131166062;
    public static final int lstv_zmspace_visited_commentList = 2131165964;
    public static final int lsvt_contact = 2131165261;
    public static final int lsvt_menu = 2131165583;
    public static final int lv = 2131165405;
    /**
     * mapView is entry 207, or 0xCF. wbv_traffice follows at 2131165392, and the message dialog
     * values start at 2131165393.
     */
    public static final int mapView = 2131165391;
    public static final int message_notice_content = 2131165400;
    public static final int message_notice_icon = 2131165398;
    public static final int message_notice_rl = 2131165399;
    public static final int message_notice_time = 2131165397;
    public static final int middle_layout_root = 2131165413;
    public static final int month = 2131166100;
    public static final int multimediaCard = 2131165807;
    public static final int mycode_content_name_bg = 2131165444;
    public static final int no_registed_user = 2131166138;
    public static final int other_gallery = 2131165814;
    public static final int pbr = 2131165539;
    public static final int pbr_notification_downloading = 2131165474;
    public static final int plaza = 2131166112;
    public static final int posters_setting = 2131166135;
    public static final int praise = 2131165794;
    public static final int preview_view = 2131165630;
    public static final int privacy_setting = 2131166134;
    public static final int privacy_state = 2131166137;
    public static final int productCard = 2131165679;
    public static final int promotionCard = 2131165680;
    /**
     * region_three_picker at 2131166104 is directly followed by province, city and region at
     * 2131166105, 2131166106 and 2131166107, and then type_first and type_second.
     */
    public static final int province = 2131166105;
    public static final int public_state = 2131166136;
    public static final int pullDownFromTop = 2131165186;
    public static final int pullUpFromBottom = 2131165187;
    /**
     * test_id, pull_list_elevator and basic_view_loading hold 2131165791, 2131165792 and
     * 2131165793. pull_list_lattice is far away at 2131166073.
     */
    public static final int pull_list_elevator = 2131165792;
    public static final int pull_list_lattice = 2131166073;
    /**
     * pull_to_refresh_text, progress and image hold 2131165591, 2131165592 and 2131165593, just
     * after img_public_log at 2131165590.
     */
    public static final int pull_to_refresh_image = 2131165593;
    public static final int pull_to_refresh_progress = 2131165592;
    public static final int pull_to_refresh_text = 2131165591;
    public static final int pulltorefresh_gridview = 2131165201;
    public static final int qq_weibo = 2131166117;
    public static final int quit = 2131165196;
    public static final int rb_female = 2131165378;
    public static final int rb_male = 2131165377;
    public static final int rb_setting_imageOptimize_common = 2131165644;
    public static final int rb_setting_imageOptimize_highDefinition = 2131165641;
    public static final int rb_setting_imageOptimize_lowQuality = 2131165647;
    /**
     * The blood radio buttons take the even values 2131165464, 2131165466, 2131165468 and
     * 2131165470 after rdogp_blood at 2131165463. txt_b, txt_o and txt_ab fill the odd numbers
     * between them.
     */
    public static final int rdo_blood_a = 2131165464;
    public static final int rdo_blood_ab = 2131165470;
    public static final int rdo_blood_b = 2131165466;
    public static final int rdo_blood_o = 2131165468;
    public static final int rdo_female = 2131165461;
    public static final int rdo_male = 2131165459;
    public static final int rdogp_blood = 2131165463;
    /**
     * rdogp_gender at 2131165376 is followed by rb_male and rb_female at 2131165377 and
     * 2131165378. rdo_male and rdo_female are other fields at 2131165459 and 2131165461, with
     * txt_female between them.
     */
    public static final int rdogp_gender = 2131165376;
    public static final int recommendedCard = 2131165681;
    public static final int refresh_grid = 2131165595;
    public static final int refresh_lstv = 2131165294;
    public static final int refresh_lstv_office = 2131165826;
    public static final int refresh_zmspace_comment_list = 2131165860;
    public static final int refresh_zmspace_plaza_hottestList = 2131165908;
    public static final int refresh_zmspace_plaza_newestList = 2131165907;
    public static final int refresh_zmspace_plaza_recommendList = 2131165909;
    public static final int region = 2131166107;
    public static final int region_three_picker = 2131166104;
    public static final int registed_user = 2131166139;
    public static final int renren_space = 2131166118;
    public static final int restart_preview = 2131165197;
    public static final int return_scan_result = 2131165198;
    public static final int rg_setting_imageOptimize_radioGroup = 2131165638;
    public static final int right_layout_root = 2131165415;
    public static final int rl_top = 2131166102;
    public static final int save = 2131166140;
    public static final int sb_userCenter_contact_sidebar = 2131166036;
    public static final int sbv_couples = 2131165550;
    public static final int sbv_reputation = 2131165566;
    public static final int sbv_zmcard = 2131165580;
    public static final int sbv_zmpet = 2131165582;
    public static final int scan_code_txt_empty = 2131166072;
    public static final int scan_code_view_loading = 2131166070;
    public static final int scan_codelayout_empty = 2131166071;
    public static final int scrollView1 = 2131165587;
    public static final int search_book_contents_failed = 2131165199;
    public static final int search_book_contents_succeeded = 2131165200;
    /**
     * share_mms, share_sina, share_qqweibo, share_renren, share_diary, share_email and share_local
     * hold 2131166127 to 2131166133. share_weixin is apart at 2131166114.
     */
    public static final int share_diary = 2131166131;
    public static final int share_email = 2131166132;
    public static final int share_local = 2131166133;
    public static final int share_mms = 2131166127;
    public static final int share_qqweibo = 2131166129;
    public static final int share_renren = 2131166130;
    public static final int share_sina = 2131166128;
    public static final int share_weixin = 2131166114;
    public static final int sina_weibo = 2131166116;
    public static final int sms = 2131166115;
    /**
     * sort_contact_personal and sort_contact_space hold 2131166110 and 2131166111. sort_ido,
     * sort_couples, sort_pet and sort_other take 2131166121 to 2131166124, and hot and latest
     * follow.
     */
    public static final int sort_contact_personal = 2131166110;
    public static final int sort_contact_space = 2131166111;
    public static final int sort_couples = 2131166122;
    public static final int sort_ido = 2131166121;
    public static final int sort_other = 2131166124;
    public static final int sort_pet = 2131166123;
    public static final int space_privacy_is_public = 2131165683;
    /**
     * The space vcard values run name 2131165846, phone 2131165847, company 2131165848, position
     * 2131165849, email 2131165850, address 2131165851, zmspaceLayout 2131165852, then element1
     * and element2.
     */
    public static final int space_vcard_address = 2131165851;
    public static final int space_vcard_company = 2131165848;
    public static final int space_vcard_element1 = 2131165853;
    public static final int space_vcard_element2 = 2131165854;
    public static final int space_vcard_email = 2131165850;
    public static final int space_vcard_name = 2131165846;
    public static final int space_vcard_phone = 2131165847;
    public static final int space_vcard_position = 2131165849;
    public static final int spgaly_preview = 2131165277;
    /**
     * stroke equals the table base itself, entry 0 or 0x7F070000, and no field holds a lower
     * value. The largest entry that still fits the packing is 0xFFFF, giving 2131165184 plus
     * 65535, which is 2131230719. That stays below the int limit of 2147483647, so every value
     * here is positive.
     */
    public static final int stroke = 2131165184;
    public static final int test_id = 2131165791;
    public static final int text = 2131166002;
    public static final int text_describe = 2131165721;
    public static final int text_result_count = 2131165537;
    public static final int text_space_name = 2131165543;
    public static final int tfi_trueman_main_indicator = 2131165471;
    public static final int three_list = 2131165548;
    /**
     * timePicker1 at 2131166098 is followed by year, month and day at 2131166099, 2131166100 and
     * 2131166101.
     */
    public static final int timePicker1 = 2131166098;
    /**
     * The top bar run is topbar 2131165409, top_left_layout 2131165410, top_middle_layout
     * 2131165411, top_bar_title 2131165412, middle_layout_root 2131165413, top_right_layout
     * 2131165414, right_layout_root 2131165415 and topbar_shadow_line 2131165416.
     */
    public static final int top_bar_title = 2131165412;
    public static final int top_left_layout = 2131165410;
    public static final int top_middle_layout = 2131165411;
    public static final int top_right_layout = 2131165414;
    public static final int topbar = 2131165409;
    public static final int topbar_left_type1 = 2131166003;
    public static final int topbar_shadow_line = 2131165416;
    public static final int tt = 2131165803;
    public static final int tv = 2131165404;
    public static final int tv_content = 2131165260;
    public static final int tv_time = 2131165258;
    public static final int txt_ab = 2131165469;
    public static final int txt_account_number = 2131165209;
    public static final int txt_address = 2131165232;
    public static final int txt_age = 2131165812;
    public static final int txt_amount = 2131166048;
    public static final int txt_astro = 2131165454;
    public static final int txt_b = 2131165465;
    public static final int txt_begin = 2131165588;
    public static final int txt_birthday = 2131165453;
    public static final int txt_bloodtype = 2131165455;
    public static final int txt_button_dialog_item = 2131165246;
    public static final int txt_button_dialog_title = 2131165244;
    public static final int txt_code = 2131165678;
    public static final int txt_company = 2131165228;
    public static final int txt_companyName = 2131165921;
    public static final int txt_contactName = 2131165929;
    public static final int txt_contact_name = 2131165222;
    public static final int txt_content = 2131165293;
    public static final int txt_copy = 2131165856;
    public static final int txt_couples_acqierement_title = 2131165546;
    public static final int txt_couples_signature = 2131165551;
    public static final int txt_date = 2131165292;
    public static final int txt_demo = 2131165589;
    public static final int txt_description = 2131165349;
    public static final int txt_diary_content = 2131165703;
    public static final int txt_diary_empty = 2131165699;
    public static final int txt_diary_forward = 2131165706;
    public static final int txt_diary_reply = 2131165707;
    public static final int txt_diary_time = 2131165705;
    public static final int txt_diary_title = 2131165701;
    public static final int txt_email = 2131165226;
    public static final int txt_empty = 2131165264;
    public static final int txt_empty_multimedia = 2131165711;
    public static final int txt_female = 2131165460;
    public static final int txt_from3Bind_phoneRegister_privacy_clause = 2131165372;
    public static final int txt_gender = 2131165452;
    public static final int txt_hint = 2131165597;
    public static final int txt_idol_content = 2131165802;
    public static final int txt_idol_name = 2131165800;
    public static final int txt_inbox_item_content = 2131166040;
    public static final int txt_inbox_item_time = 2131166039;
    public static final int txt_inbox_item_title = 2131166038;
    public static final int txt_index = 2131165936;
    public static final int txt_introduce = 2131165944;
    public static final int txt_job = 2131165230;
    public static final int txt_joke_content = 2131165819;
    public static final int txt_joke_reply = 2131165821;
    public static final int txt_joke_time = 2131165818;
    public static final int txt_joke_title = 2131165817;
    /**
     * txt_loadDialog_title and content hold 2131165272 and 2131165273. lstv_button and btn_confirm
     * follow at 2131165274 and 2131165275.
     */
    public static final int txt_loadDialog_content = 2131165273;
    public static final int txt_loadDialog_title = 2131165272;
    public static final int txt_login_data_setUp_uid = 2131165374;
    public static final int txt_loveCount = 2131165811;
    public static final int txt_main_contact = 2131165435;
    public static final int txt_main_myzhima = 2131165431;
    public static final int txt_main_retrieval = 2131165429;
    public static final int txt_main_setting = 2131165437;
    /**
     * The message dialog values run title 2131165393, message 2131165394, left button 2131165395
     * and right button 2131165396.
     */
    public static final int txt_messageDialog_leftButton = 2131165395;
    public static final int txt_messageDialog_message = 2131165394;
    public static final int txt_messageDialog_rightButton = 2131165396;
    public static final int txt_messageDialog_title = 2131165393;
    public static final int txt_microblog = 2131165984;
    public static final int txt_multimedia_support_content = 2131165419;
    public static final int txt_multimedia_support_title = 2131165418;
    public static final int txt_mycode_content_username = 2131165445;
    public static final int txt_mycode_nuber_one = 2131165446;
    public static final int txt_mycode_number = 2131165447;
    public static final int txt_name = 2131165269;
    public static final int txt_name1 = 2131165813;
    public static final int txt_name_tag = 2131165375;
    public static final int txt_nickname = 2131165308;
    public static final int txt_no_net = 2131165825;
    public static final int txt_notice_one = 2131165351;
    public static final int txt_notification_contentTitle = 2131165473;
    public static final int txt_o = 2131165467;
    public static final int txt_obtain_active_num = 2131165206;
    public static final int txt_one = 2131165839;
    public static final int txt_org = 2131165940;
    public static final int txt_owner = 2131165719;
    public static final int txt_perfect_card_business = 2131165481;
    public static final int txt_perfect_card_company = 2131165485;
    public static final int txt_perfect_card_name = 2131165479;
    public static final int txt_perfect_card_position = 2131165483;
    public static final int txt_perfect_card_zmnum = 2131165477;
    public static final int txt_perfect_couple_female_name = 2131165489;
    public static final int txt_perfect_couple_love_info = 2131165493;
    public static final int txt_perfect_couple_male_name = 2131165491;
    public static final int txt_perfect_couple_zmnum = 2131165487;
    public static final int txt_perfect_modify_data_example = 2131165505;
    public static final int txt_perfect_modify_data_hintMsg = 2131165506;
    public static final int txt_perfect_pet_name = 2131165497;
    public static final int txt_perfect_pet_sign = 2131165501;
    public static final int txt_perfect_pet_type = 2131165499;
    public static final int txt_perfect_pet_zmnum = 2131165495;
    public static final int txt_personalData_diaryItem_commentCount = 2131165319;
    public static final int txt_personalData_diaryItem_content = 2131165310;
    public static final int txt_personalData_diaryItem_date = 2131165317;
    public static final int txt_personalData_diaryItem_forwordCount = 2131165318;
    public static final int txt_personalData_diaryItem_from = 2131165314;
    public static final int txt_personalData_diaryItem_publishedDate = 2131165315;
    public static final int txt_personalData_diaryItem_tag = 2131165313;
    public static final int txt_personalData_diaryItem_title = 2131165309;
    public static final int txt_personalData_diaryItem_toSpace = 2131165316;
    public static final int txt_personal_data_diaryCount = 2131165532;
    public static final int txt_personal_data_friend = 2131165530;
    public static final int txt_personal_data_friendCount = 2131165531;
    public static final int txt_personal_data_genderArea = 2131165517;
    public static final int txt_personal_data_inBox = 2131165527;
    public static final int txt_personal_data_inBoxCount = 2131165528;
    public static final int txt_personal_data_introduction = 2131165519;
    public static final int txt_personal_data_name = 2131165515;
    public static final int txt_personal_data_noResult = 2131165533;
    public static final int txt_personal_data_photograph = 2131165524;
    public static final int txt_personal_data_photographCount = 2131165525;
    public static final int txt_personal_data_uid = 2131165516;
    public static final int txt_personal_data_zhimaSpace = 2131165521;
    public static final int txt_personal_data_zhimaSpaceCount = 2131165522;
    public static final int txt_phone = 2131165271;
    public static final int txt_phoneRegister_use_clause = 2131165383;
    public static final int txt_position = 2131165972;
    public static final int txt_praise = 2131165715;
    public static final int txt_praise_count = 2131165575;
    public static final int txt_price = 2131165350;
    public static final int txt_prompt = 2131165285;
    public static final int txt_prompt_modify_data_card = 2131165503;
    public static final int txt_prompt_modify_data_couple = 2131165508;
    public static final int txt_prompt_modify_data_pet = 2131165510;
    public static final int txt_prompt_weixin = 2131165857;
    public static final int txt_qq = 2131165980;
    public static final int txt_qqWeibo = 2131165958;
    public static final int txt_qq_name = 2131165326;
    public static final int txt_recommend = 2131165840;
    public static final int txt_recommended_title = 2131165562;
    public static final int txt_remain = 2131165843;
    public static final int txt_renren = 2131165988;
    public static final int txt_renren_name = 2131165329;
    public static final int txt_retrievalMain_retriItem_title = 2131165603;
    public static final int txt_retrieval_key = 2131165608;
    public static final int txt_retrieval_main_area = 2131165606;
    public static final int txt_retrieval_noResult_title = 2131165621;
    public static final int txt_retrieval_resultItem_address = 2131165626;
    public static final int txt_retrieval_resultItem_distance = 2131165627;
    public static final int txt_retrieval_resultItem_phone = 2131165625;
    public static final int txt_retrieval_resultItem_title = 2131165624;
    public static final int txt_scan_setting_shake = 2131165658;
    public static final int txt_scan_setting_warningTone = 2131165655;
    public static final int txt_setting_about_zhima_version = 2131165636;
    public static final int txt_setting_idea_textCount = 2131165662;
    public static final int txt_setting_idea_thanks = 2131165661;
    public static final int txt_setting_imageOptimize_common = 2131165643;
    public static final int txt_setting_imageOptimize_highDefinition = 2131165640;
    public static final int txt_setting_imageOptimize_lowQuality = 2131165646;
    public static final int txt_setting_main_item_count = 2131165650;
    public static final int txt_setting_main_item_title = 2131165649;
    public static final int txt_share_config_qq = 2131165670;
    public static final int txt_share_config_renren = 2131165674;
    public static final int txt_share_config_sina = 2131165666;
    public static final int txt_show_pwd = 2131165688;
    public static final int txt_signature = 2131165457;
    public static final int txt_sinaWeibo = 2131165950;
    public static final int txt_sina_name = 2131165323;
    /**
     * The female display values run city 2131165732, city name, blood type, blood info, birthday,
     * birthday name, constellation, constellation info and couple female name at 2131165740. The
     * male run repeats this order 14 higher.
     */
    public static final int txt_space_birthday_female = 2131165736;
    public static final int txt_space_birthday_male = 2131165750;
    public static final int txt_space_birthday_name = 2131165737;
    public static final int txt_space_birthday_name_male = 2131165751;
    public static final int txt_space_blood_type = 2131165734;
    public static final int txt_space_blood_type_male = 2131165748;
    public static final int txt_space_blood_type_male_info = 2131165749;
    public static final int txt_space_city_female = 2131165732;
    public static final int txt_space_city_male = 2131165746;
    public static final int txt_space_city_name_female = 2131165733;
    public static final int txt_space_city_name_male = 2131165747;
    public static final int txt_space_constellation = 2131165738;
    public static final int txt_space_constellation_male = 2131165752;
    public static final int txt_space_data_couple_female_name = 2131165740;
    public static final int txt_space_data_couple_love_info = 2131165755;
    public static final int txt_space_data_couple_male_name = 2131165754;
    public static final int txt_space_data_edit_couple_female_birth = 2131165766;
    public static final int txt_space_data_edit_couple_female_blood = 2131165764;
    public static final int txt_space_data_edit_couple_female_city = 2131165762;
    public static final int txt_space_data_edit_couple_female_constellation = 2131165768;
    public static final int txt_space_data_edit_couple_female_name = 2131165760;
    public static final int txt_space_data_edit_couple_love_info = 2131165781;
    public static final int txt_space_data_edit_couple_male_birth = 2131165777;
    public static final int txt_space_data_edit_couple_male_blood = 2131165775;
    public static final int txt_space_data_edit_couple_male_city = 2131165773;
    public static final int txt_space_data_edit_couple_male_constellation = 2131165779;
    public static final int txt_space_data_edit_couple_male_name = 2131165771;
    public static final int txt_space_data_edit_couple_zmnum = 2131165757;
    /**
     * The pet edit texts run zmnum 2131165783, nick name 2131165784, sex 2131165785, category
     * 2131165786, birth 2131165787, phone 2131165788, address 2131165789 and sign 2131165790. The
     * pet head image sits just below at 2131165782.
     */
    public static final int txt_space_data_edit_pet_address = 2131165789;
    public static final int txt_space_data_edit_pet_birth = 2131165787;
    public static final int txt_space_data_edit_pet_category = 2131165786;
    public static final int txt_space_data_edit_pet_nick_name = 2131165784;
    public static final int txt_space_data_edit_pet_phone = 2131165788;
    public static final int txt_space_data_edit_pet_sex = 2131165785;
    public static final int txt_space_data_edit_pet_sign = 2131165790;
    public static final int txt_space_data_edit_pet_zmnum = 2131165783;
    public static final int txt_space_data_zmnum_couple = 2131165726;
    public static final int txt_space_female_blood_type_info = 2131165735;
    public static final int txt_space_female_constellation_info = 2131165739;
    public static final int txt_space_female_name = 2131165729;
    /**
     * The space header values run album image 2131165567, photo 2131165568, name 2131165569, more
     * image 2131165570, zmid 2131165571, owner 2131165572, signature 2131165573, praise icon
     * 2131165574 and praise count 2131165575.
     */
    public static final int txt_space_header_name = 2131165569;
    public static final int txt_space_header_owner = 2131165572;
    public static final int txt_space_header_signature = 2131165573;
    public static final int txt_space_header_zmid = 2131165571;
    public static final int txt_space_male_constellation_info = 2131165753;
    public static final int txt_space_male_name = 2131165743;
    public static final int txt_space_name = 2131165217;
    public static final int txt_space_type = 2131165220;
    public static final int txt_space_zmspace_pet_intro_birth = 2131165893;
    public static final int txt_space_zmspace_pet_intro_category = 2131165890;
    public static final int txt_space_zmspace_pet_intro_sign = 2131165902;
    public static final int txt_space_zmspace_pet_intro_zmnum = 2131165882;
    public static final int txt_tag = 2131165332;
    public static final int txt_telephone = 2131165224;
    public static final int txt_time = 2131165302;
    public static final int txt_timeAreaDialog_leftButton = 2131165998;
    public static final int txt_timeAreaDialog_rightButton = 2131166000;
    public static final int txt_timeAreaDialog_title = 2131165996;
    public static final int txt_title = 2131165216;
    public static final int txt_topbar_title = 2131166007;
    public static final int txt_trade = 2131165925;
    public static final int txt_trade_mode = 2131166051;
    public static final int txt_type = 2131165270;
    public static final int txt_unknownCode_scanTime = 2131165824;
    public static final int txt_userCenter_mycard_cardName = 2131166055;
    /**
     * The version update values run current version 2131166074, new version 2131166075,
     * description layout 2131166076, update content 2131166077 and cb_isPrompt_update 2131166078.
     */
    public static final int txt_version_update_currentVersion = 2131166074;
    public static final int txt_version_update_newVersion = 2131166075;
    public static final int txt_version_update_updateContent = 2131166077;
    public static final int txt_weixin = 2131165954;
    public static final int txt_weixin_name = 2131165855;
    public static final int txt_word_count = 2131165586;
    public static final int txt_zhima = 2131165637;
    public static final int txt_zmcode = 2131165823;
    public static final int txt_zmid = 2131165718;
    public static final int txt_zmspace_comment_count = 2131165866;
    public static final int txt_zmspace_fame_intro_address = 2131165977;
    public static final int txt_zmspace_fame_intro_companyName = 2131165922;
    public static final int txt_zmspace_fame_intro_contactName = 2131165930;
    public static final int txt_zmspace_fame_intro_email = 2131165947;
    /**
     * The couple fame texts run male name, city, birth, constellation and blood type at 2131165869
     * to 2131165873. The female five follow in the same order at 2131165874 to 2131165878, so each
     * female value is its male one plus 5. introduce ends the run at 2131165879.
     */
    public static final int txt_zmspace_fame_intro_femaleBirth = 2131165876;
    public static final int txt_zmspace_fame_intro_femaleBloodType = 2131165878;
    public static final int txt_zmspace_fame_intro_femaleCity = 2131165875;
    public static final int txt_zmspace_fame_intro_femaleConstellation = 2131165877;
    public static final int txt_zmspace_fame_intro_femaleName = 2131165874;
    public static final int txt_zmspace_fame_intro_index = 2131165937;
    public static final int txt_zmspace_fame_intro_introduce = 2131165879;
    public static final int txt_zmspace_fame_intro_maleBirth = 2131165871;
    public static final int txt_zmspace_fame_intro_maleBloodType = 2131165873;
    public static final int txt_zmspace_fame_intro_maleCity = 2131165870;
    public static final int txt_zmspace_fame_intro_maleConstellation = 2131165872;
    public static final int txt_zmspace_fame_intro_maleName = 2131165869;
    public static final int txt_zmspace_fame_intro_microblog = 2131165985;
    public static final int txt_zmspace_fame_intro_name = 2131165968;
    public static final int txt_zmspace_fame_intro_org = 2131165941;
    public static final int txt_zmspace_fame_intro_phone = 2131165933;
    public static final int txt_zmspace_fame_intro_position = 2131165973;
    public static final int txt_zmspace_fame_intro_qq = 2131165981;
    public static final int txt_zmspace_fame_intro_qqWeibo = 2131165959;
    public static final int txt_zmspace_fame_intro_renren = 2131165989;
    public static final int txt_zmspace_fame_intro_sinaWeibo = 2131165951;
    public static final int txt_zmspace_fame_intro_trade = 2131165926;
    public static final int txt_zmspace_fame_intro_weixin = 2131165955;
    public static final int txt_zmspace_fame_intro_zmNumber = 2131165919;
    public static final int txt_zmspace_pet_intro_address = 2131165899;
    public static final int txt_zmspace_pet_intro_gender = 2131165887;
    public static final int txt_zmspace_pet_intro_nickname = 2131165884;
    public static final int txt_zmspace_pet_intro_telePhone = 2131165896;
    /**
     * The plaza item values run head image 2131165914, space name 2131165915, space type
     * 2131165916, description 2131165917, popularity 2131165918 and zmNumber 2131165919.
     */
    public static final int txt_zmspace_plaza_item_description = 2131165917;
    public static final int txt_zmspace_plaza_item_popularity = 2131165918;
    public static final int txt_zmspace_plaza_item_spaceName = 2131165915;
    public static final int txt_zmspace_plaza_item_spaceType = 2131165916;
    /**
     * The visited values run head image 2131165961, name 2131165962, address 2131165963, comment
     * list 2131165964, comment content 2131165965 and comment time 2131165966.
     */
    public static final int txt_zmspace_visited_address = 2131165963;
    public static final int txt_zmspace_visited_comment_comtent = 2131165965;
    public static final int txt_zmspace_visited_comment_time = 2131165966;
    public static final int txt_zmspace_visited_name = 2131165962;
    public static final int type_first = 2131166108;
    public static final int type_second = 2131166109;
    /**
     * vedio holds 2131166143, entry 959 or 0x3BF, the largest value in this class. save,
     * correction and image sit just below it at 2131166140 to 2131166142.
     */
    public static final int vedio = 2131166143;
    public static final int vf_trueman_main_viewflow = 2131165472;
    public static final int view_1 = 2131165991;
    public static final int view_2 = 2131165993;
    public static final int view_bottom = 2131165577;
    public static final int view_dialog_middleline = 2131165999;
    public static final int view_empty = 2131165556;
    public static final int view_interval_line1 = 2131165613;
    public static final int view_interval_line2 = 2131165616;
    /**
     * view_left_5 and view_middle_5 take 2131166011 and 2131166012, between right button 5's
     * layout at 2131166010 and its img at 2131166013.
     */
    public static final int view_left_5 = 2131166011;
    public static final int view_left_line = 2131165722;
    public static final int view_left_menu = 2131166079;
    public static final int view_line = 2131165248;
    public static final int view_line_gif = 2131165579;
    public static final int view_middle_5 = 2131166012;
    public static final int view_owner_line = 2131165720;
    public static final int view_right_line = 2131165723;
    public static final int view_tran_20 = 2131165862;
    public static final int view_tran_60 = 2131165863;
    public static final int view_transparent = 2131165265;
    public static final int view_transparent_main = 2131165561;
    public static final int view_zmspace_plaza_aboveView = 2131165911;
    public static final int view_zmspace_plaza_belowView = 2131165912;
    public static final int viewfinder_view = 2131165631;
    /**
     * viewflow and viewflowindic hold 2131165288 and 2131165289, right after layout_face at
     * 2131165287. vf_trueman_main_viewflow is a separate id at 2131165472.
     */
    public static final int viewflow = 2131165288;
    public static final int viewflowindic = 2131165289;
    /**
     * vp_mycode_viewpager, lin_dot and cpi_viewpager hold 2131165425, 2131165426 and 2131165427.
     * layout_main_retrieval takes the next number.
     */
    public static final int vp_mycode_viewpager = 2131165425;
    public static final int vp_userCenter_mycard_cardViewpager = 2131166056;
    public static final int vpage = 2131165241;
    public static final int vpager = 2131166027;
    public static final int wbv_how_obtain = 2131165345;
    public static final int wbv_traffice = 2131165392;
    public static final int web_browser = 2131166097;
    public static final int web_info = 2131165815;
    public static final int webvpager = 2131165303;
    /**
     * wv_qq_login_webview and wv_renren_login_webview hold 2131165652 and 2131165653.
     * wv_sina_login_webview sits at 2131165660 because the six scan setting values fill 2131165654
     * to 2131165659.
     */
    public static final int wv_qq_login_webview = 2131165652;
    public static final int wv_renren_login_webview = 2131165653;
    public static final int wv_sina_login_webview = 2131165660;
    public static final int year = 2131166099;
    public static final int ztop_bar_layout = 2131165236;

    /**
     * Instances hold no state, because every field is static. A constant can be read without
     * creating an object, and the class being final means no subclass can add members to it.
     */
    public R$id() {
    }
}
