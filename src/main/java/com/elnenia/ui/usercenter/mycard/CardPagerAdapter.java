package com.elnenia.ui.usercenter.mycard;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.data.model.CoupleInfo;
import com.elnenia.data.model.BundlingSpace;
import com.elnenia.ui.common.view.ZmVpAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.util.List;

/**
 * Builds one page per card. Layout, colours and padding depend on card types 5 to 8.
 */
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
        // The content below is read from activity.card, not from this page's data.
        BundlingSpace card = (BundlingSpace)data;
        View cardView = View.inflate(activity, 0x7f030046, null);
        // Each call rebinds these activity fields to the new page's views, so they refer to the
        // most recently built page.
        activity.container = cardView.findViewById(0x7f0700ff);
        RelativeLayout largeImageLayout = (RelativeLayout)cardView.findViewById(0x7f0700fe);
        activity.infoLayout = (LinearLayout)cardView.findViewById(0x7f070100);
        activity.qrLayout = (LinearLayout)cardView.findViewById(0x7f070108);
        activity.frontImage = (ImageView)cardView.findViewById(0x7f070103);
        activity.backImage = (ImageView)cardView.findViewById(0x7f070101);
        activity.logoImage = (ImageView)cardView.findViewById(0x7f070102);
        activity.nameView = (TextView)cardView.findViewById(0x7f070105);
        activity.phoneView = (TextView)cardView.findViewById(0x7f070106);
        activity.companyView = (TextView)cardView.findViewById(0x7f070107);
        activity.cardImage = (ImageView)cardView.findViewById(0x7f070109);
        activity.portraitCardImage = (ImageView)cardView.findViewById(0x7f07010b);
        activity.headerLayout = (LinearLayout)cardView.findViewById(0x7f07010a);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Widths here are raw pixels, both for resizeCardViews and for the padding switches
        // below.
        MyCardActivity.resizeCardViews(activity, width);
        ImageLoader.getInstance().displayImage(activity.card.getImageUrl(), activity.frontImage, activity.activityId, 0x7f02005e, "100x100fc");
        activity.companyView.setText(activity.card.getSubtitle());
        int cardType = activity.card.getType();
        // Types other than 5 to 8 match no branch and keep the layout defaults. Only the images,
        // subtitle and click listener are set for them.
        if(7 == cardType)
        {
            activity.nameView.setText(activity.card.getName());
            // Widths of exactly 480 and 540 get right padding of 70 and 85. Above 540 (0x21c) the
            // padding is 95, below 480 (0x1e0) it is 50, and 481 to 539 keep the layout padding.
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
            activity.infoLayout.setBackgroundResource(0x7f02010d);
            activity.qrLayout.setBackgroundResource(0x7f02010f);
            // Visibility values: 0 is VISIBLE, 4 INVISIBLE, 8 GONE.
            activity.backImage.setVisibility(8);
            activity.logoImage.setVisibility(0);
            activity.logoImage.setBackgroundResource(0x7f02010e);
            activity.nameView.setTextColor(activity.getResources().getColor(0x7f08000d));
            activity.phoneView.setTextColor(activity.getResources().getColor(0x7f0800a1));
            activity.companyView.setTextColor(activity.getResources().getColor(0x7f0800a1));
            activity.headerLayout.setVisibility(8);
            largeImageLayout.setVisibility(0);
        } else
        if(6 == cardType)
        {
            activity.nameView.setText(activity.card.getName());
            activity.infoLayout.setBackgroundResource(0x7f02011d);
            activity.qrLayout.setBackgroundResource(0x7f02011f);
            activity.backImage.setVisibility(8);
            activity.logoImage.setVisibility(0);
            activity.logoImage.setBackgroundResource(0x7f02011e);
            activity.nameView.setTextColor(activity.getResources().getColor(0x7f08000d));
            activity.phoneView.setTextColor(activity.getResources().getColor(0x7f0800a1));
            activity.companyView.setTextColor(activity.getResources().getColor(0x7f0800a1));
            activity.headerLayout.setVisibility(8);
            largeImageLayout.setVisibility(0);
        } else
        if(5 == cardType)
        {
            // Type 5 cards must be CoupleInfo instances, or this cast throws ClassCastException.
            CoupleInfo couple = (CoupleInfo)activity.card;
            // Same width rule as type 7, but as left padding: 60 above 540, 40 at 480, 60 at 540,
            // 20 below 480. Widths 481 to 539 are unchanged.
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
            // Shown as "first&second". A null part prints as "null".
            activity.nameView.setText((new StringBuilder(String.valueOf(couple.getFirstName()))).append("&").append(couple.getSecondName()).toString());
            activity.infoLayout.setBackgroundResource(0x7f02011b);
            activity.qrLayout.setBackgroundResource(0x7f02011c);
            activity.backImage.setVisibility(8);
            // INVISIBLE rather than GONE keeps the space of the logo and front image in the
            // layout.
            activity.logoImage.setVisibility(4);
            activity.frontImage.setVisibility(4);
            activity.nameView.setTextColor(activity.getResources().getColor(0x7f08000d));
            activity.phoneView.setTextColor(activity.getResources().getColor(0x7f08000d));
            activity.companyView.setTextColor(activity.getResources().getColor(0x7f08000d));
            activity.headerLayout.setVisibility(8);
            largeImageLayout.setVisibility(0);
        } else
        if(8 == cardType)
        {
            activity.nameView.setText(activity.card.getName());
            activity.infoLayout.setBackgroundResource(0x7f020111);
            activity.qrLayout.setBackgroundResource(0x7f020113);
            activity.backImage.setVisibility(0);
            // The logo is GONE yet still gets a background, so making it visible again shows that
            // resource.
            activity.logoImage.setVisibility(8);
            activity.logoImage.setBackgroundResource(0x7f020112);
            activity.nameView.setTextColor(activity.getResources().getColor(0x7f08000d));
            activity.phoneView.setTextColor(activity.getResources().getColor(0x7f08000d));
            activity.companyView.setTextColor(activity.getResources().getColor(0x7f08000d));
            activity.headerLayout.setVisibility(8);
            largeImageLayout.setVisibility(0);
        }
        ImageLoader.getInstance().displayImage(activity.card.getQrCodeImageUrl(), activity.cardImage, activity.activityId, 0x7f0200f9, "");
        activity.cardImage.setOnClickListener(new CardImageClickListener(this, card));
        // The inflated root is added at index 0 and is also the returned page object.
        container.addView(cardView, 0);
        return cardView;
    }

    final MyCardActivity activity;
}
