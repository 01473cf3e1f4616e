/*
 * Lets the user page through one album's photos taken from ProfileCache, starting at the
 * "position" extra. PhotoPagerAdapter supplies the pages; the static helpers showCurrentPhoto and
 * getCurrentPhoto take the activity as an argument and read its package-private fields such as
 * pager, photos, type, bitmapCache and countView. showCurrentPhoto draws the current page from
 * bitmapCache or hands it to ImageLoader with a PhotoLoadListener, and updates the position
 * counter. The album's owner also gets a second top-bar button wired to deleteListener.
 */
package com.elnenia.ui.usercenter.data.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.memory.MemoryCache;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.AlbumPhoto;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ImageLoader;

import java.util.ArrayList;

/**
 * Pages through one album's photos in a ViewPager. Decoded bitmaps are kept in a MemoryCache that
 * is cleared in onDestroy.
 */
public class AlbumPreviewActivity extends BaseActivity {
    protected static final String TAG = AlbumPreviewActivity.class
            .getSimpleName();
    ViewPager pager;
    ArrayList<AlbumPhoto> photos;
    ProfileCache profileCache;
    private long albumId;
    private PhotoPagerAdapter pagerAdapter;
    /**
     * Stays "" unless the "type" extra is non-empty; it is passed with each URL both to build the
     * cache key and to load the image.
     */
    String type = "";
    TextView countView;
    boolean photoChanged = false;
    /**
     * Decoded once in onCreate from a drawable resource.
     */
    Bitmap placeholderBitmap;
    MemoryCache bitmapCache;
    /**
     * photos is the list returned by this object's getItems, and the counter's total is read from
     * it.
     */
    PagedList<AlbumPhoto> albumList;

    private View.OnClickListener uploadListener = new PhotoActionListener(this);

    private View.OnClickListener deleteListener = new DeletePhotoListener(this);

    static void markPhotoChanged(AlbumPreviewActivity activity, boolean changed) {
        activity.photoChanged = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_photo);

        ZhimaTopbar zhimatopbar = getTopbar();
        RelativeLayout albumRight = (RelativeLayout) View.inflate(this,
                R.layout.title_albumrightpanel_layout, null);
        LinearLayout back = (LinearLayout) View.inflate(this,
                R.layout.title_back_layout, null);
        zhimatopbar.setRightView(albumRight);
        zhimatopbar.setLeftView(back);
        zhimatopbar.findViewById(R.id.back).setOnClickListener(
                new PreviewBackListener(this));
        zhimatopbar.findViewById(R.id.right_btn).setOnClickListener(
                uploadListener);
        ((ImageView) zhimatopbar.findViewById(R.id.right_imageview_action))
                .setImageResource(R.drawable.topbar_done_icon);
        zhimatopbar.findViewById(R.id.right_btn).setVisibility(View.VISIBLE);
        zhimatopbar.findViewById(R.id.right_btn).setVisibility(View.VISIBLE);
        countView = (TextView) zhimatopbar.findViewById(R.id.title_contetnview);
        countView.setText(R.string.count_initial);

        profileCache = ProfileCache.getInstance(this);
        bitmapCache = new MemoryCache();
        placeholderBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.picture_default);
        pager = (ViewPager) findViewById(R.id.pager);
        Intent i = getIntent();
        // albumId falls back to -1 and the start position to 0 when the extras are missing.
        albumId = i.getLongExtra("activity_extra", -1);
        int initialPosition = i.getIntExtra("position", 0);
        String tType = i.getStringExtra("type");
        if (!TextUtils.isEmpty(tType)) {
            type = tType;
        }
        albumList = profileCache.getItems(albumId);
        photos = albumList.getItems();
        // The pager needs its adapter before setCurrentItem; a position past the end is ignored,
        // so position 5 with 3 photos stays on page 0.
        refreshPager();
        if (photos.size() > initialPosition) {
            pager.setCurrentItem(initialPosition);
        }
        pager.setOnPageChangeListener(new PageChangeListener(this));
        pager.getViewTreeObserver().addOnGlobalLayoutListener(
                new LayoutReadyListener(this));
        
        // Only the album's owner gets the second button wired to deleteListener.
        if (profileCache.isCurrentUser(albumId)) {
            ZhimaTopbar topbar = getTopbar();
            topbar.findViewById(R.id.right_deletepnael_btn).setOnClickListener(deleteListener);
            ((ImageView) topbar.findViewById(R.id.right_delepnael_image))
                    .setImageResource(R.drawable.download);
            topbar.findViewById(R.id.right_deletepnael_btn).setVisibility(View.VISIBLE);
        }
    }

    // Shows the current page's image from the cache or starts loading it, then updates the counter.
    static void showCurrentPhoto(AlbumPreviewActivity activity) {
        int currentItem = activity.pager.getCurrentItem();
        // The page view is looked up by an id equal to its position, so each page needs that id;
        // when none is found neither the image nor the counter is updated.
        View view = activity.pager.findViewById(activity.pager.getCurrentItem());
        if (view != null && activity.photos.size() > currentItem) {
            String url = activity.photos.get(currentItem).getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                // The same URL and type produce the key used to look up the decoded bitmap.
                String cachePath = ImageLoader.getInstance().resolveLocalKey(url, activity.type);
                Bitmap bitmap = activity.bitmapCache.get(cachePath);
                if (bitmap != null) {
                    view.findViewById(R.id.load).setVisibility(View.GONE);
                    ImageView imageView = (ImageView) view.findViewById(R.id.pohto_content);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(bitmap);
                } else {
                    // On a cache miss the load indicator is shown and PhotoLoadListener receives
                    // the page view to fill.
                    view.findViewById(R.id.load).setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadImage(url, activity.type,
                            new PhotoLoadListener(activity, view));
                }
            }
            // With page index 2 of 5 photos the counter shows the label followed by " 3/5".
            activity.countView.setText(activity.getString(R.string.count_initial) + " "
                    + (currentItem + 1) + "/" + activity.albumList.getItems().size());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bitmapCache != null) {
            bitmapCache.clear();
        }
    }

    final void refreshPager() {
        // The first call creates and attaches the adapter; later calls hand it the current photos
        // list and notify it.
        if (pagerAdapter == null) {
            pagerAdapter = new PhotoPagerAdapter(this, this, photos);
            pager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setItems(photos);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    static AlbumPhoto getCurrentPhoto(AlbumPreviewActivity activity) {
        int currentItem = activity.pager.getCurrentItem();
        // Returns null when the current index is beyond the list, as with an empty album.
        return activity.photos.size() > currentItem ? activity.photos.get(currentItem) : null;
    }
}
