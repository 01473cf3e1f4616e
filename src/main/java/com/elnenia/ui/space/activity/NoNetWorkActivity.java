/*
 * Shows a network error screen. It inflates the layout, sets the title bar through TitleBarHelper,
 * and puts the text from the activity_extra intent extra into the message view. The top bar's
 * right slot gets a visible refresh icon whose clicks go to NoNetworkCopyClickListener.
 */
package com.elnenia.ui.space.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.TitleBarHelper;

/**
 * The Class NoNetWorkActivity.
 */
public class NoNetWorkActivity extends BaseActivity {

    /** The message. */
    String message;

    /** The message text view. */
    private TextView messageView;

    /** The retry click listener. */
    private View.OnClickListener retryClickListener = new NoNetworkCopyClickListener(this);

    /** The root view. */
    private View rootView;

    /** The sub tip text view. */
    private TextView subTipView;

    /** The tip text view. */
    private TextView tipView;

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated by hand and kept in rootView so the child views are found from it.
        this.rootView = View.inflate(this, R.layout.layout_no_network, null);
        this.setContentView(this.rootView);
        TitleBarHelper.setup(this, "网络异常", 8, null);
        this.messageView = (TextView) this.rootView.findViewById(R.id.message);
        this.tipView = (TextView) this.rootView.findViewById(R.id.tip);
        this.subTipView = (TextView) this.rootView.findViewById(R.id.tip_1);

        final ZhimaTopbar zhimaTopbar = this.getTopbar();
        // The right slot is made visible first, and the inflated action layout then replaces its
        // content.
        zhimaTopbar.setRightVisible(true);
        View rightActionView = View.inflate(this, R.layout.layout_top_bar_right_action, null);
        zhimaTopbar.setRightView(rightActionView);
        RelativeLayout rightActionLayout = (RelativeLayout) rightActionView.findViewById(R.id.button_layout);
        ImageView actionIcon = (ImageView) rightActionView.findViewById(R.id.action_icon);
        rightActionLayout.setVisibility(View.VISIBLE);
        actionIcon.setImageResource(R.drawable.icon_refresh);
        rightActionLayout.setOnClickListener(this.retryClickListener);
        // A missing extra leaves the message null, and setText(null) shows no text.
        this.message = this.getIntent().getStringExtra("activity_extra");
        this.messageView.setText(this.message);
    }

}
