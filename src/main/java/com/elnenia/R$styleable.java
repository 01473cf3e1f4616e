/*
 * Maps styleable groups to attribute ids. Each int[] lists the attribute resource ids for one
 * custom view or style, and each Group_name constant is the zero-based position of that attribute
 * in its group's array. A TypedArray built from one of these arrays is read back at the matching
 * constant, so a constant and its array entry must stay at the same position. Entries taken from
 * android.R.attr reuse framework attributes, and the rest come from the app's own R.attr.
 */
package com.elnenia;

public final class R$styleable {
	/**
	 * CardView indexes run from 0 to 15 (0x0 to 0xf), one for each entry of cardViewAttrs, in the
	 * same order; for example CardView_card_padding is 9, the tenth entry, R.attr.card_padding.
	 */
	public static final int CardView_title = 0x00000000;
	public static final int CardView_itemCount = 0x00000001;
	public static final int CardView_card_layout_margin = 0x00000002;
	public static final int CardView_card_layout_marginBottom = 0x00000003;
	public static final int CardView_card_layout_marginLeft = 0x00000004;
	public static final int CardView_card_layout_marginRight = 0x00000005;
	public static final int CardView_card_layout_marginTop = 0x00000006;
	public static final int CardView_card_gravity = 0x00000007;
	public static final int CardView_card_layout_gravity = 0x00000008;
	public static final int CardView_card_padding = 0x00000009;
	public static final int CardView_card_paddingBottom = 0x0000000a;
	public static final int CardView_card_paddingLeft = 0x0000000b;
	public static final int CardView_card_paddingRight = 0x0000000c;
	public static final int CardView_card_paddingTop = 0x0000000d;
	public static final int CardView_card_horizontalSpacing = 0x0000000e;
	public static final int CardView_card_verticalSpacing = 0x0000000f;

	/**
	 * Sixteen attribute ids. Inserting or moving an entry shifts every later index, so the
	 * CardView_ constants above would then read the wrong attribute.
	 */
	public static final int[] cardViewAttrs = {
		R.attr.title,
		R.attr.itemCount,
		R.attr.card_layout_margin,
		R.attr.card_layout_marginBottom,
		R.attr.card_layout_marginLeft,
		R.attr.card_layout_marginRight,
		R.attr.card_layout_marginTop,
		R.attr.card_gravity,
		R.attr.card_layout_gravity,
		R.attr.card_padding,
		R.attr.card_paddingBottom,
		R.attr.card_paddingLeft,
		R.attr.card_paddingRight,
		R.attr.card_paddingTop,
		R.attr.card_horizontalSpacing,
		R.attr.card_verticalSpacing
	};

	/**
	 * Carousel indexes run from 0 to 7. The two android_-prefixed names point at the framework
	 * gravity and animationDuration entries at positions 0 and 1.
	 */
	public static final int Carousel_android_gravity = 0x00000000;
	public static final int Carousel_android_animationDuration = 0x00000001;
	public static final int Carousel_UseReflection = 0x00000002;
	public static final int Carousel_Items = 0x00000003;
	public static final int Carousel_SelectedItem = 0x00000004;
	public static final int Carousel_maxTheta = 0x00000005;
	public static final int Carousel_minQuantity = 0x00000006;
	public static final int Carousel_maxQuantity = 0x00000007;

	/**
	 * The framework attributes come first, followed by six app attributes, in the order of the
	 * Carousel_ constants.
	 */
	public static final int[] carouselAttrs = {
		android.R.attr.gravity,
		android.R.attr.animationDuration,
		R.attr.UseReflection,
		R.attr.Items,
		R.attr.SelectedItem,
		R.attr.maxTheta,
		R.attr.minQuantity,
		R.attr.maxQuantity
	};

