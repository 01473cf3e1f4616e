/*
 * Shows the images of a diary entry's cached replies in a swipeable ViewFlow, starting at the
 * position passed in the intent. The reply list comes only from DiaryManager's cache for the extra
 * id; no request is made here.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.CommentItem;
import com.elnenia.data.model.PagedList;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ViewFlow;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.space.adapter.SpaceImagePagerAdapter;

public class SpaceImageShowInfoActivity extends BaseActivity {
    private ViewFlow viewFlow;
    private SpaceImagePagerAdapter pagerAdapter;
    private PagedList<CommentItem> listResult;
    private DiaryManager diaryManager;
    private int position = 0;

    /**
     * Built once with this activity and handed to the pager adapter in onCreate.
     */
    private View.OnClickListener clickListener = new SpaceImageShowInfoPreviewListener (this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spaceimageshowinfo);
        ZhimaTopbar topbar = (ZhimaTopbar) this.findViewById(R.id.zhima_title_bar);
        topbar.setLeftView((LinearLayout) View.inflate(this, R.layout.view_titlebar_left, null));
        topbar.findViewById(R.id.down_right_btn).setOnClickListener(new SpaceImageShowInfoCloseListener (this));
        ((TextView) topbar.findViewById(R.id.title_text)).setText("图片展示");
        viewFlow = (ViewFlow) findViewById(R.id.viewflow);
        Intent intent = getIntent();
        long extraId = intent.getLongExtra("activity_extra", -1);
        // Defaults to 0, the first image, when the intent carries no position.
        position = intent.getIntExtra("position", 0);
        diaryManager = DiaryManager.getInstance(this);
        listResult = diaryManager.getReplies(extraId);
        // The adapter gets the click listener before viewFlow receives it together with the start
        // position.
        pagerAdapter = new SpaceImagePagerAdapter(this, R.layout.listitem_zmobject_pictrue_image, listResult.getItems());
        pagerAdapter.setClickListener(clickListener);
        viewFlow.setAdapter(pagerAdapter, position);
    }

}
