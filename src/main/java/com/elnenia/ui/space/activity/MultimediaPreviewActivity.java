/*
 * Pages through the images and videos of one space entry in a ViewPager. onCreate finds the entry
 * from the id and type extras, takes its images from DataManager, builds the top bar and pager,
 * and jumps to the page given by the position extra. An unknown entry or an empty image list
 * closes the screen. updateControls keeps the page counter and the right-hand action button in
 * step with the current page, choosing icon and listener from the item's type and from whether the
 * user owns the entry. Static helpers let the listeners delete the current item, copy its cached
 * image to a new file, or reach a page fragment.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.file.FileUtils;
import com.elnenia.base.file.MediaStoreHelper;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.ContentImageType;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.SpaceContentImage;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ImageLoader;

import java.util.ArrayList;

/**
 * The Class MultimediaPreviewActivity.
 */
public class MultimediaPreviewActivity extends BaseActivity {

    /** The data service. */
    DataManager dataService;

    /** The image loader. */
    ImageLoader imageLoader;

    /** The media result. */
    PagedList<SpaceContentImage> mediaResult;

    /** The TAG. */
    static final String TAG = MultimediaPreviewActivity.class.getSimpleName();

    /** The action button. */
    private View actionButton;

    /** The action icon. */
    private ImageView actionIcon;

    /** The page indicator. */
    private TextView pageIndicator;

    /** The pager adapter. */
    MultimediaPagerAdapter pagerAdapter;

    /** The page change listener. */
    private ViewPager.OnPageChangeListener pageChangeListener = new MultimediaPageChangeListener(
            MultimediaPreviewActivity.this);

    /** The position. */
    private int position;

    /** The diary item. */
    private ZmObject spaceItem;

    /** view pager. */
    ViewPager viewPager;

    /** The download click listener. */
    private View.OnClickListener downloadClickListener = new MultimediaToggleClickListener(this);

    /** The save click listener. */
    private View.OnClickListener saveClickListener = new MultimediaMenuClickListener(this);

