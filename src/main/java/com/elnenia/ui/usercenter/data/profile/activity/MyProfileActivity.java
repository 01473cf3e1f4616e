/*
 * Shows a user's profile read from ProfileCache: the profile for the id passed as
 * "activity_extra", or the current user's profile when no id is passed. For the current user,
 * tapping the signature opens ProfileEditSignatureActivity. The text that screen returns is shown,
 * stored on the profile and sent through ProfileCache.updateProfile. That request's response lands
 * in onResponse, which reports only failure.
 */
package com.elnenia.ui.usercenter.data.profile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.lookup.GenderLookup;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.cache.RegionService;
import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ImageLoader;

import java.text.SimpleDateFormat;

public class MyProfileActivity extends BaseActivity {
	private static final String TAG = MyProfileActivity.class.getSimpleName();
	
	private ImageView avatarView;
	private TextView nicknameView;
	private TextView heightView;
	private TextView regionView;
	private TextView birthdayView;
	private TextView occupationView;
	private TextView typeView;
	private TextView educationView;
	private TextView signatureView;
	private UserInfo profile;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_profile);
		nicknameView = (TextView) findViewById(R.id.tv_item_mall_list_title);
		heightView = (TextView) findViewById(R.id.tv_profile_height);
		regionView = (TextView) findViewById(R.id.tv_my_profile_region);
		birthdayView = (TextView) findViewById(R.id.tv_profile_birthday);
		occupationView = (TextView) findViewById(R.id.tv_profile_occupation);
		typeView = (TextView) findViewById(R.id.tv_profile_type);
		educationView = (TextView) findViewById(R.id.tv_profile_education);
		avatarView = (ImageView) findViewById(R.id.im_item_lattice_list_img);
		signatureView = (TextView) findViewById(R.id.txt_signature);
		final ZhimaTopbar topbar = (ZhimaTopbar) findViewById(R.id.topbar);
		LinearLayout left = (LinearLayout) View.inflate(this,
				R.layout.left_topbar_cancel_btn, null);
		final RelativeLayout right = (RelativeLayout) View.inflate(this,
				R.layout.edit_send_rightview, null);
		topbar.setRightView(right);
		topbar.setLeftView(left);

		// The back handler is set on the left view only after that view is placed in the top bar,
		// because it is looked up through the top bar.
		topbar.findViewById(R.id.rl_lefttopView).setOnClickListener(
				new ProfileBackClickListener(this));
		TextView txt = (TextView) topbar
				.findViewById(R.id.tv_ztopbar_middle_title);
		txt.setText("详细资料");
		// -1 is the default when no id extra is given, and it selects the current user's profile
		// below.
		long userId = getIntent().getLongExtra("activity_extra", -1);
		if (userId != -1) {
			profile = ProfileCache.getInstance(this).getProfile(userId);
		} else {
			profile = ProfileCache.getInstance(this).getCurrentProfile();
		}
		nicknameView.setText(profile.getNickname());
		heightView.setText(GenderLookup.getLabel(profile.getGender()));
		String region = RegionService.getInstance(this).getRegionName(
				profile.getRegionId());
		String name = "";
		// This drops leading and trailing separators. split discards trailing empty parts and the
		// empty check swallows leading ones, so "-A-B-" becomes "A-B", while "A--B" stays as it
		// is.
		for (String item : region.split("-")) {
			if (TextUtils.isEmpty(name)) {
				name += item;
			} else {
				name += "-" + item;
			}
		}
		regionView.setText(name);
		// The pattern gives a four-digit year, a two-digit month and a two-digit day, joined by
		// hyphens.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String strBirthday = simpleDateFormat.format(profile.getBirthday());
		birthdayView.setText(strBirthday);
		occupationView.setText(profile.getOccupation());
		typeView.setText(profile.getBloodType() + "型");
		educationView.setText(profile.getEducation());
		signatureView.setText(profile.getSignature());
		// 自己的资料可以改个性签名
		if (ProfileCache.getInstance(this).isCurrentUser(profile.getUserId())) {
			findViewById(R.id.layout_signature).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Request code 0 is used here; onActivityResult checks only the result, not
					// the code.
					startActivityForResult(new Intent(MyProfileActivity.this, ProfileEditSignatureActivity.class), 0);
				}
			});
		}
		ImageLoader.getInstance().displayImage(profile.getAvatarUrl(),
				avatarView, getActivityId(), R.drawable.img_loading_failed,
				"100x100fc");
	}

	/**
	 * 新的个性签名("content")保存到服务器
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as a cancel, leaves the signature unchanged.
		if (resultCode == RESULT_OK) {
			profile.setSignature(data.getStringExtra("content"));
			signatureView.setText(profile.getSignature());
			// The new text is shown before the server answers, and this activity is passed as the
			// callback. A failed save only raises the toast in onResponse.
			ProfileCache.getInstance(this).updateProfile(profile, this);
		}
	}

	@Override
	public void onResponse(ProtocolHandlerBase protocol) {
		// A failed request and a refused result both give the same network error toast. Success
		// changes nothing on screen.
		if (!protocol.isRequestOk() || !protocol.isResultOk()) {
			ToastUtil.show(getApplicationContext(), R.string.net_work_error);
		}
	}

}
