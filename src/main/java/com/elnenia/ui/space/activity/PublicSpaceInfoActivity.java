/*
 * Shows a diary object's name, description and image, looked up in DiaryManager by the
 * "activity_extra" id. Tapping the image goes to PublicSpaceInfoPreviewListener. When the id is
 * unknown, a toast chooses its message by network state.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.network.NetworkStatus;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ImageLoader;

/**
 * Public Space Information UI Activity.
 */
public class PublicSpaceInfoActivity extends BaseActivity {
	/** Space Manager. */
	private DiaryManager spaceManager;
	/** UI Component: Icon. */
	private ImageView imageView;
	/** UI Component: Title. */
	private TextView titleView;
	/** UI Component: Subtitle. */
	private TextView subtitleView;
	/** Selected business. */
	ZmObject space;
	/** Preview Listener. */
	private OnClickListener imageClickListener = new PublicSpaceInfoPreviewListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.businessinfo);
		ZhimaTopbar topbar = (ZhimaTopbar) findViewById(R.id.topbar);
		topbar.setLeftView((LinearLayout) View.inflate(this, R.layout.ui_common_topbar_general_left, null));
		topbar.findViewById(R.id.left_back).setOnClickListener(new PublicSpaceInfoCloseListener(this));
		((TextView) topbar.findViewById(R.id.title)).setText(R.string.pub_space_info_title);
		subtitleView = (TextView) findViewById(R.id.txt_subtitle);
		imageView = (ImageView) findViewById(R.id.img_avatar);
		titleView = (TextView) findViewById(R.id.txt_title);
		spaceManager = DiaryManager.getInstance(this);
		Intent it = getIntent();
		long id = it.getLongExtra("activity_extra", -1L);
		space = spaceManager.getDiaryById(id);
		if (space != null) {
			titleView.setText(space.getName());
			subtitleView.setText(space.getDescription());
			// Hands the image url to the ImageLoader singleton for imageView, with businessdefault
			// as the default drawable; the activity id and the "l" argument are passed through
			// unchanged.
			ImageLoader.getInstance().displayImage(space.getImageUrl(), imageView, getActivityId(),
					R.drawable.businessdefault, "l");
			imageView.setVisibility(View.VISIBLE);
			imageView.setOnClickListener(imageClickListener);
		} else {
			// When connected, the object is reported missing and the activity stays open with
			// empty views; offline, a network error is shown and the activity finishes.
			if(NetworkStatus.isConnected()) {
				ToastUtil.show(this, R.string.err_hint_space_no_exits);
			} else {
				ToastUtil.show(this, R.string.msg_network_error);
				finish();
			}
		}
	}
}
