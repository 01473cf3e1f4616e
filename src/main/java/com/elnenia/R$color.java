/*
 * Maps 169 color resource names to int keys that fill 2131230720 to 2131230888 with no gaps or
 * repeats. Fields are declared in character-code order of their names, in which digits and
 * underscores sort before lowercase letters, so light20_Black comes before light_black and
 * main4_login_reg before main_bg; the numbers do not follow that order. Each key is a compile-time
 * constant copied into every class that reads it, so a changed value reaches callers only after
 * they are recompiled. Names that differ only by a suffix still get separate keys: black is
 * 2131230800 and black_color is 2131230732.
 */
package com.elnenia;

public final class R$color
{
  public static final int black = 2131230800;
  public static final int black_color = 2131230732;
  public static final int black_grey = 2131230808;
  public static final int black_poster_word = 2131230828;
  public static final int black_transparent_color = 2131230731;
  public static final int blue = 2131230791;
  public static final int blue_deep = 2131230830;
  public static final int blue_link = 2131230829;
  public static final int bottom_line_editor_hint_color = 2131230744;
  public static final int bottom_line_editor_text_color = 2131230743;
  public static final int bottombar = 2131230723;
  public static final int card_grid = 2131230810;
  public static final int card_text_gallery = 2131230827;
  public static final int card_top_line = 2131230793;
  public static final int common_black_color = 2131230730;
  public static final int common_grey_color = 2131230803;
  public static final int content_info_bg = 2131230781;
  public static final int content_info_title_bg = 2131230780;
  public static final int contents_text = 2131230747;
  public static final int couple_empty_multimedia_text = 2131230884;
  public static final int couple_remmended_text = 2131230883;
  /**
   * The short _c keys are numbered as one run, from reputation_c 2131230847 through zmcard_c,
   * zmcard_menu_c and zmpet_menu_c to reputation_menu_c 2131230851, while couples_c stands apart
   * at 2131230856.
   */
  public static final int couples_c = 2131230856;
  public static final int couples_card_top_line = 2131230820;
  public static final int couples_cardview_bg_color = 2131230822;
  public static final int couples_cardview_text_color = 2131230821;
  public static final int couples_menu_text_color = 2131230885;
  /**
   * couples_topbar_bg 2131230844 is followed by zmcard_topbar_bg 2131230845 and zmpet_topbar_bg
   * 2131230846, so the three top bar backgrounds form one run even though they lie far apart in
   * the file.
   */
  public static final int couples_topbar_bg = 2131230844;
  public static final int custom_dialog_bg = 2131230786;
  public static final int custom_dialog_text_black = 2131230787;
  public static final int dark_blue = 2131230809;
  public static final int darkcyan = 2131230789;
  
