/*
 * Sharing step shown after a card is saved: onCreate loads the card for the space id and type
 * given in the intent and, if found, wires the topbar and two buttons; if not, it finishes with a
 * toast. The share button opens the card's space via MyCardShareCityListener, and the search
 * button calls startRetrieval through MyCardShareSearchListener. startRetrieval launches
 * RetrievalResultActivity with the stored city and a city id, resolving the id once and caching it
 * in cityId.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.prefs.PrefKey;
import com.elnenia.base.prefs.PreferenceStore;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.cache.RegionService;
import com.elnenia.data.model.City;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.CityPickerPopup;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.retrieval.activity.RetrievalResultActivity;

import java.util.ArrayList;

/**
 * 我的名片：分享
 */
public class MyCardShareActivity extends BaseActivity {
    /**
     * Null when no diary matches, in which case onCreate finishes early.
     */
    ZmObject card;
    /**
     * Also used by startRetrieval as the city picker's anchor view.
     */
    Button shareButton;
    private Button searchButton;
    private View.OnClickListener topbarListener = new CardShareClickListener(this);
    private View.OnClickListener shareListener = new MyCardShareCityListener(this);
    private View.OnClickListener searchListener = new MyCardShareSearchListener(this);

    /**
     * cityName is the stored current province, or 北京市 when none is stored. cityId starts at -1 and
     * is only changed by the city picker in startRetrieval.
     */
    String cityName;
    long cityId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zm_card_share);

        // An empty stored value is replaced by 北京市 and written back, so later reads find it.
        this.cityName = PreferenceStore.getString(this, PrefKey.CURRENT_PROVINCE, "");
        if (TextUtils.isEmpty(this.cityName)) {
            this.cityName = "北京市";
            PreferenceStore.putString(this, PrefKey.CURRENT_PROVINCE, this.cityName);
        }

        // Extras come from MyCardEditRequestCallback; -1 is used when one is missing.
        long spaceId = getIntent().getLongExtra("activity_extra", -1);
        int spaceType = getIntent().getIntExtra("activity_extra2", -1);

        this.card = DiaryManager.getInstance(this).findDiary(spaceId, spaceType);
        if (this.card != null) {
            ZhimaTopbar topbar = getTopbar();
            LinearLayout l = (LinearLayout) View.inflate(this, R.layout.zm_space_card_topbar_left, null);
            RelativeLayout r = (RelativeLayout) View.inflate(this, R.layout.zm_space_card_topbar_right_button, null);

            topbar.setRightView(r);
            topbar.setLeftView(l);
            
            topbar.findViewById(R.id.zm_button_cancel).setOnClickListener(new MyCardShareFinishListener(this));
            r.findViewById(R.id.zm_button_right).setOnClickListener(this.topbarListener);
            ((ImageView)r.findViewById(R.id.zm_button_right_icon)).setImageResource(R.drawable.zm_share_finish_icon);
            r.findViewById(R.id.zm_button_right).setVisibility(View.VISIBLE);

            ((TextView) topbar.findViewById(R.id.zm_topbar_middle_view)).setText("分享");

            // 分享名片
            this.shareButton = (Button) findViewById(R.id.zm_card_share_send);
            // 搜索芝麻客
            this.searchButton = (Button) findViewById(R.id.zm_card_share_search);

            this.shareButton.setOnClickListener(this.shareListener);
            this.searchButton.setOnClickListener(this.searchListener);

        } else {
            // finish is requested before the toast; the toast still shows because finish does not
            // stop this method.
            finish();
            ToastUtil.show(this, R.string.zm_space_no_my_space_card);
        }
    }

    static void startRetrieval(MyCardShareActivity activity, boolean isCoupon, int searchKind, long spaceKindId, String typeName) {
        Intent i = new Intent(activity, RetrievalResultActivity.class);
        // Fixed extras: search kind 7, kind id -1, coupon false, plus the stored cityName and the
        // typeName argument.
        i.putExtra("mSearchKind", 7);
        i.putExtra("spacekindId", -1l);
        i.putExtra("cityName", activity.cityName);
        i.putExtra("typeName", typeName);
        i.putExtra("isCoupon", false);

        // A cached city id skips the picker entirely.
        if (activity.cityId != -1) {
            i.putExtra("mCityId", activity.cityId);
        }
        else {
            // 弹出设置城市的框
            final CityPickerPopup cityPicker = new CityPickerPopup(activity, activity.shareButton, 1,
                    1, true);
            cityPicker.setTitle(R.string.zm_retrieval_search_city_title);
            cityPicker.setCities(RegionService.getInstance(activity).getRegions());
            cityPicker.setCityName(activity.cityName);
            City city = cityPicker.getSelectedCity();
            if (city != null) {
                activity.cityId = city.getId();
            }

            // Example: if regions are loaded but no city was selected, the first region's id is
            // sent; with no regions at all, -1 is sent.
            if (activity.cityId != -1) {
                i.putExtra("mCityId", activity.cityId);
            }
            else {
                // 如果没有设置的话，赋一个默认值
                ArrayList<City> regions = RegionService.getInstance(activity).getRegions();

                if (regions != null && regions.size() > 0) {
                    City c = regions.get(0);

                    i.putExtra("mCityId", c.getId());
                }
                else {
                    i.putExtra("mCityId", -1);
                }
            }
        }

        // The share screen closes once the retrieval screen is started.
        activity.startActivity(i);
        activity.finish();
    }
}
