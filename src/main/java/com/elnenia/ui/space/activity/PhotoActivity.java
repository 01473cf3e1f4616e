/*
 * Shows the replies of one diary entry as a swipeable photo gallery that opens at a given index,
 * with save and close buttons in the top bar. onCreate reads the entry id, the start index and the
 * scale type from the intent, takes the cached replies from DiaryManager and hands their items to
 * a GalleryAdapter on the ZMGallery. Selection changes go to PhotoSpinnerSelectListener, and
 * updateCounter rewrites the title as "index n/total". The adapter's cache is cleared on every
 * pause, and the adapter reference is dropped on destroy.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.CommentItem;
import com.elnenia.data.model.PagedList;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.GalleryAdapter;
import com.elnenia.ui.common.view.ZMGallery;
import com.elnenia.ui.common.view.ZhimaTopbar;

import java.util.ArrayList;

public class PhotoActivity extends BaseActivity {
	private ArrayList<CommentItem> photos;
	PagedList<CommentItem> photoResult;
	GalleryAdapter adapter;
	ZMGallery gallery;
	/**
	 * Empty unless the intent carries a non-empty "imageScaleType"; passed unchanged to the
	 * adapter.
	 */
	String scaleType = "";
	private long activityId;
	private int position;
	TextView counterView;
	private OnClickListener rightClickListener = new PhotoSaveClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_photo_view);
		ZhimaTopbar topbar = (ZhimaTopbar) findViewById(R.id.topbar);
		RelativeLayout rightView = (RelativeLayout) View.inflate(this, R.layout.ui_space_topbar_right, null);
		LinearLayout leftView = (LinearLayout) View.inflate(this, R.layout.ui_common_topbar_general_left, null);
		topbar.setRightView(rightView);
		topbar.setLeftView(leftView);
		topbar.findViewById(R.id.left_back).setOnClickListener(new PhotoCloseClickListener(this));
		((ImageView) topbar.findViewById(R.id.right_image)).setImageResource(R.drawable.photo_gallery_save);
		topbar.findViewById(R.id.right_view).setOnClickListener(rightClickListener);
		topbar.findViewById(R.id.right_view).setVisibility(View.VISIBLE);
		counterView = (TextView) topbar.findViewById(R.id.title);
		counterView.setText(R.string.label_photo_counter);
		gallery = (ZMGallery) findViewById(R.id.galleryPhotoView);
		Intent intent = getIntent();
		// -1 is the fallback id when the caller sent none, and it is passed straight to
		// getReplies.
		activityId = intent.getLongExtra("activity_extra", -1L);
		position = intent.getIntExtra("activity_position", 0);
		String type = intent.getStringExtra("imageScaleType");
		if (!TextUtils.isEmpty(type)) {
			scaleType = type;
		}
		DiaryManager dataManager = DiaryManager.getInstance(this);
		photoResult = dataManager.getReplies(activityId);
		photos = photoResult.getItems();
		adapter = new GalleryAdapter(this, photos, scaleType);
		gallery.setAdapter(adapter);
		// The guard keeps an out-of-range index from being selected: with 3 photos and position 5,
		// the gallery keeps its default item.
		if (photos.size() > position) {
			gallery.setSelection(position);
		}
		gallery.setOnItemSelectedListener(new PhotoSpinnerSelectListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		if (adapter != null)
			adapter.clearCache();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			adapter = null;
		}
	}

	/**
	 * Shows the position of the selected photo in the title.
	 */
	static void updateCounter(PhotoActivity activity, int position) {
		// position is zero-based, so the shown index is position + 1: position 2 of 5 items gives
		// the label followed by " 3/5". The total is read from photoResult on each call, not from
		// the photos field.
		activity.counterView.setText(activity.getString(R.string.label_photo_index) + " " + (position + 1) + "/"
				+ activity.photoResult.getItems().size());
	}
}
