/*
 * Runs the screen where a pet's profile is filled in: it shows the number passed in, and lets the
 * user change the avatar, name, birthday and description. Name and description are edited in
 * PerfectModifyPetActivity and come back through onActivityResult. The avatar goes through an
 * ImagePicker that pickAvatar creates; results from that picker reach onActivityResult as well.
 * Protocol results arrive in onRequestStart and onResponse, which manage the progress dialog, show
 * the uploaded logo, or open the space. The save and cancel actions are handed to separate
 * listener classes that are given this activity.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SpaceLogoUploadProtocol;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.data.model.ZmPerson;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ActionSheet;
import com.elnenia.ui.common.view.CardDataSource;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ConfigManager;
import com.elnenia.ui.image.ImagePicker;

/**
 * 宠物完善资料
 * 
 */
public class PerfectDataPetActivity extends BaseActivity implements OnClickListener {

	/**
	 * Used as the logger name when showing the progress dialog fails.
	 */
	private final static String TAG = PerfectDataPetActivity.class.getSimpleName();

	private ImageView avatarView;
	private TextView zmNumView;

	private LinearLayout nameRow;
	TextView nameText;
	private LinearLayout birthdayRow;
	TextView birthdayText;
	private LinearLayout descRow;
	TextView descText;

	private Intent intent;
	private Bundle bundle;

	ImagePicker picker;
	long remoteId;
	int objectType;
	ZmPerson model;
	ConfigManager manager;

