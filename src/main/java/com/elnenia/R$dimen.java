/*
 * Maps 36 dimension resource names to int keys that fill 2131296256 to 2131296291 with no gaps or
 * repeats. The number in a name such as text_size_14 or width_size_55 belongs to the identifier
 * only; it is not the key and nothing in this class reads it.
 */
package com.elnenia;

public final class R$dimen
{
	/**
	 * width_size_55 is 2131296286, while height_size_22 (2131296287) is numbered before
	 * height_size_45 (2131296288), the reverse of their declaration order.
	 */
	public static final int width_size_55 = 2131296286;
	public static final int height_size_45 = 2131296288;
	public static final int height_size_22 = 2131296287;
	public static final int distance_size_8 = 2131296289;

	public static final int default_circle_indicator_radius = 2131296290;
	public static final int default_circle_indicator_stroke_width = 2131296291;

	public static final int gd_arrow_offset = 2131296281;
	public static final int mycode_left_button_padding = 2131296282;
	public static final int mycode_right_button_padding = 2131296283;
	public static final int mycode_img_wigth = 2131296284;
	public static final int mycode_img_height = 2131296285;


	public static final int pull_header_footer_left_right_padding = 2131296279;
	public static final int pull_header_footer_top_bottom_padding = 2131296280;
	public static final int pull_indicator_corner_radius = 2131296277;
	public static final int pull_indicator_internal_padding = 2131296278;
	public static final int pull_indicator_right_padding = 2131296276;

	public static final int space_normal_card_view_height = 2131296273;
	public static final int space_time = 2131296274;
	public static final int space_title = 2131296275;

	/**
	 * The fifteen text_size_ keys are numbered by size: text_size_8 is 2131296256 and text_size_9
	 * is 2131296257 although both are declared last, and text_size_25 comes right after
	 * text_size_22 at 2131296270 because the names skip 11, 23 and 24.
	 */
	public static final int text_size_10 = 2131296258;
	public static final int text_size_12 = 2131296259;
	public static final int text_size_13 = 2131296260;
	public static final int text_size_14 = 2131296261;
	public static final int text_size_15 = 2131296262;
	public static final int text_size_16 = 2131296263;
	public static final int text_size_17 = 2131296264;
	public static final int text_size_18 = 2131296265;
	public static final int text_size_19 = 2131296266;
	public static final int text_size_20 = 2131296267;
	public static final int text_size_21 = 2131296268;
	public static final int text_size_22 = 2131296269;
	public static final int text_size_25 = 2131296270;
	public static final int text_size_8 = 2131296256;
	public static final int text_size_9 = 2131296257;
	/**
	 * 
	 * PopUpMenu的高度
	 * 
	 * @ClassName: R.dimen
	 */
	public static final int zhima_popupmenu_height = 2131296271;
	/**
	 * 
	 * PopUpMenu的最大宽度
	 * 
	 * @ClassName: R.dimen
	 */
	public static final int zhima_popupmenu_max_width = 2131296272;
}
