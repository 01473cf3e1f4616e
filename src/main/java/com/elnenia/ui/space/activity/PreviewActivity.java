/*
 * Shows one image full screen, loaded asynchronously from the "url" intent extra, with save and
 * back buttons in the top bar. onCreate shows the loading layout and asks the ImageLoader
 * singleton for the image, passing the activity as its LoadListener. Either onSuccess or onFailure
 * then hides the loading layout and shows the image view, holding either the fitted bitmap or the
 * loadfail drawable.
 */
package com.elnenia.ui.space.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.LoadListener;

/**
 * 预览图片界面。
 */
public class PreviewActivity extends BaseActivity implements LoadListener {
	/**
	 * 显示图片的组件
	 */
	private ImageView imageView;
	/**
	 * 保存图片的按钮
	 */
	private View rightButton;
	/**
	 * 保存图片的对象。
	 */
	private Bitmap bitmap;
	/**
	 * 保存按钮的监听对象。
	 */
	private OnClickListener rightClickListener = new PreviewSaveClickListener(this);
	/**
	 * Set in onSuccess to the local file the loader produced, not to the requested url; null until
	 * a load succeeds.
	 */
	String currentUrl;
	/**
	 * Empty unless the intent carries a non-empty "type"; handed to loadImage as is.
	 */
	private String type = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_back_image_view);

		imageView = (ImageView) findViewById(R.id.page_image);
		ZhimaTopbar topbar = (ZhimaTopbar) findViewById(R.id.topbar);
		RelativeLayout rightView = (RelativeLayout) View.inflate(this, R.layout.ui_space_topbar_right, null);
		LinearLayout leftView = (LinearLayout) View.inflate(this, R.layout.ui_common_topbar_general_left, null);
		topbar.setRightView(rightView);
		topbar.setLeftView(leftView);
		topbar.findViewById(R.id.left_back).setOnClickListener(new PreviewCloseClickListener(this));
		((ImageView) topbar.findViewById(R.id.right_image)).setImageResource(R.drawable.photo_gallery_save);
		rightButton = topbar.findViewById(R.id.right_view);
		rightButton.setOnClickListener(rightClickListener);
		topbar.findViewById(R.id.right_view).setVisibility(View.VISIBLE);
		TextView titleView = (TextView) topbar.findViewById(R.id.title);
		titleView.setText(R.string.label_photo_counter);
		// Stays visible until one of the two LoadListener callbacks hides it.
		findViewById(R.id.pageLoadingLayout).setVisibility(View.VISIBLE);
		String url = getIntent().getStringExtra("url");
		String t = getIntent().getStringExtra("type");
		if (!TextUtils.isEmpty(t)) {
			this.type = t;
		}
		getApplicationContext();
		ImageLoader.getInstance().loadImage(url, type, this);
	}

	@Override
	public final void onSuccess(String identifier, String file) {
		View view = findViewById(R.id.pageLoadingLayout);
		view.setVisibility(View.GONE);
		// The bitmap can be null even after a successful load, and the else branch then shows the
		// loadfail image so the view is never left blank.
		bitmap = BitmapUtils.loadFittedBitmap(this, file);
		this.currentUrl = file;
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			imageView.setVisibility(View.VISIBLE);
		} else {
			imageView.setImageResource(R.drawable.loadfail);
			imageView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onFailure(String identifier, String message) {
		View view = findViewById(R.id.pageLoadingLayout);
		view.setVisibility(View.GONE);
		// Failure sets only the fallback image; bitmap and currentUrl keep their earlier values,
		// which are null if nothing has loaded.
		imageView.setImageResource(R.drawable.loadfail);
		imageView.setVisibility(View.VISIBLE);
	}

}
