/*
 * Maps 44 animation resource names to int keys numbered without gaps from 2130968576 to
 * 2130968619, rising in the same order as the fields are declared. Each field is a static final
 * int with a constant initializer, so Java copies the number into every class that reads it, and a
 * changed number reaches such a class only after that class is recompiled. The class is final and
 * holds only static fields.
 */
package com.elnenia;

/**
 * 动画效果资源索引类
 */
public final class R$anim {

	public static final int activity_above_in = 2130968576;
	public static final int activity_above_out = 2130968577;
	public static final int activity_back_in = 2130968578;
	public static final int activity_back_out = 2130968579;
	public static final int activity_below_in = 2130968580;
	public static final int activity_below_out = 2130968581;
	
	/**
	 * Values keep rising across the blank lines: activity_below_out is 2130968581, these two take
	 * 2130968582 and 2130968583, and activity_in continues at 2130968584.
	 */
	public static final int activity_enter_plaza_above_out = 2130968582;
	public static final int activity_enter_plaza_below_out = 2130968583;
	
	public static final int activity_in = 2130968584;
	public static final int activity_left_in = 2130968585;
	public static final int activity_left_out = 2130968586;
	public static final int activity_out = 2130968587;
	public static final int activity_right_in = 2130968588;
	public static final int activity_right_out = 2130968589;
	public static final int album_in = 2130968590;
	public static final int alpha_in = 2130968591;
	public static final int alpha_out = 2130968592;
	public static final int custom_dialog_anim_dismiss = 2130968593;
	public static final int custom_dialog_anim_show = 2130968594;
	public static final int gd_rack = 2130968595;
	public static final int idol_in = 2130968596;
	public static final int idol_praise_scale = 2130968597;
	public static final int out_to_up = 2130968598;
	/**
	 * 弹出菜单隐藏
	 */
	public static final int pophidden_anim = 2130968599;
	/**
	 * 弹出菜单显示
	 */
	public static final int popshow_anim = 2130968600;

	public static final int praise_scale = 2130968601;
	/**
	 * 加载进度条
	 */
	public static final int progressbar_loading = 2130968602;

	public static final int push_left_in = 2130968603;
	public static final int push_left_out = 2130968604;
	public static final int push_right_in = 2130968605;
	public static final int push_right_out = 2130968606;
	public static final int rotate_down = 2130968607;
	public static final int rotate_up = 2130968608;
	public static final int slide_left_in = 2130968609;
	public static final int slide_left_out = 2130968610;
	public static final int slide_right_in = 2130968611;
	public static final int slide_right_out = 2130968612;
	public static final int splash_in = 2130968613;
	public static final int tran_in = 2130968614;
	public static final int tran_out = 2130968615;
	public static final int translate_bottom_down = 2130968616;
	public static final int translate_bottom_up = 2130968617;
	public static final int translate_top_down = 2130968618;
	/**
	 * The last and highest entry: 2130968619 minus 2130968576 is 43, which matches 44 fields with
	 * no number reused.
	 */
	public static final int translate_top_up = 2130968619;
}
