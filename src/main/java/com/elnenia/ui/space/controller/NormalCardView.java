/*
 * Builds a card from the top_normal_card layout, fills its icon, title and badge from XML
 * attributes, and relays clicks on the whole card to an OnCardClickListener. The click listener is
 * created with the view and reads clickCallback only when a click happens, so setClickCallback
 * works whether it is called before or after inflation.
 */
package com.elnenia.ui.space.controller;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;

public class NormalCardView extends RelativeLayout {

    private ImageView iconView;

    private TextView titleView;

    private String titleText;

    private ImageView badgeView;

    private Drawable iconDrawable;

    private int badgeVisibility;

    /**
     * Package-private so NormalCardClickListener can read it; while it is null, clicks are
     * ignored.
     */
    OnCardClickListener clickCallback;

    private OnClickListener clickListener = new NormalCardClickListener(this);

    public NormalCardView(Context context) {
        this(context, null);
    }

    public NormalCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater factory = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        factory.inflate(R.layout.top_normal_card, this, true);

        titleView = (TextView) findViewById(R.id.normalCardTitle);
        iconView = (ImageView) findViewById(R.id.cardIcon);
        badgeView = (ImageView) findViewById(R.id.cardBadge);

        this.setOnClickListener(clickListener);
        this.setBackgroundResource(R.drawable.rsrc_shadow_cs);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.normalCardViewAttrs);

        // Index 2 of the styleable array holds the badge visibility, which is passed straight to
        // setVisibility; without the attribute it defaults to 0, which is View.VISIBLE.
        badgeVisibility = a.getInt(2, 0);
        badgeView.setVisibility(badgeVisibility);

        iconDrawable = a.getDrawable(0);
        // Without an icon attribute, the icon view is removed from the layout instead of being
        // left empty.
        if (iconDrawable != null) {
            iconView.setImageDrawable(iconDrawable);
        } else {
            iconView.setVisibility(View.GONE);
        }

        titleText = a.getString(1);
        if (titleText != null) {
            titleView.setText(titleText);
        }

        a.recycle();
    }

    public final void setTitle(String title) {
        this.titleView.setText(title);
    }

    public final void setClickCallback(OnCardClickListener clickCallback) {
        this.clickCallback = clickCallback;
    }

}