  public static final int darkgray = 2131230790;
  public static final int darkred = 2131230738;
  public static final int deep_red = 2131230721;
  /**
   * The three default circle indicator colors hold the highest keys, 2131230886 to 2131230888, in
   * fill, page, stroke order.
   */
  public static final int default_circle_indicator_fill_color = 2131230886;
  public static final int default_circle_indicator_page_color = 2131230887;
  public static final int default_circle_indicator_stroke_color = 2131230888;
  public static final int diary_top = 2131230770;
  public static final int dimgrey_color = 2131230739;
  public static final int dust_grey = 2131230737;
  public static final int editor_hint_color = 2131230746;
  public static final int editor_text_color = 2131230745;
  public static final int encode_view = 2131230748;
  public static final int gray = 2131230782;
  public static final int grayish = 2131230812;
  public static final int green_color = 2131230736;
  public static final int help_button_view = 2131230749;
  public static final int help_view = 2131230750;
  public static final int input_bottom_line = 2131230877;
  public static final int light20_Black = 2131230741;
  public static final int light_black = 2131230804;
  public static final int light_black_heavy = 2131230802;
  public static final int light_black_tran = 2131230801;
  public static final int light_gray = 2131230783;
  public static final int light_gray2 = 2131230806;
  public static final int light_gray_light = 2131230805;
  public static final int light_green = 2131230807;
  public static final int line_grey = 2131230799;
  public static final int login_bg = 2131230834;
  public static final int login_button_bg = 2131230788;
  public static final int main4_login_reg = 2131230863;
  public static final int main_bg = 2131230727;
  public static final int main_bg_color = 2131230729;
  public static final int main_bg_silver = 2131230726;
  public static final int main_friendNews_text_color = 2131230861;
  public static final int main_retri_text_bg = 2131230860;
  public static final int mask = 2131230724;
  public static final int message_activity_bg = 2131230816;
  public static final int modify_info_cut_line = 2131230779;
  /**
   * mycode_bg sits at 2131230728 among the main background keys, while the other four mycode_ keys
   * run from mycode_tab_txt 2131230878 through mycode_tab_bg and mycode_content_title to
   * mycode_zmid 2131230881.
   */
  public static final int mycode_bg = 2131230728;
  public static final int mycode_content_title = 2131230880;
  public static final int mycode_tab_bg = 2131230879;
  public static final int mycode_tab_txt = 2131230878;
  public static final int mycode_zmid = 2131230881;
  public static final int orange_organization_topbar = 2131230823;
  public static final int orange_son_top_line = 2131230825;
  public static final int organization_praise_count = 2131230826;
  public static final int organization_son_title_bg = 2131230824;
  public static final int personal_center__modify_photo_text = 2131230775;
  public static final int personal_center_popmenu_text = 2131230774;
  /**
   * The personal_manager keys are numbered date 2131230776, group 2131230777, child 2131230778,
   * which differs from their declaration order of child, date, group.
   */
  public static final int personal_manager_child_bg = 2131230778;
  public static final int personal_manager_date_bg = 2131230776;
  public static final int personal_manager_group_bg = 2131230777;
  public static final int photo_top = 2131230857;
  public static final int pink = 2131230882;
  /**
   * The four menu divider keys run couples 2131230852, zmcard 2131230853, zmpet 2131230854 and
   * reputation 2131230855, so reputation, declared second, gets the last number.
   */
  public static final int plugin_couples_menu_divider = 2131230852;
  public static final int plugin_reputation_menu_divider = 2131230855;
  public static final int plugin_zmcard_menu_divider = 2131230853;
  public static final int plugin_zmpet_menu_divider = 2131230854;
  public static final int pm_son_main_bg_color = 2131230815;
  public static final int pm_son_top_edit_bg_color = 2131230814;
  public static final int possible_result_points = 2131230751;
  public static final int red_color = 2131230735;
  public static final int red_couples_topbar = 2131230819;
  public static final int reputation_c = 2131230847;
  public static final int reputation_menu_c = 2131230851;
  public static final int reputation_sele = 2131230858;
  /**
   * Within each self_rommended group the numbering goes select text color, unselect text color,
   * background, then line: for reputation that gives 2131230871, 2131230872, 2131230873 and
   * 2131230874, the zmcard group uses 2131230867 to 2131230870, and the zmpet group, which has no
   * line entry, uses 2131230864 to 2131230866.
   */
  public static final int reputation_self_rommended_bg = 2131230873;
  public static final int reputation_self_rommended_select_textcolor = 2131230871;
  public static final int reputation_self_rommended_unselect_textcolor = 2131230872;
  public static final int reputation_selfrommended_line = 2131230874;
  /**
   * The five result_ keys are consecutive, 2131230752 to 2131230756, in the same order as
   * declared, directly after possible_result_points at 2131230751.
   */
  public static final int result_image_border = 2131230752;
  public static final int result_minor_text = 2131230753;
  public static final int result_points = 2131230754;
  public static final int result_text = 2131230755;
  public static final int result_view = 2131230756;
  public static final int retrieval_type_bg = 2131230839;
  public static final int retrieval_type_bg_h = 2131230840;
  public static final int retrieval_type_textColor = 2131230841;
  /**
   * The sbc_ keys fill 2131230757 to 2131230762, but sbc_list_item (2131230759) is numbered before
   * sbc_layout_view (2131230760), the reverse of their declaration order.
   */
  public static final int sbc_header_text = 2131230757;
  public static final int sbc_header_view = 2131230758;
  public static final int sbc_layout_view = 2131230760;
  public static final int sbc_list_item = 2131230759;
  public static final int sbc_page_number_text = 2131230761;
  public static final int sbc_snippet_text = 2131230762;
  public static final int select_dialog_item_bg_s = 2131230833;
  public static final int select_dialog_item_textColor = 2131230831;
  public static final int select_dialog_titleColor = 2131230832;
  public static final int share_text = 2131230763;
  public static final int share_view = 2131230764;
  public static final int status_text = 2131230766;
  public static final int status_view = 2131230765;
  public static final int test_menu_blue = 2131230794;
  public static final int test_watchdog_line = 2131230796;
  public static final int test_watchdog_line_vertical = 2131230797;
  public static final int test_watchdog_search_bg = 2131230795;
  public static final int toast_bg = 2131230725;
  public static final int topbar = 2131230722;
  public static final int topbar_button_select_bg = 2131230792;
  public static final int topbar_title = 2131230740;
  public static final int tran_view_color = 2131230813;
  public static final int transparent = 2131230811;
  public static final int trueman_area_bg = 2131230785;
  public static final int trueman_bg = 2131230784;
  public static final int unknown_lightGray = 2131230773;
  public static final int unknown_ranking_heavyBlack = 2131230771;
  public static final int unknown_reply_gray = 2131230772;
  public static final int user_center_data_count_bg = 2131230838;
  public static final int user_center_forword_diary_bg = 2131230835;
  public static final int user_center_mainTab_button_bg = 2131230836;
  public static final int user_center_space_data_bg = 2131230837;
  /**
   * viewfinder_frame, viewfinder_laser and viewfinder_mask take 2131230767 to 2131230769, just
   * before diary_top at 2131230770.
   */
  public static final int viewfinder_frame = 2131230767;
  public static final int viewfinder_laser = 2131230768;
  public static final int viewfinder_mask = 2131230769;
  /**
   * Holds the lowest key in the class, 2131230720, while the similarly named
   * vp_self_rommended_invalid_textcolor is far away at 2131230862.
   */
  public static final int vp_self_rommended = 2131230720;
  public static final int vp_self_rommended_invalid_textcolor = 2131230862;
  public static final int watchdog_left_item_text = 2131230818;
  public static final int watchdog_text_count = 2131230817;
  public static final int web_bg = 2131230742;
  public static final int white_color = 2131230733;
  public static final int white_color_light = 2131230734;
  public static final int zhima_color_blue = 2131230798;
  public static final int zmcard_app_navigate_bg = 2131230876;
  public static final int zmcard_c = 2131230848;
  public static final int zmcard_menu_c = 2131230849;
  public static final int zmcard_sele = 2131230859;
  public static final int zmcard_self_rommended_bg = 2131230869;
  public static final int zmcard_self_rommended_line = 2131230870;
  public static final int zmcard_self_rommended_select_textcolor = 2131230867;
  public static final int zmcard_self_rommended_unselect_color = 2131230868;
  public static final int zmcard_topbar_bg = 2131230845;
  /**
   * zmpet_app_navigate_bg is 2131230875 and zmcard_app_navigate_bg is 2131230876, so zmpet is
   * numbered first although zmcard is declared first.
   */
  public static final int zmpet_app_navigate_bg = 2131230875;
  public static final int zmpet_hreader_bg = 2131230843;
  public static final int zmpet_menu_c = 2131230850;
  public static final int zmpet_self_rommended_bg = 2131230866;
  public static final int zmpet_self_rommended_select_textcolor = 2131230864;
  public static final int zmpet_self_rommended_unselect_color = 2131230865;
  /**
   * zmpet_space_text_bg 2131230842 and zmpet_hreader_bg 2131230843 open the run that continues
   * with the three topbar keys at 2131230844 to 2131230846.
   */
  public static final int zmpet_space_text_bg = 2131230842;
  public static final int zmpet_topbar_bg = 2131230846;

}
