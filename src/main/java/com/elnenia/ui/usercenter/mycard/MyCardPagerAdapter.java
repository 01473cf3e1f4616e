/*
 * Builds each page of the card pager from a layout and styles it from the entry at that position.
 * A page whose space is present shows its icon, title, subtitle and code image, with colours,
 * icons and padding chosen by space type; otherwise the page shows one main image picked by the
 * introduction's space kind. Each created page also writes its views into fields of the owning
 * activity and records a view in the activity's pageViews map under its position.
 */
package com.elnenia.ui.usercenter.mycard;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.SpaceEntry;
import com.elnenia.ui.common.view.ZmVpAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.util.List;

final class MyCardPagerAdapter extends ZmVpAdapter<SpaceEntry> {
	final MyCodeActivity activity;
	/**
	 * Read by position in createItem to choose the page's content, while the entry passed in by
	 * the base class only feeds the click listener.
	 */
	private final List pageEntries;

	/**
	 * pageEntryList is read by page position, so it must hold the same entries in the same order as list.
	 */
	MyCardPagerAdapter(MyCodeActivity owner, Context context, List<SpaceEntry> list, int dotOffset, int dotColor, List pageEntryList) {
		super(context, list, 1, 100);
		activity = owner;
		pageEntries = pageEntryList;
	}

