/*
 * Lays out a horizontal row of equal-width praise categories, each inflated from praise_item, and
 * keeps each category's label text in step with the counts. addItems must run first, because it
 * fills the PraiseItem-to-view map that appendToItem, showIncrement and refreshCounts search by
 * type. Each label shows the category label followed directly by its count, and clicks on a label
 * go to praiseListener. showIncrement also animates an increment marker and posts it to
 * hideHandler, which hides it later.
 */
package com.elnenia.ui.space.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.lookup.RatingCategories;
import com.elnenia.data.model.KindCounts;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PraiseView extends LinearLayout {

    /**
     * PraiseItem does not override equals, so keys are compared by identity and adding the same
     * type twice gives two entries; HashMap iteration does not follow insertion order.
     */
    private HashMap<PraiseItem, View> itemViews;

    private Context context;

    private Handler hideHandler = new PraiseHideHandler(this);

    OnPraiseClickListener praiseListener;

    public PraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setOrientation(HORIZONTAL);
        itemViews = new HashMap<PraiseItem, View>();
    }

    public PraiseView(Context context) {
        this(context, null);
    }

    /**
     * Returns this so that calls can be chained after construction.
     */
    public final PraiseView addItems(int... types) {
        int length = types.length;

        for (int i = 0; i < length; ++i) {
            int type = types[i];

            PraiseItem item = new PraiseItem(this);
            int labelRes = RatingCategories.getCategoryLabelRes(type);
            String label = context.getText(labelRes).toString();
            item.type = type;
            item.label = label;
            // A width of 0 with weight 1 splits the row equally among the items.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);

            View view = View.inflate(context, R.layout.praise_item, null);
            TextView labelView = (TextView) view.findViewById(R.id.labelView);

            // The last item in this call hides its separator line so no divider trails the row;
            // items added by earlier calls keep their separators.
            if (i == length - 1) {
                view.findViewById(R.id.praiseLine).setVisibility(View.GONE);
            }

            labelView.setText(label);
            labelView.setOnClickListener(new PraiseItemClickListener(PraiseView.this, item));
            addView(view, p);
            itemViews.put(item, view);
        }

        return this;
    }

    /**
     * Returns false when no item has the type; with duplicates, only the first entry found in map
     * order is updated. Example: label "A" and value 5 show "A5".
     */
    public final boolean appendToItem(int type, int value) {
        Set<Map.Entry<PraiseItem, View>> entryWalker = itemViews.entrySet();

        for (Map.Entry<PraiseItem, View> entryItem : entryWalker) {

            PraiseItem key = entryItem.getKey();

            if (key.type != type) {
                continue;
            }

            View itemView = entryItem.getValue();
            TextView labelView = (TextView) itemView.findViewById(R.id.labelView);
            labelView.setText(new StringBuilder(String.valueOf(key.label)).append(value).toString());
            return true;
        }

        return false;
    }

    public final void showIncrement(KindCounts counts, int type) {
        Set<Map.Entry<PraiseItem, View>> entryWalker = itemViews.entrySet();
        Iterator<Map.Entry<PraiseItem, View>> iterator = entryWalker.iterator();

        while (iterator.hasNext()) {
            Map.Entry<PraiseItem, View> entryItem = iterator.next();

            PraiseItem item = entryItem.getKey();

            if (item.type != type) {
                continue;
            }

            // The stored count is taken from counts and is not added to the previous value.
            item.count = counts.getCount(type);

            Animation animation = AnimationUtils.loadAnimation(context, R.anim.praise_increase_action);
            View itemView = entryItem.getValue();
            TextView labelView = (TextView) itemView.findViewById(R.id.labelView);
            TextView incrementView = (TextView) itemView.findViewById(R.id.incrementView);
            incrementView.setVisibility(View.VISIBLE);
            incrementView.startAnimation(animation);
            labelView.setText(new StringBuilder(String.valueOf(item.label)).append(item.count).toString());

            // Each call posts its own hide after 2000 ms, so calls made in quick succession can
            // hide a later increment early.
            Message message = new Message();
            message.obj = incrementView;
            hideHandler.sendMessageDelayed(message, 2000L);
            break;
        }
    }

    /**
     * Updates every item, duplicates included, from counts and rewrites its label.
     */
    public final void refreshCounts(KindCounts counts) {
        Set<Map.Entry<PraiseItem, View>> entryWalker = itemViews.entrySet();

        for (Map.Entry<PraiseItem, View> entryItem : entryWalker) {
            PraiseItem item = entryItem.getKey();
            View itemView = entryItem.getValue();
            TextView labelView = (TextView) itemView.findViewById(R.id.labelView);
            int count = counts.getCount(item.type);
            item.count = count;
            labelView.setText(new StringBuilder(String.valueOf(item.label)).append(count).toString());
        }
    }

    public final void setPraiseListener(OnPraiseClickListener listener) {
        praiseListener = listener;
    }
}
