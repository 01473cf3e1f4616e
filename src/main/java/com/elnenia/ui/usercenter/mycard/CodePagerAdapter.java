/*
 * Builds each page of the code pager from the my_card_page layout. It hides the large card section
 * and shows only the header code image, whose background drawable is chosen by the space kind of
 * the entry in activity.cards at that position. It writes the views it looks up into
 * MyCodeActivity fields, which therefore refer to the last page built. It also records each page's
 * image view in pageViews by position.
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

import com.elnenia.R;
import com.elnenia.data.model.SpaceEntry;
import com.elnenia.ui.common.view.ZmVpAdapter;

import java.util.List;

final class CodePagerAdapter extends ZmVpAdapter<SpaceEntry>
{

    CodePagerAdapter(MyCodeActivity activity, Context context,
    List<SpaceEntry> list, int dotOffset, int dotColor)
    {
        super(context, list, 1, 100);
        this.activity = activity;
    }

    @Override
    public final Object createItem(ViewGroup container, SpaceEntry data, int position)
    {
        FrameLayout cardMain = (FrameLayout)View.inflate(activity, R.layout.my_card_page, null);
        activity.cardContainer = (RelativeLayout)cardMain.findViewById(R.id.lin_all_view);
        activity.cardLayoutOne = (LinearLayout)cardMain.findViewById(R.id.lin_mycode_add_lay);
        activity.cardMainView = (ImageView)cardMain.findViewById(R.id.img_mycode_add_code);
        activity.cardContainer.setVisibility(View.GONE);
        activity.cardLayoutOne.setVisibility(View.VISIBLE);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        MyCodeActivity.adjustCardLayout(activity, width, true);
        // activity.cards must hold an entry for every pager position. Kinds other than 5 to 8
        // leave the image with the background from its layout.
        int cardTypeValue = activity.cards.get(position).getSpaceIntroduction().getSpaceKind();
        if(7 == cardTypeValue)
            activity.cardMainView.setBackgroundResource(R.drawable.code_bg_card);
        else
        if(6 == cardTypeValue)
            activity.cardMainView.setBackgroundResource(R.drawable.code_bg_reputation);
        else
        if(5 == cardTypeValue)
            activity.cardMainView.setBackgroundResource(R.drawable.code_bg_couples);
        else
        if(8 == cardTypeValue)
            activity.cardMainView.setBackgroundResource(R.drawable.code_bg_pet);
        // Keyed by position, so rebuilding a page replaces its earlier entry.
        activity.pageViews.put(position, activity.cardMainView);
        cardMain.setOnClickListener(new CodeItemClickListener(this, position));
        container.addView(cardMain, 0);
        return cardMain;
    }

    final MyCodeActivity activity;
}