	/**
	 * Indexes 0 to 6 into circleFlowIndicatorAttrs, in declaration order.
	 */
	public static final int CircleFlowIndicator_activeColor = 0x00000000;
	public static final int CircleFlowIndicator_inactiveColor = 0x00000001;
	public static final int CircleFlowIndicator_radius = 0x00000002;
	public static final int CircleFlowIndicator_centered = 0x00000003;
	public static final int CircleFlowIndicator_fadeOut = 0x00000004;
	public static final int CircleFlowIndicator_inactiveType = 0x00000005;
	public static final int CircleFlowIndicator_activeType = 0x00000006;

	/**
	 * Seven ids; CircleFlowIndicator_activeType (6) reads the last one.
	 */
	public static final int[] circleFlowIndicatorAttrs = {
		R.attr.activeColor,
		R.attr.inactiveColor,
		R.attr.radius,
		R.attr.centered,
		R.attr.fadeOut,
		R.attr.inactiveType,
		R.attr.activeType
	};

	/**
	 * Three indexes, 0 to 2, for icon, content and arrow.
	 */
	public static final int NormalCardView_icon = 0x00000000;
	public static final int NormalCardView_content = 0x00000001;
	public static final int NormalCardView_arrow = 0x00000002;

	public static final int[] normalCardViewAttrs = {
		R.attr.icon,
		R.attr.content,
		R.attr.arrow
	};

	/**
	 * This group has a single entry, so ptrMode is always read at index 0.
	 */
	public static final int PullToRefresh_ptrMode = 0x00000000;

	public static final int[] pullToRefreshAttrs = {
		R.attr.ptrMode
	};

	/**
	 * Indexes 0 and 1 into roundedImageViewAttrs.
	 */
	public static final int RoundedImageView_rounded_color = 0x00000000;
	public static final int RoundedImageView_rounded_height = 0x00000001;

	public static final int[] roundedImageViewAttrs = {
		R.attr.rounded_color,
		R.attr.rounded_height
	};

	/**
	 * Eleven indexes, 0 to 10 (0xa for customTypeface), matching titleFlowIndicatorAttrs entry for
	 * entry.
	 */
	public static final int TitleFlowIndicator_titlePadding = 0x00000000;
	public static final int TitleFlowIndicator_clipPadding = 0x00000001;
	public static final int TitleFlowIndicator_selectedColor = 0x00000002;
	public static final int TitleFlowIndicator_selectedBold = 0x00000003;
	public static final int TitleFlowIndicator_selectedSize = 0x00000004;
	public static final int TitleFlowIndicator_textColor = 0x00000005;
	public static final int TitleFlowIndicator_textSize = 0x00000006;
	public static final int TitleFlowIndicator_footerLineHeight = 0x00000007;
	public static final int TitleFlowIndicator_footerColor = 0x00000008;
	public static final int TitleFlowIndicator_footerTriangleHeight = 0x00000009;
	public static final int TitleFlowIndicator_customTypeface = 0x0000000a;

	/**
	 * The order here fixes the indexes above; for example textSize is the seventh entry, so
	 * TitleFlowIndicator_textSize is 6.
	 */
	public static final int[] titleFlowIndicatorAttrs = {
		R.attr.titlePadding,
		R.attr.clipPadding,
		R.attr.selectedColor,
		R.attr.selectedBold,
		R.attr.selectedSize,
		R.attr.textColor,
		R.attr.textSize,
		R.attr.footerLineHeight,
		R.attr.footerColor,
		R.attr.footerTriangleHeight,
		R.attr.customTypeface
	};

	/**
	 * Single attribute at index 0.
	 */
	public static final int ViewFlow_sidebuffer = 0x00000000;

	public static final int[] viewFlowAttrs = {
		R.attr.sidebuffer
	};

