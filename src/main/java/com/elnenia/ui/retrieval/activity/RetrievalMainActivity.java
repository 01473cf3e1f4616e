/*
 * Shows the search home grid, a fixed set of nine cells with the same order in the title and icon
 * tables. A tap goes to RetrievalMainItemClickListener, which gets this activity.
 * openRetrievalResult starts the result screen with the extras that RetrievalResultActivity reads.
 */
package com.elnenia.ui.retrieval.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.ui.activity.BaseActivity;

/**
 * 搜索首页：九宫格，每格进入一类空间或优惠的搜索结果，最后一格为关于我们
 */
public class RetrievalMainActivity extends BaseActivity
{

    /** 九个格子的名称和图标，顺序与RetrievalMainItemClickListener的位置一致 */
    static final int[] CELL_TITLES = {
        R.string.retrieval_cell_card, R.string.retrieval_cell_organization, R.string.retrieval_cell_wedding,
        R.string.retrieval_cell_pet, R.string.retrieval_cell_business, R.string.retrieval_cell_public,
        R.string.retrieval_cell_idol, R.string.retrieval_cell_coupon, R.string.title_about_us
    };
    /**
     * Must match CELL_TITLES in length and order: getCount uses the title count, and getView takes
     * the icon at the same index.
     */
    static final int[] CELL_ICONS = {
        R.drawable.retrieval_cell_card, R.drawable.retrieval_cell_organization, R.drawable.retrieval_cell_wedding,
        R.drawable.retrieval_cell_pet, R.drawable.retrieval_cell_business, R.drawable.retrieval_cell_public,
        R.drawable.retrieval_cell_idol, R.drawable.retrieval_cell_coupon, R.drawable.retrieval_cell_about
    };

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.retrieval_main);
        GridView gridview = (GridView)findViewById(R.id.gv_retrieval_main_gridview);
        gridview.setAdapter(new CellAdapter());
        gridview.setOnItemClickListener(new RetrievalMainItemClickListener(this));
        findViewById(R.id.retrieval_main_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
    }

    /**
     * 打开搜索结果页
     */
    final void openRetrievalResult(boolean isCoupon, int retrievalType, long id, String title)
    {
        // mCityId and cityName are not sent, so the result screen starts with area -1 and its
        // default area label.
        Intent intent = new Intent(this, RetrievalResultActivity.class);
        intent.putExtra("mSearchKind", retrievalType);
        intent.putExtra("spacekindId", id);
        intent.putExtra("typeName", title);
        intent.putExtra("isCoupon", isCoupon);
        startActivity(intent);
    }

    final class CellAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            return CELL_TITLES.length;
        }

        @Override
        public Object getItem(int i)
        {
            // Each item is its title's string resource id, boxed.
            return Integer.valueOf(CELL_TITLES[i]);
        }

        @Override
        public long getItemId(int i)
        {
            // Item ids are just grid positions, 0 to 8.
            return (long)i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewgroup)
        {
            // Reuses a recycled cell when there is one; both fields are set every time, so no
            // stale icon or title stays.
            if (view == null)
                view = View.inflate(RetrievalMainActivity.this, R.layout.retrieval_main_item, null);
            ((ImageView)view.findViewById(R.id.img_retrievalMain_retriItem_image)).setImageResource(CELL_ICONS[i]);
            ((TextView)view.findViewById(R.id.txt_retrievalMain_retriItem_title)).setText(CELL_TITLES[i]);
            return view;
        }
    }
}