	@Override
	public final Object createItem(ViewGroup viewgroup, SpaceEntry obj, int position) {
		SpaceEntry zmspaceentry = (SpaceEntry) obj;
		FrameLayout frame = (FrameLayout) View
				.inflate(activity, R.layout.zm_layout_mycard,null);
		View pageView = frame.findViewById(R.id.e_pageView_layout);
		RelativeLayout contentLayout = (RelativeLayout) frame.findViewById(R.id.el_card_content_layout);
		// These assignments replace the activity's view fields on every call, so afterwards they
		// point at the views of the page created last.
		activity.infoLayout = (LinearLayout) frame.findViewById(R.id.el_card_header_layout);
		activity.qrCodeLayout = (LinearLayout) frame.findViewById(R.id.el_code_layout);
		activity.cardIconOne = (ImageView) frame.findViewById(R.id.ei_card_icon_one);
		activity.cardIconTwo = (ImageView) frame.findViewById(R.id.ei_card_icon_two);
		activity.cardIconThree = (ImageView) frame.findViewById(R.id.ei_card_icon_three);
		activity.cardTitleView = (TextView) frame.findViewById(R.id.et_card_title);
		activity.cardTextOne = (TextView) frame.findViewById(R.id.et_card_text_one);
		activity.cardTextTwo = (TextView) frame.findViewById(R.id.et_card_text_two);
		activity.cardImageView = (ImageView) frame.findViewById(R.id.ei_card_code);
		activity.cardMainView = (ImageView) frame.findViewById(R.id.ie_main_card_content);
		activity.cardLayoutOne = (LinearLayout) frame.findViewById(R.id.el_main_card_linear_layout);
		// The display width in pixels drives both the layout adjustment and the padding switches
		// below.
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
				
		// 根据分辨率调整UI
		MyCodeActivity.adjustCardLayout(activity, width, false);

		SpaceEntry entry = (SpaceEntry) pageEntries.get(position);
		activity.currentCard = entry.getSpace();
		if (activity.currentCard != null) {
			ImageLoader.getInstance().displayImage(
							activity.currentCard.getIconUrl(),
							activity.cardIconOne,
							activity.activityId,
							R.drawable.zm_img_default_space_icon,"100x100fc");
			activity.cardTextTwo.setText(activity.currentCard.getSubtitle());
			// The space type picks one of four styles; a type other than 5, 6, 7 or 8 skips
			// styling but still gets the code image, the click listener and its pageViews entry.
			activity.selectedPage = activity.currentCard.getType();
			
			if (7 == activity.selectedPage) {
				activity.cardTitleView.setText(activity.currentCard.getTitle());
				// Right padding follows the width: 480 gives 70, 540 gives 85, above 540 gives 95,
				// below 480 gives 50. A width such as 500 reaches default but matches neither
				// test, so the inflated padding stays.
				switch (width) {
				case 480:
					activity.cardTitleView.setPadding(0, 0, 70, 0);
					break;

				case 540:
					activity.cardTitleView.setPadding(0, 0, 85, 0);
					break;
				
				default:
					if(width > 540){
						activity.cardTitleView.setPadding(0, 0, 95, 0);
					}else if(width < 480){
						activity.cardTitleView.setPadding(0, 0, 50, 0);
					}
					break;
				}
				activity.infoLayout
						.setBackgroundResource(R.drawable.zm_title_bar_card_membership);
				activity.qrCodeLayout.setBackgroundResource(R.drawable.zm_code_bar_member_card);
				activity.cardIconTwo.setVisibility(View.GONE);
				activity.cardIconThree.setVisibility(View.VISIBLE);
				activity.cardIconThree.setBackgroundResource(R.drawable.zm_card_member_jia);
				activity.cardTitleView.setTextColor(activity
						.getResources().getColor(R.color.zm_white_color));
				activity.cardTextOne.setTextColor(activity
						.getResources().getColor(R.color.zm_card_text_color));
				activity.cardTextTwo.setTextColor(activity
						.getResources().getColor(R.color.zm_card_text_color));
				activity.cardLayoutOne.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);

			} else if (6 == activity.selectedPage) {
				activity.cardTitleView.setText(activity.currentCard
						.getTitle());
				activity.infoLayout
						.setBackgroundResource(R.drawable.zm_title_bar_card_staff);
				activity.qrCodeLayout.setBackgroundResource(R.drawable.zm_code_bar_staff_card);
				activity.cardIconTwo.setVisibility(View.GONE);
				activity.cardIconThree.setVisibility(View.VISIBLE);
				activity.cardIconThree.setBackgroundResource(R.drawable.zm_card_staff_jian);
				activity.cardTitleView.setTextColor(activity
						.getResources().getColor(R.color.zm_white_color));
				activity.cardTextOne.setTextColor(activity
						.getResources().getColor(R.color.zm_card_text_color));
				activity.cardTextTwo.setTextColor(activity
						.getResources().getColor(R.color.zm_card_text_color));
				activity.cardLayoutOne.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);

			} else if (5 == activity.selectedPage) {
				// Both names are joined with an ampersand, so primary "A" and secondary "B" show
				// as "A&B".
				activity.cardTitleView.setText(activity.currentCard
						.getPrimaryName()+"&"+activity.currentCard
						.getSecondaryName());
				// Title and first text get the same left padding: 40 at 480, 60 at 540 or wider,
				// 20 below 480; widths between 480 and 540 keep their inflated padding.
				switch (width) {
				case 480:
					activity.cardTitleView.setPadding(40, 3, 0, 0);
					activity.cardTextOne.setPadding(40, 3, 0, 0);
					break;

				case 540:
					activity.cardTitleView.setPadding(60, 3, 0, 0);
					activity.cardTextOne.setPadding(60, 3, 0, 0);
					break;
				
				default:
					if(width > 540){
						activity.cardTitleView.setPadding(60, 3, 0, 0);
						activity.cardTextOne.setPadding(60, 3, 0, 0);
					}else if(width < 480){
						activity.cardTitleView.setPadding(20, 3, 0, 0);
						activity.cardTextOne.setPadding(20, 3, 0, 0);
					}
					break;
				}
				activity.infoLayout
						.setBackgroundResource(R.drawable.zm_title_bar_card_contact);
				activity.qrCodeLayout.setBackgroundResource(R.drawable.zm_code_bar_card_contact);
				activity.cardIconTwo.setVisibility(View.GONE);
				// This style hides the first and third icon with INVISIBLE, so both keep their
				// space in the layout, and uses white for all three texts.
				activity.cardIconThree.setVisibility(View.INVISIBLE);
				activity.cardIconOne.setVisibility(View.INVISIBLE);
				activity.cardTitleView.setTextColor(activity
						.getResources().getColor(R.color.zm_white_color));
				activity.cardTextOne.setTextColor(activity
						.getResources().getColor(R.color.zm_white_color));
				activity.cardTextTwo.setTextColor(activity
						.getResources().getColor(R.color.zm_white_color));
				activity.cardLayoutOne.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);

			} else if (8 == activity.selectedPage) {
				activity.cardTitleView.setText(activity.currentCard
						.getTitle());
				activity.infoLayout.setBackgroundResource(R.drawable.zm_title_bar_card_business);
				activity.qrCodeLayout.setBackgroundResource(R.drawable.zm_code_bar_business_card);
				// The second icon is shown and the third hidden here, though the third still
				// receives a background for whenever it becomes visible.
				activity.cardIconTwo.setVisibility(View.VISIBLE);
				activity.cardIconThree.setVisibility(View.GONE);
				activity.cardIconThree.setBackgroundResource(R.drawable.zm_card_business_jia);
				activity.cardTitleView.setTextColor(activity
						.getResources().getColor(R.color.zm_white_color));
				activity.cardTextOne.setTextColor(activity
						.getResources().getColor(R.color.zm_white_color));
				activity.cardTextTwo.setTextColor(activity
						.getResources().getColor(R.color.zm_white_color));
				activity.cardLayoutOne.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
			}
			ImageLoader.getInstance().displayImage(activity.currentCard.getCodeImageUrl(), activity.cardImageView, activity.activityId, R.drawable.zm_img_default_code, "");
			frame.setOnClickListener(new CardDetailClickListener(this,zmspaceentry));
			// Card pages store their inner page view in the map, whereas introduction pages store
			// the main image view.
			activity.pageViews.put(position, pageView);
		} else {
			// The main image follows the space kind; kinds outside 5 to 8 keep the layout's
			// default background, but the layout switch and the click listener below still apply.
			int intro = entry.getSpaceIntroduction().getSpaceKind();
			if (7 == intro) {
				activity.cardMainView.setBackgroundResource(R.drawable.zm_card_page_memborship);
			} else if (6 == intro) {
				activity.cardMainView
						.setBackgroundResource(R.drawable.zm_card_staff);

			} else if (5 == intro) {
				activity.cardMainView
						.setBackgroundResource(R.drawable.zm_card_page_contact);

			} else if (8 == intro) {
				activity.cardMainView
						.setBackgroundResource(R.drawable.zm_card_page_business);

			}

			activity.cardLayoutOne.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
			frame.setOnClickListener(new CardInfoClickListener(this,zmspaceentry));
			activity.pageViews.put(position, activity.cardMainView);
		}
		// The frame's id equals its position, and adding at index 0 places it beneath views
		// already in the container; the frame itself is the returned page object.
		frame.setId(position);
		viewgroup.addView(frame, 0);
		return frame;
	}


}