	/**
	 * Set to true only in onResponse, after a successful response with state 132; nothing in this
	 * class clears it.
	 */
	boolean avatarChanged = false;
	private String zmNum = "";
	String activeCode = "";
	long pendingId = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.perfect_data_pet);

		manager = ConfigManager.getInstance();

		ZhimaTopbar topbar = getTopbar();
		topbar.setBackgroundResource(R.drawable.ak_topbar_animal_bg);

		View clickViewLeft = View.inflate(this, R.layout.topbar_back_left_btn, null);
		View clickViewRight = View.inflate(this, R.layout.topbar_content_right_btn, null);

		RelativeLayout cancelLayout = (RelativeLayout) clickViewLeft.findViewById(R.id.content_topbar_content_btn_back);
		TextView cancelText = (TextView) clickViewLeft.findViewById(R.id.content_topbar_content_btn_back_textView);
		cancelText.setText(R.string.btn_cancel);
		cancelLayout.setOnClickListener(new PerfectDataPetCloseListener(this));
		topbar.setLeftVisible(true);
		topbar.setLeftView(clickViewLeft);

		RelativeLayout okLayout = (RelativeLayout) clickViewRight.findViewById(R.id.content_topbar_content_btn_right);
		ImageView okImage = (ImageView) clickViewRight.findViewById(R.id.content_topbar_content_btn_back_right_imageView);
		okImage.setImageResource(R.drawable.ok_btn);
		okLayout.setOnClickListener(new PerfectDataPetSaveListener(this));
		okLayout.setVisibility(View.VISIBLE);
		topbar.setRightView(clickViewRight);
		topbar.setRightVisible(true);

		// All arguments are read from a nested Bundle under the "bundle" extra, so the launching
		// intent must carry one; otherwise getBundleExtra returns null and the getLong call below
		// throws.
		intent = getIntent();
		bundle = intent.getBundleExtra("bundle");
		remoteId = bundle.getLong("mZMRemoteId");
		objectType = bundle.getInt("mZMObjectType");

		zmNum = bundle.getString("zmnum");
		activeCode = bundle.getString("activeCode");

		avatarView = (ImageView) this.findViewById(R.id.perfect_data_pet_avatar);

		zmNumView = (TextView) this.findViewById(R.id.perfect_data_pet_zmnum);
		// Bundle.getString returns null when "zmnum" is absent, and the string concatenation then
		// displays the text "null" after the label.
		zmNumView.setText(getString(R.string.perfect_data_pet_zm_num) + zmNum);

		nameRow = (LinearLayout) this.findViewById(R.id.perfect_data_pet_name_row);
		nameText = (TextView) this.findViewById(R.id.perfect_data_pet_name);

		birthdayRow = (LinearLayout) this.findViewById(R.id.perfect_data_pet_birthday_row);
		birthdayText = (TextView) this.findViewById(R.id.perfect_data_pet_birthday);

		descRow = (LinearLayout) this.findViewById(R.id.perfect_data_pet_desc_row);
		descText = (TextView) this.findViewById(R.id.perfect_data_pet_desc);

		avatarView.setOnClickListener(this);
		nameRow.setOnClickListener(this);
		birthdayRow.setOnClickListener(this);
		descRow.setOnClickListener(this);
	}

	/*
	 * 点击事件
	 * 
	 * @see
	 * android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {

		// Name and description both start PerfectModifyPetActivity with request code 100,
		// differing only in the length and theme extras (10 against 14). The returned result code,
		// not the request code, is what tells the two answers apart.
		switch (v.getId()) {

		// 头像
		case R.id.perfect_data_pet_avatar:
			ActionSheet action = new ActionSheet(this);
			action.setTitle(R.string.add_material);
			action.setItems(new String[] { "\u62cd\u7167\u4e0a\u4f20", "\u672c\u5730\u4e0a\u4f20" });
			action.setOnItemSelectedListener(new PerfectDataPetPhotoListener(this));
			action.show();
			break;

		// 姓名
		case R.id.perfect_data_pet_name_row:
			Intent nameIntent = new Intent(this, PerfectModifyPetActivity.class);
			nameIntent.putExtra("info", nameText.getText().toString().trim());
			nameIntent.putExtra("length", 10);
			nameIntent.putExtra("theme", 10);
			startActivityForResult(nameIntent, 100);
			break;

		// 生日
		case R.id.perfect_data_pet_birthday_row:
			CardDataSource dateDialog = new CardDataSource(this, birthdayRow, 1, 8L);
			dateDialog.setTitle(R.string.choose_date);
			dateDialog.setPositiveButton(R.string.btn_ok, new PerfectDataPetDialogCallback(this, dateDialog));
			dateDialog.show();
			break;

		// 描述
		case R.id.perfect_data_pet_desc_row:
			Intent descIntent = new Intent(this, PerfectModifyPetActivity.class);
			descIntent.putExtra("info", descText.getText().toString().trim());
			descIntent.putExtra("length", 14);
			descIntent.putExtra("theme", 14);
			startActivityForResult(descIntent, 100);
			break;
		default:
			break;
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 拍照或相册
		if (picker != null) {
			picker.onActivityResult(requestCode, resultCode, data);
		}

		// Result code 111 fills the name and 222 fills the description; requestCode is not
		// checked. data is read without a null check, so these two codes must always come back
		// with an intent.
		switch (resultCode) {

		case 111:
			nameText.setText(data.getStringExtra("newinfo"));
			break;
		case 222:
			descText.setText(data.getStringExtra("newinfo"));
			break;
		default:
			break;
		}
	}

	/* 按来源（"camera" 或 "gallery"）选取并裁剪头像 */
	static void pickAvatar(PerfectDataPetActivity activity, String from) {
		// Each call replaces any earlier picker. It is stored on the activity so that
		// onActivityResult can forward camera and gallery results to it. The output is cropped to
		// 240 by 240. A from value other than "camera" or "gallery" still builds and stores the
		// picker but starts nothing.
		activity.picker = new ImagePicker(activity);
		activity.picker.setOutputWidth(240);
		activity.picker.setOutputHeight(240);
		activity.picker.setCrop(true);
		activity.picker.setCallback(new PerfectDataPetUploadCallback(activity));
		if ("camera".equals(from)) {
			activity.picker.takePhoto();
		} else if ("gallery".equals(from)) {
			activity.picker.pickFromGallery();
		}
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase protocolHandler) {
		super.onRequestStart(protocolHandler);
		try {
			// A failure while showing the dialog is logged and does not stop the request from
			// starting.
			showProgressById(null, R.string.progress_data_saving);
		} catch (Exception e) {
			Logger.getLogger(TAG).error(e.getMessage(), e);
		}
	}

	@Override
	public final void onResponse(ProtocolHandlerBase protocolHandler) {
		super.onResponse(protocolHandler);
		// The dialog is dismissed before any branching, so it closes for every outcome, including
		// a network failure.
		dismissProgress();
		// When the request itself fails, a network toast is shown whatever the state. When it
		// succeeds, only states 132 and 11 are handled, and any other state returns silently.
		if (protocolHandler.isRequestOk()) {
			if (protocolHandler.getState() == 132) {
				if (protocolHandler.isResultOk()) {
					// The cast depends on state 132 being produced by a SpaceLogoUploadProtocol.
					// Its returned logo path is parsed as a Uri and decoded into the bitmap shown
					// as the avatar.
					SpaceLogoUploadProtocol protocol = (SpaceLogoUploadProtocol) protocolHandler;
					ToastUtil.show(this, this.getText(R.string.tip_request_ok_medium).toString());
					Bitmap bitmap = BitmapUtils.decodeUriBitmap(this, Uri.parse(protocol.getLogoPath()));
					avatarView.setImageBitmap(bitmap);
					avatarChanged = true;
				} else {
					ToastUtil.show(this, protocolHandler.getResultMessage());
				}
			}
			/* 存印空间下一步操作 */
			else if (protocolHandler.getState() == 11) {

				if (protocolHandler.isResultOk()) {
					// model must already be assigned when a state-11 response arrives, because its
					// object id and space type choose which space is opened.
					ActivityNavigator.openSpaceById(this, model.getZmObjectId(), model.getSpaceType(), null, true);
				} else {
					ToastUtil.show(this, protocolHandler.getResultMessage());
				}

			}
		} else {
			ToastUtil.show(this, R.string.toast_network_invalid);
		}
	}

}