	/**
	 * Seventeen indexes, 0 to 16 (0x10), the largest group in this class. The names are spelled
	 * exactly as their matching R.attr entries.
	 */
	public static final int ViewPlugin_viewPluginTopbarBackground = 0x00000000;
	public static final int ViewPlugin_viewPluginTitleColor = 0x00000001;
	public static final int ViewPlugin_viewPluginTitleBackground = 0x00000002;
	public static final int ViewPlugin_viewPluginMoreBackground = 0x00000003;
	public static final int ViewPlugin_viewPluginListSelector = 0x00000004;
	public static final int ViewPlugin_viewPluginLayoutBackground = 0x00000005;
	public static final int ViewPlugin_viewPluginSelector = 0x00000006;
	public static final int ViewPlugin_viewPluginPopupMenuBackground = 0x00000007;
	public static final int ViewPlugin_viewPluginPopupMenuSelector = 0x00000008;
	public static final int ViewPlugin_viewPluginPopupMenuDivider = 0x00000009;
	public static final int ViewPlugin_viewPluginPopupMenuTextColor = 0x0000000a;
	public static final int ViewPlugin_viewPluginPraiseIocn = 0x0000000b;
	public static final int ViewPlugin_selfRommendedBackground = 0x0000000c;
	public static final int ViewPlugin_selfRommendedSelectTextColor = 0x0000000d;
	public static final int ViewPlugin_selfRommendedUnSelectTextcolor = 0x0000000e;
	public static final int ViewPlugin_selfRommendedBottomLine = 0x0000000f;
	public static final int ViewPlugin_appNavigateBackground = 0x00000010;

	/**
	 * Seventeen ids in the same order as the ViewPlugin_ constants; appNavigateBackground is last,
	 * at index 16.
	 */
	public static final int[] viewPluginAttrs = {
		R.attr.viewPluginTopbarBackground,
		R.attr.viewPluginTitleColor,
		R.attr.viewPluginTitleBackground,
		R.attr.viewPluginMoreBackground,
		R.attr.viewPluginListSelector,
		R.attr.viewPluginLayoutBackground,
		R.attr.viewPluginSelector,
		R.attr.viewPluginPopupMenuBackground,
		R.attr.viewPluginPopupMenuSelector,
		R.attr.viewPluginPopupMenuDivider,
		R.attr.viewPluginPopupMenuTextColor,
		R.attr.viewPluginPraiseIocn,
		R.attr.selfRommendedBackground,
		R.attr.selfRommendedSelectTextColor,
		R.attr.selfRommendedUnSelectTextcolor,
		R.attr.selfRommendedBottomLine,
		R.attr.appNavigateBackground
	};

	/**
	 * Indexes 0 to 8. The first two read the framework orientation and background, and the
	 * remaining seven read app attributes.
	 */
	public static final int vpiCirclePageIndicatorStyle_android_orientation = 0x00000000;
	public static final int vpiCirclePageIndicatorStyle_android_background = 0x00000001;
	public static final int vpiCirclePageIndicatorStyle_centered_spu = 0x00000002;
	public static final int vpiCirclePageIndicatorStyle_fillColor = 0x00000003;
	public static final int vpiCirclePageIndicatorStyle_pageColor = 0x00000004;
	public static final int vpiCirclePageIndicatorStyle_radius_sup = 0x00000005;
	public static final int vpiCirclePageIndicatorStyle_snap = 0x00000006;
	public static final int vpiCirclePageIndicatorStyle_strokeColor = 0x00000007;
	public static final int vpiCirclePageIndicatorStyle_strokeWidth = 0x00000008;

	/**
	 * Nine ids. The android.R.attr entries sit at positions 0 and 1, where the android_-prefixed
	 * constants expect them.
	 */
	public static final int[] vpiCirclePageIndicatorStyleAttrs = {
		android.R.attr.orientation,
		android.R.attr.background,
		R.attr.centered_spu,
		R.attr.fillColor,
		R.attr.pageColor,
		R.attr.radius_sup,
		R.attr.snap,
		R.attr.strokeColor,
		R.attr.strokeWidth
	};

}