    /** The video click listener. */
    private View.OnClickListener videoClickListener = new MultimediaActionClickListener(this);

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.photo_pager_view);

        Intent intent = this.getIntent();
        long diaryId = intent.getLongExtra("activity_extra", -1);
        // A missing type extra passes -1 to findDiary unchanged.
        int type = intent.getIntExtra("activity_extra2", -1);
        // The starting page, 0 when the extra is absent.
        this.position = intent.getIntExtra("position", 0);
        this.spaceItem = DiaryManager.getInstance(this).findDiary(diaryId, type);
        boolean diaryExist = this.spaceItem != null;
        if (diaryExist) {
            this.imageLoader = ImageLoader.getInstance();
            this.dataService = DataManager.getInstance(this);
            // An empty result here makes refreshPages close the screen.
            this.mediaResult = this.dataService.getImages(this.spaceItem);
            final ZhimaTopbar zhimaTopbar = this.getTopbar();
            RelativeLayout rightActionView = (RelativeLayout) View.inflate(this,
                    R.layout.layout_top_bar_right_action, null);
            zhimaTopbar.setRightView(rightActionView);
            LinearLayout leftView = (LinearLayout) View.inflate(this, R.layout.layout_top_bar_left_arrow, null);
            zhimaTopbar.setLeftView(leftView);

            View rightFavorite = zhimaTopbar.findViewById(R.id.btnLeft);
            rightFavorite.setOnClickListener(new MultimediaCloseClickListener(this));

            // The left arrow's text view serves as the page counter, for example 2/5.
            this.pageIndicator = (TextView) leftView.findViewById(R.id.txtLeftbtn);
            // These are looked up after setRightView, so they come from the inflated action
            // layout.
            this.actionIcon = (ImageView) zhimaTopbar.findViewById(R.id.action_icon);
            this.actionButton = zhimaTopbar.findViewById(R.id.button_layout);

            this.viewPager = (ViewPager) this.findViewById(R.id.pager);
            this.viewPager.setOnPageChangeListener(this.pageChangeListener);
            // refreshPages may finish the activity, but the lines below still run. pagerAdapter
            // then stays null, which skips the jump.
            this.refreshPages();
            int item = this.position;
            // A position past the end is ignored and the pager stays on page 0. For example,
            // position 5 with 5 items is out of range.
            if (this.pagerAdapter != null && this.pagerAdapter.getCount() > item) {
                this.viewPager.setCurrentItem(item);
                // Called again because refreshPages ran while the pager was still on page 0.
                this.updateControls();
            }
        } else {
            this.finish();
        }
    }

    /**
     * Gets the media item.
     * @param index the index
     * @return the media item
     */
    public SpaceContentImage getMediaItem(int index) {
        SpaceContentImage item = null;
        ArrayList<SpaceContentImage> subItems = this.mediaResult.getItems();
        // An index at or past the end gives null instead of throwing.
        if (subItems.size() > index) {
            item = subItems.get(index);
        }

        return item;
    }

    /**
     * Refresh pages.
     */
    final void refreshPages() {
        // An empty list closes the screen rather than showing an empty pager.
        if (this.mediaResult.isEmpty()) {
            this.finish();
        } else {
            // The adapter is built once. Later calls hand it the new list and notify it.
            if (this.pagerAdapter == null) {
                this.pagerAdapter = new MultimediaPagerAdapter(this, this.getSupportFragmentManager(),
                        this.mediaResult.getItems());
                this.viewPager.setAdapter(this.pagerAdapter);
            } else {
                this.pagerAdapter.setPhotos(this.mediaResult.getItems());
                this.pagerAdapter.notifyDataSetChanged();
            }

            this.updateControls();
        }

    }

    /**
     * Finds the fragment the pager adapter created for the given page.
     * @param activity the activity
     * @param position the page position
     * @return the page fragment, or null
     */
    static Fragment findPageFragment(MultimediaPreviewActivity activity, int position) {
        // The adapter keeps the fragments it has instantiated. Returns null if that page is not
        // built.
        return activity.pagerAdapter == null ? null : activity.pagerAdapter.getPage(position);
    }

    /**
     * Deletes the media item shown on the current page.
     * @param activity the activity
     */
    static void deleteCurrentMedia(MultimediaPreviewActivity activity) {
        // Does nothing when the current page has no item. The outcome goes to
        // MultimediaDeleteCallback.
        SpaceContentImage media = activity.getMediaItem(activity.viewPager.getCurrentItem());
        // The space kind, target id, item id and type identify the item for deleteMedia. The
        // callback also receives the item.
        if (media != null) {
            activity.dataService.deleteMedia(media.getSpaceKind(), media.getTargetId(), media.getId(),
                    media.getType(), new MultimediaDeleteCallback(activity, media));
        }
    }

    /**
     * Copies the cached image of the current page to a new file and registers it in the media store.
     * @param activity the activity
     */
    static void saveCurrentImage(MultimediaPreviewActivity activity) {
        // A missing item leaves the URL null, which counts as a failure below.
        SpaceContentImage media = activity.getMediaItem(activity.viewPager.getCurrentItem());
        String imageUrl;
        if (media != null) {
            imageUrl = media.getImageUrl();
        } else {
            imageUrl = null;
        }
        boolean saved;
        if (!TextUtils.isEmpty(imageUrl)) {
            // The path returned here is the source of the copy. Null means nothing can be saved.
            String cachedPath = activity.imageLoader.resolveLocalKey(imageUrl, "");
            if (cachedPath != null) {
                long currentTimeMillis = System.currentTimeMillis();
                // Names the file from the current time in milliseconds plus the URL's extension,
                // so a URL ending in jpg gives a name like <millis>.jpg.
                String fileName = currentTimeMillis + "." + FileUtils.getFileExtension(imageUrl);
                String targetPath = FileUtils.getPicturePath(fileName);
                // A null target path shows its own toast and is then followed by the failure toast
                // as well.
                if (targetPath != null) {
                    saved = FileUtils.copyFile(cachedPath, targetPath);
                    if (saved) {
                        // Only a successful copy is registered. The file name fills both of the
                        // first two text arguments, and the same millisecond time stamp is used.
                        MediaStoreHelper.insertImageWithDate(activity.getContentResolver(), fileName, fileName,
                                currentTimeMillis, FileUtils.getMimeType(imageUrl), targetPath);
                    }
                } else {
                    ToastUtil.show(activity, R.string.save_path_unavailable);
                    saved = false;
                }
            } else {
                saved = false;
            }
        } else {
            saved = false;
        }
        // Each path through this method ends in exactly one of these two toasts.
        if (saved) {
            ToastUtil.show(activity, R.string.save_image_success);
        } else {
            ToastUtil.showWithDuration(activity, R.string.save_image_failed, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Update controls.
     */
    final void updateControls() {
        // The counter is 1-based. For example, the third page of 7 items shows 3/7.
        int index = this.viewPager.getCurrentItem() + 1;
        int total = this.mediaResult.getItems().size();
        String pageIndex = String.format("%d/%d", index, total);
        this.pageIndicator.setText(pageIndex);
        SpaceContentImage media = this.getMediaItem(this.viewPager.getCurrentItem());
        if (media != null) {
            // Owners get a more-options icon on images and everyone else a download icon. A null
            // item, or a type other than IMAGE or VIDEO, leaves the button as it was.
            if (media.getType() == ContentImageType.IMAGE) {
                if (this.spaceItem.isOwner()) {
                    this.actionIcon.setImageResource(R.drawable.view_photo_more);
                    this.actionButton.setOnClickListener(this.saveClickListener);
                    this.actionButton.setVisibility(View.VISIBLE);
                } else {
                    this.actionIcon.setImageResource(R.drawable.view_photo_download);
                    this.actionButton.setOnClickListener(this.downloadClickListener);
                    this.actionButton.setVisibility(View.VISIBLE);
                }
            } else if (media.getType() == ContentImageType.VIDEO) {
                // For video, only owners see the button. For everyone else it is hidden.
                if (this.spaceItem.isOwner()) {
                    this.actionIcon.setImageResource(R.drawable.device_access_video_1);
                    this.actionButton.setOnClickListener(this.videoClickListener);
                    this.actionButton.setVisibility(View.VISIBLE);
                } else {
                    this.actionButton.setVisibility(View.GONE);
                }
            }
        }

    }
}
