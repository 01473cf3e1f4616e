/*
 * Builds a two-tab container in which the first tab hosts the personal data screen and the second
 * hosts the watchdog main screen. The launching intent's userId, isMyself and isMyfriend extras
 * are copied into the first tab's intent, with -1 and false as defaults when they are absent. Each
 * tab gets its own indicator, inflated from the same layout. Both specs are added only after they
 * are complete, and the personal data tab is added first, so it is the tab shown at start.
 */
package com.elnenia.ui.usercenter.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.ui.usercenter.watchdog.activity.WatchdogMainActivity;

public class PersonalCenterMainActivity extends TabActivity implements TabHost.OnTabChangeListener {

    private TabHost tabHost;
    private TextView tabIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center_main);
        tabHost = getTabHost();
        TabHost.TabSpec screenSpec = tabHost.newTabSpec("1");
        Intent personalIntent = new Intent(this, PersonalDataActivity.class);
        personalIntent.putExtra("userId",
                getIntent().getLongExtra("userId", -1));
        personalIntent.putExtra("isMyself",
                getIntent().getBooleanExtra("isMyself", false));
        personalIntent.putExtra("isMyfriend",
                getIntent().getBooleanExtra("isMyfriend", false));
        screenSpec.setContent(personalIntent);
        tabIndicator = (TextView) View.inflate(this, R.layout.personal_center_tab_indicator,
                null);
        tabIndicator.setGravity(Gravity.CENTER);
        tabIndicator.setText(R.string.tab_personal_data);
        screenSpec.setIndicator(tabIndicator);

        TabHost.TabSpec homeSpec = tabHost.newTabSpec("2");
        Intent homeIntent = new Intent(this, WatchdogMainActivity.class);
        homeIntent.putExtra("activity_extra",
                1001);
        homeSpec.setContent(homeIntent);
        // A new view is inflated here rather than reusing the first one, because one view can have
        // only one parent; afterwards the field holds the second tab's indicator.
        tabIndicator = (TextView) View.inflate(this, R.layout.personal_center_tab_indicator,
                null);
        // Only the second indicator gets this background, so the first keeps whatever its layout
        // gives it.
        tabIndicator.setBackgroundResource(R.drawable.personal_center_tab_bg);
        tabIndicator.setGravity(Gravity.CENTER);
        tabIndicator.setText(R.string.tab_personal_center);
        homeSpec.setIndicator(tabIndicator);

        tabHost.addTab(screenSpec);
        tabHost.addTab(homeSpec);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sets fade animations for the transition that follows pausing, such as when another
        // screen opens over this one or this one closes.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    /**
     * Tab changes trigger no action.
     */
    @Override
    public void onTabChanged(String tabId) {
    }
}
