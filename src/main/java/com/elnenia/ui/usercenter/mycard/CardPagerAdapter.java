/*
 * Builds each page of the card pager from the my_card_page layout and styles it by the card's type
 * number. Each of types 5 to 8 picks its own background drawables, text colours and set of visible
 * image views. createItem stores every view it looks up in fields of MyCardActivity, so those
 * fields refer to the most recently built page. resizeCardViews runs only after those fields are
 * set. Tapping the QR image opens the card's space through CardImageClickListener.
 */
package com.elnenia.ui.usercenter.mycard;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.CoupleInfo;
import com.elnenia.data.model.BundlingSpace;
import com.elnenia.ui.common.view.ZmVpAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.util.List;

final class CardPagerAdapter extends ZmVpAdapter<BundlingSpace>
{
    CardPagerAdapter(MyCardActivity activity, Context context, List<BundlingSpace> list, int dotOffset, int dotColor)
    {
        super(context, list, 1, 100);
        this.activity = activity;
    }

    @Override
    public final Object createItem(ViewGroup container, BundlingSpace data, int position)
    {
        // Text and images come from activity.card. The page's own data item only reaches
        // CardImageClickListener, so every page the pager builds is filled from the same activity
        // card.
        BundlingSpace card = (BundlingSpace)data;
        View cardView = View.inflate(activity, R.layout.my_card_page, null);
        // These assignments overwrite the activity's view fields each time a page is created.
        // Because the pager also builds neighbouring pages ahead of time, the fields end up on
        // whichever page was created last.
        activity.container = cardView.findViewById(R.id.layout_mycard_item);
        RelativeLayout largeImageLayout = (RelativeLayout)cardView.findViewById(R.id.lin_all_view);
        activity.infoLayout = (LinearLayout)cardView.findViewById(R.id.lin_one);
        activity.qrLayout = (LinearLayout)cardView.findViewById(R.id.lin_two);
        activity.frontImage = (ImageView)cardView.findViewById(R.id.img_mycode_content_img);
        activity.backImage = (ImageView)cardView.findViewById(R.id.img_mycode_c_bg_img);
        activity.logoImage = (ImageView)cardView.findViewById(R.id.img_mycode_content_bg_img);
        activity.nameView = (TextView)cardView.findViewById(R.id.txt_mycode_content_username);
        activity.phoneView = (TextView)cardView.findViewById(R.id.txt_mycode_nuber_one);
        activity.companyView = (TextView)cardView.findViewById(R.id.txt_mycode_number);
        activity.cardImage = (ImageView)cardView.findViewById(R.id.img_mycode_content_code);
        activity.portraitCardImage = (ImageView)cardView.findViewById(R.id.img_mycode_add_code);
        activity.headerLayout = (LinearLayout)cardView.findViewById(R.id.lin_mycode_add_lay);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Widths here are raw pixels, both for resizeCardViews and for the padding switches
        // below.
        MyCardActivity.resizeCardViews(activity, width);
        ImageLoader.getInstance().displayImage(activity.card.getImageUrl(), activity.frontImage, activity.activityId, R.drawable.image_placeholder, "100x100fc");
        activity.companyView.setText(activity.card.getSubtitle());
        int cardType = activity.card.getType();
        // Type 7 uses the card drawables, shows the logo in place of the hidden back image, and
        // hides the header layout so that only the large image layout is visible.
        if(7 == cardType)
        {
            activity.nameView.setText(activity.card.getName());
            // Sets the name's right padding by screen width. Exactly 480 gives 70, exactly 540
            // gives 85, above 540 gives 95, and below 480 gives 50. Widths from 481 to 539 keep
            // the layout's padding. For example, 720 pixels falls to the default branch and takes
            // 95.
            switch(width)
            {
                default:
                    if(width > 0x21c)
                        activity.nameView.setPadding(0, 0, 95, 0);
                    else
                    if(width < 0x1e0)
                        activity.nameView.setPadding(0, 0, 50, 0);
                    break;
                case 480: 
                    activity.nameView.setPadding(0, 0, 70, 0);
                    break;

                case 540: 
                    activity.nameView.setPadding(0, 0, 85, 0);
                    break;
            }
            activity.infoLayout.setBackgroundResource(R.drawable.card_info_bg_card);
            activity.qrLayout.setBackgroundResource(R.drawable.card_qr_bg_card);
            activity.backImage.setVisibility(View.GONE);
            activity.logoImage.setVisibility(View.VISIBLE);
            activity.logoImage.setBackgroundResource(R.drawable.card_logo_bg_card);
            activity.nameView.setTextColor(activity.getResources().getColor(R.color.white_color));
            activity.phoneView.setTextColor(activity.getResources().getColor(R.color.mycode_zmid));
            activity.companyView.setTextColor(activity.getResources().getColor(R.color.mycode_zmid));
            activity.headerLayout.setVisibility(View.GONE);
            largeImageLayout.setVisibility(View.VISIBLE);
        } else
        if(6 == cardType)
        {
            activity.nameView.setText(activity.card.getName());
            activity.infoLayout.setBackgroundResource(R.drawable.card_info_bg_reputation);
            activity.qrLayout.setBackgroundResource(R.drawable.card_qr_bg_reputation);
            activity.backImage.setVisibility(View.GONE);
            activity.logoImage.setVisibility(View.VISIBLE);
            activity.logoImage.setBackgroundResource(R.drawable.card_logo_bg_reputation);
            activity.nameView.setTextColor(activity.getResources().getColor(R.color.white_color));
            activity.phoneView.setTextColor(activity.getResources().getColor(R.color.mycode_zmid));
            activity.companyView.setTextColor(activity.getResources().getColor(R.color.mycode_zmid));
            activity.headerLayout.setVisibility(View.GONE);
            largeImageLayout.setVisibility(View.VISIBLE);
        } else
        if(5 == cardType)
        {
            CoupleInfo couple = (CoupleInfo)activity.card;
            // Sets left padding on both the name and phone views. Width 480 gives 40, while 540
            // and anything above it give 60. Below 480 gives 20, and widths from 481 to 539 keep
            // the layout's padding.
            switch(width)
            {
                default:
                    if(width > 0x21c)
                    {
                        activity.nameView.setPadding(60, 3, 0, 0);
                        activity.phoneView.setPadding(60, 3, 0, 0);
                    } else
                    if(width < 0x1e0)
                    {
                        activity.nameView.setPadding(20, 3, 0, 0);
                        activity.phoneView.setPadding(20, 3, 0, 0);
                    }
                    break;
                case 480: 
                    activity.nameView.setPadding(40, 3, 0, 0);
                    activity.phoneView.setPadding(40, 3, 0, 0);
                    break;

                case 540: 
                    activity.nameView.setPadding(60, 3, 0, 0);
                    activity.phoneView.setPadding(60, 3, 0, 0);
                    break;
            }
            // Joins both names with an ampersand, so first name A and second name B become A&B. A
            // null name becomes the text null.
            activity.nameView.setText((new StringBuilder(String.valueOf(couple.getFirstName()))).append("&").append(couple.getSecondName()).toString());
            activity.infoLayout.setBackgroundResource(R.drawable.card_info_bg_couples);
            activity.qrLayout.setBackgroundResource(R.drawable.card_qr_bg_couples);
            activity.backImage.setVisibility(View.GONE);
            // The logo and front image are made invisible but still take up their space, unlike
            // the back image, which is GONE.
            activity.logoImage.setVisibility(View.INVISIBLE);
            activity.frontImage.setVisibility(View.INVISIBLE);
            activity.nameView.setTextColor(activity.getResources().getColor(R.color.white_color));
            activity.phoneView.setTextColor(activity.getResources().getColor(R.color.white_color));
            activity.companyView.setTextColor(activity.getResources().getColor(R.color.white_color));
            activity.headerLayout.setVisibility(View.GONE);
            largeImageLayout.setVisibility(View.VISIBLE);
        } else
        if(8 == cardType)
        {
            activity.nameView.setText(activity.card.getName());
            activity.infoLayout.setBackgroundResource(R.drawable.card_info_bg_pet);
            activity.qrLayout.setBackgroundResource(R.drawable.card_qr_bg_pet);
            activity.backImage.setVisibility(View.VISIBLE);
            activity.logoImage.setVisibility(View.GONE);
            activity.logoImage.setBackgroundResource(R.drawable.card_logo_bg_pet);
            activity.nameView.setTextColor(activity.getResources().getColor(R.color.white_color));
            activity.phoneView.setTextColor(activity.getResources().getColor(R.color.white_color));
            activity.companyView.setTextColor(activity.getResources().getColor(R.color.white_color));
            activity.headerLayout.setVisibility(View.GONE);
            largeImageLayout.setVisibility(View.VISIBLE);
        }
        // Types other than 5 to 8 skip all the styling above and keep the inflated layout's
        // defaults. The QR image is loaded for every type.
        ImageLoader.getInstance().displayImage(activity.card.getQrCodeImageUrl(), activity.cardImage, activity.activityId, R.drawable.card_qr_placeholder, "");
        activity.cardImage.setOnClickListener(new CardImageClickListener(this, card));
        // Adds the page at index 0 and returns the view itself as the pager's item object.
        container.addView(cardView, 0);
        return cardView;
    }

    final MyCardActivity activity;
}
