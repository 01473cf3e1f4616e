/*
 * Maps 71 attribute names to int keys that together fill 2130771968 to 2130772038 with no gaps or
 * repeats, while the declaration order follows neither the numbers nor the names. Code that refers
 * to these fields must match their exact spelling and case, since Items, SelectedItem and
 * UseReflection are Java identifiers distinct from any lower-case form. Each key is a compile-time
 * constant, so its value is copied into every class that reads it.
 */
package com.elnenia;

public final class R$attr
{
	/**
	 * 自定义顶部导航的背景
	 */
	public static final int appNavigateBackground = 2130772036;
	public static final int activeColor = 2130771975;
	public static final int activeType = 2130771981;
	public static final int arrow = 2130772011;
	/**
	 * The fourteen card_ keys fill 2130771995 through 2130772008 without interruption, from
	 * card_layout_margin to card_verticalSpacing, even though card_gravity and
	 * card_horizontalSpacing are declared ahead of the margins.
	 */
	public static final int card_gravity = 2130772000;
	public static final int card_horizontalSpacing = 2130772007;
	public static final int card_layout_gravity = 2130772001;
	public static final int card_layout_margin = 2130771995;
	public static final int card_layout_marginBottom = 2130771996;
	public static final int card_layout_marginLeft = 2130771997;
	public static final int card_layout_marginRight = 2130771998;
	public static final int card_layout_marginTop = 2130771999;
	public static final int card_padding = 2130772002;
	public static final int card_paddingBottom = 2130772003;
	public static final int card_paddingLeft = 2130772004;
	public static final int card_paddingRight = 2130772005;
	public static final int card_paddingTop = 2130772006;
	public static final int card_verticalSpacing = 2130772008;
	public static final int centered = 2130771978;
	public static final int centered_spu = 2130772013;
	public static final int clipPadding = 2130771983;
	public static final int content = 2130772010;
	public static final int customTypeface = 2130771992;
	public static final int fadeOut = 2130771979;
	public static final int fillColor = 2130772014;
	public static final int footerColor = 2130771990;
	public static final int footerLineHeight = 2130771989;
	public static final int footerTriangleHeight = 2130771991;
	public static final int icon = 2130772009;
	public static final int inactiveColor = 2130771976;
	public static final int inactiveType = 2130771980;
	public static final int itemCount = 2130771994;
	public static final int maxQuantity = 2130771973;
	public static final int maxTheta = 2130771971;
	public static final int minQuantity = 2130771972;
	public static final int pageColor = 2130772015;
	public static final int ptrMode = 2130772012;
	public static final int radius = 2130771977;
	public static final int radius_sup = 2130772016;
	public static final int selectedBold = 2130771985;
	public static final int selectedColor = 2130771984;
	public static final int selectedSize = 2130771986;
	public static final int sidebuffer = 2130771974;
	public static final int snap = 2130772017;
	public static final int strokeColor = 2130772018;
	public static final int strokeWidth = 2130772019;
	public static final int textColor = 2130771987;
	public static final int textSize = 2130771988;
	public static final int title = 2130771993;
	public static final int titlePadding = 2130771982;
	/**
	 * The three capitalized names carry the lowest keys: UseReflection 2130771968, Items
	 * 2130771969 and SelectedItem 2130771970.
	 */
	public static final int Items = 2130771969;
	public static final int SelectedItem = 2130771970;
	public static final int UseReflection = 2130771968;
	/**
	 * The twelve viewPlugin keys span 2130772020 (viewPluginTopbarBackground) to 2130772031
	 * (viewPluginPraiseIocn), and the selfRommended group continues directly at 2130772032 to
	 * 2130772035.
	 */
	public static final int viewPluginLayoutBackground = 2130772025;
	public static final int viewPluginListSelector = 2130772024;
	public static final int viewPluginMoreBackground = 2130772023;
	public static final int viewPluginPopupMenuBackground = 2130772027;
	public static final int viewPluginPopupMenuDivider = 2130772029;
	public static final int viewPluginPopupMenuSelector = 2130772028;
	public static final int viewPluginPopupMenuTextColor = 2130772030;
	public static final int viewPluginPraiseIocn = 2130772031;
	public static final int viewPluginSelector = 2130772026;
	public static final int viewPluginTitleBackground = 2130772022;
	public static final int viewPluginTitleColor = 2130772021;
	public static final int viewPluginTopbarBackground = 2130772020;
	public static final int selfRommendedBackground = 2130772032;
	public static final int selfRommendedSelectTextColor = 2130772033;
	public static final int selfRommendedUnSelectTextcolor = 2130772034;
	public static final int selfRommendedBottomLine = 2130772035;
	public static final int rounded_color = 2130772037;
	public static final int rounded_height = 2130772038;
	
}
