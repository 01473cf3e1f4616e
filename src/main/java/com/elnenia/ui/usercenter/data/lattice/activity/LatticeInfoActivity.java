/*
 * Shows one profile's products as swipeable pages, reading both the profile and its product list
 * from the shared ProfileCache by the id passed in the intent. onCreate builds the topbar and
 * fills the pager through refreshPager. When the id belongs to the current user it adds extra left
 * and right actions, while the share action is shown for everyone. refreshPager runs again after
 * an OK result for request code 0, and getCurrentLattice gives the listeners the product on the
 * visible page.
 */
package com.elnenia.ui.usercenter.data.lattice.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.Product;
import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.usercenter.data.lattice.adapter.LatticePagerAdapter;

import java.util.List;

public class LatticeInfoActivity extends BaseActivity {
    protected static final String TAG = LatticeInfoActivity.class.getSimpleName();
    private long latticeId;
    private int startIndex;
    /**
     * Set in onCreate from ProfileCache.getInstance and used for the profile lookup, the product
     * list and the ownership check.
     */
    ProfileCache latticeManager;
    /**
     * These listeners are created with this activity when the field is initialised, but they are
     * attached only in updateTopbar.
     */
    private View.OnClickListener bottomClickListener = new ShareLatticeListener(this);
    private View.OnClickListener leftClickListener = new InfoMoreMenuListener(this);
    private View.OnClickListener rightClickListener = new EditLatticeClickListener(this);
    ViewPager pager;
    private LatticePagerAdapter pagerAdapter;
    /**
     * Cached page of products for latticeId; refreshPager reads its items on every call, so it
     * must be set before the first call.
     */
    private PagedList<Product> latticeData;
    List<Product> lattices;
    UserInfo lattice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lattice_lattice_info);
        ZhimaTopbar topbar = getTopbar();
        LinearLayout leftView = (LinearLayout) View.inflate(this, R.layout
                .include_topbar_back_with_title_layout_large, null);
        RelativeLayout rightView = (RelativeLayout) View.inflate(this, R.layout
                .include_topbar_more_layout, null);
        topbar.setRightView(rightView);
        topbar.setLeftView(leftView);

        topbar.findViewById(R.id.back_action).setOnClickListener(new InfoBackClickListener
                (this));
        TextView title = (TextView) topbar.findViewById(R.id.action_title);
        title.setText("格子铺展示");

        pager = (ViewPager) findViewById(R.id.pager);
        latticeManager = ProfileCache.getInstance(this);

        Intent intent = getIntent();
        // Missing extras fall back to -1 and are passed on unchanged.
        latticeId = intent.getLongExtra("activity_extra", -1L);
        startIndex = intent.getIntExtra("activity_extra2", -1);
        this.lattice = latticeManager.getProfile(latticeId);

        latticeData = latticeManager.getRelations(latticeId);
        // The pager gets an adapter only when the cache already holds products; with an empty list
        // no adapter is set.
        if (!latticeData.isEmpty()) {
            refreshPager();
            // Moves to the caller's page only if that page exists, e.g. startIndex 3 needs at
            // least 4 pages.
            if (pager.getAdapter().getCount() > startIndex) {
                pager.setCurrentItem(startIndex);
            }
        }
        if (latticeManager.isCurrentUser(latticeId)) {
            updateTopbar(true);
        } else {
            updateTopbar(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK rebuilds the pages, and it re-reads the items from
        // the same latticeData object rather than querying the cache again.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            refreshPager();
        }
    }

    /**
     * Creates the adapter on the first call and attaches the preview click listener once; later
     * calls hand the current items to the existing adapter and notify it.
     */
    final void refreshPager() {
        lattices = latticeData.getItems();
        if (pagerAdapter == null) {
            pagerAdapter = new LatticePagerAdapter(this, lattices);
            pagerAdapter.setClickListener(new PreviewImageClickListener(this));
            pager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setItems(lattices);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /** Returns the item shown on the current page, or null if there is none. */
    static Product getCurrentLattice(LatticeInfoActivity activity) {
        // The page index is checked against the list size, so an index past the end gives null
        // instead of an exception.
        int currentItem = activity.pager.getCurrentItem();
        return activity.lattices.size() > currentItem ? activity.lattices.get(currentItem) : null;
    }

    private void updateTopbar(boolean isCurrentUser) {
        ZhimaTopbar topbar = getTopbar();
        // The two owner-only actions are wired, given their images and made visible only for the
        // current user; the bottom share action is set up in both cases.
        if (isCurrentUser) {
            topbar.findViewById(R.id.left_more_action).setOnClickListener(leftClickListener);
            topbar.findViewById(R.id.right_more_action).setOnClickListener(rightClickListener);
            ImageView leftImageView = (ImageView) topbar.findViewById(R.id.left_action_image);
            ImageView rightImageView = (ImageView) topbar.findViewById(R.id.right_action_image);
            leftImageView.setImageResource(R.drawable.button_transparent_topbar_selector);
            rightImageView.setImageResource(R.drawable.button_black_topbar_selector);
            topbar.findViewById(R.id.left_more_action).setVisibility(View.VISIBLE);
            topbar.findViewById(R.id.right_more_action).setVisibility(View.VISIBLE);
        }
        topbar.findViewById(R.id.bottom_more_action).setOnClickListener(bottomClickListener);
        ImageView dealImageView = (ImageView) topbar.findViewById(R.id.deal_action_image);
        dealImageView.setImageResource(R.drawable.button_share_selector);
        topbar.findViewById(R.id.bottom_more_action).setVisibility(View.VISIBLE);
    }
}
