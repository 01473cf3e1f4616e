/*
 * Edits a couple profile: a rounded avatar and three text rows, with a save button in the topbar.
 * The remote id, object type, number and activation code come from the bundle under the intent's
 * "bundle" extra. Tapping the avatar offers camera or gallery in an action sheet, whose listener
 * goes on to startImagePicker. Each row opens PerfectModifyCoupleActivity, and the result code it
 * returns chooses which row gets the new text. onResponse handles the avatar upload in state 132
 * and opens the couple's space after a successful state 11 reply. Other states show the server's
 * message.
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

import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SpaceLogoUploadProtocol;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.data.model.CoupleInfo;
import com.elnenia.R;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ActionSheet;
import com.elnenia.ui.common.view.RoundedImageView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ConfigManager;
import com.elnenia.ui.image.ImagePicker;

public class PerfectDataCoupleActivity extends BaseActivity implements OnClickListener {

	private static final String TAG = PerfectDataCoupleActivity.class.getSimpleName();
	private Intent intent;
	private Bundle bundle;
	private RoundedImageView avatarView;
	private TextView numberView;
	private LinearLayout primaryRow, secondRow, thirdRow;
	TextView primaryInfoView, secondInfoView, thirdInfoView;
	ImagePicker imagePicker;
	long remoteId;
	int objectType;
	/**
	 * onResponse reads this object's id and space type when a state 11 reply succeeds.
	 */
	CoupleInfo couple;

	ConfigManager configManager;

	/**
	 * Set to true after a successful avatar upload reply.
	 */
	boolean avatarUpdated = false;
	private String zmNum = "";

	String activeCode = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.perfectcoupleactivity);
		configManager = ConfigManager.getInstance();
		ZhimaTopbar topbar = getTopbar();
		topbar.setBackgroundResource(R.color.perfectcoupleactivity_topbar_bg);
		View left_view = View.inflate(this, R.layout.icon_title_item, null);

		View right_view = View.inflate(this, R.layout.right_imagebutton_item, null);
		RelativeLayout rl_close = (RelativeLayout) left_view.findViewById(R.id.rlCloseButton);
		TextView title = (TextView) left_view.findViewById(R.id.tvTitle);
		title.setText(R.string.perfect_data_title17);
		rl_close.setOnClickListener(new PerfectDataCoupleCloseListener(this));
		topbar.setLeftVisible(true);
		topbar.setLeftView(left_view);
		RelativeLayout rl_add = (RelativeLayout) right_view.findViewById(R.id.buttonContainer);
		((ImageView) right_view.findViewById(R.id.buttonIcon)).setImageResource(R.drawable.icon_save);
		rl_add.setOnClickListener(new PerfectDataCoupleSaveListener(this));
		rl_add.setVisibility(View.VISIBLE);
		topbar.setRightView(right_view);
		topbar.setRightVisible(true);

		intent = getIntent();
		// The bundle must be present, because the four reads below take it for granted.
		bundle = intent.getBundleExtra("bundle");
		remoteId = bundle.getLong("mZMRemoteId");
		objectType = bundle.getInt("mZMObjectType");
		zmNum = bundle.getString("zmnum");
		activeCode = bundle.getString("activeCode");
		avatarView = (RoundedImageView) findViewById(R.id.couple_avatarView);
		numberView = (TextView) findViewById(R.id.couple_number_view);
		primaryRow = (LinearLayout) findViewById(R.id.couple_one_row);
		primaryInfoView = (TextView) findViewById(R.id.couple_one_info);

		secondRow = (LinearLayout) findViewById(R.id.couple_two_row);
		secondInfoView = (TextView) findViewById(R.id.couple_two_info);

		thirdRow = (LinearLayout) findViewById(R.id.couple_three_row);
		thirdInfoView = (TextView) findViewById(R.id.couple_three_info);

		// The number label is the fixed caption followed by the number from the bundle.
		numberView.setText(getString(R.string.perfect_data_title15) + zmNum);

		// The avatar and all three rows share onClick, which tells them apart by view id.
		avatarView.setOnClickListener(this);
		primaryRow.setOnClickListener(this);
		secondRow.setOnClickListener(this);
		thirdRow.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.couple_avatarView:
				ActionSheet sheet = new ActionSheet(PerfectDataCoupleActivity.this);
				sheet.setTitle(R.string.perfect_data_title5);
				sheet.setItems(new String[] { "拍照上传", "本地上传" });
				sheet.setOnItemSelectedListener(new PerfectDataCouplePhotoListener(this));
				sheet.show();
				break;
			case R.id.couple_one_row:
				// Each row sends its current text trimmed under "info", a theme code (10, 11 or
				// 12) and a length (10, 10 or 14). All three use request code 111, so
				// onActivityResult tells the rows apart by result code.
				Intent oneRowIntent = new Intent(PerfectDataCoupleActivity.this, PerfectModifyCoupleActivity.class);
				oneRowIntent.putExtra("info", primaryInfoView.getText().toString().trim());
				oneRowIntent.putExtra("theme", 10);
				oneRowIntent.putExtra("length", 10);
				startActivityForResult(oneRowIntent, 111);
				break;
			case R.id.couple_two_row:
				Intent twoRowIntent = new Intent(PerfectDataCoupleActivity.this, PerfectModifyCoupleActivity.class);
				twoRowIntent.putExtra("info", secondInfoView.getText().toString().trim());
				twoRowIntent.putExtra("theme", 11);
				twoRowIntent.putExtra("length", 10);
				startActivityForResult(twoRowIntent, 111);
				break;
			case R.id.couple_three_row:
				Intent threeRowIntent = new Intent(PerfectDataCoupleActivity.this, PerfectModifyCoupleActivity.class);
				threeRowIntent.putExtra("info", thirdInfoView.getText().toString().trim());
				threeRowIntent.putExtra("theme", 12);
				threeRowIntent.putExtra("length", 14);
				startActivityForResult(threeRowIntent, 111);
				break;
			default:
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picker sees every result first, because camera and gallery replies come through this
		// same method. imagePicker stays null until startImagePicker runs.
		if (imagePicker != null) {
			imagePicker.onActivityResult(requestCode, resultCode, data);
		}
		// The edit screen's result code picks the row: 100 updates row one, 101 row two and 102
		// row three. The text is read from "newinfo", and any other code changes nothing.
		switch (resultCode) {
			case 100:
				String primaryInfo = data.getStringExtra("newinfo");
				primaryInfoView.setText(primaryInfo);
				break;
			case 101:
				String secondInfo = data.getStringExtra("newinfo");
				secondInfoView.setText(secondInfo);
				break;
			case 102:
				String thirdInfo = data.getStringExtra("newinfo");
				thirdInfoView.setText(thirdInfo);
				break;
			default:
				break;
		}
	}

	/**
	 * Creates the image picker and opens the camera or the gallery, depending on the source.
	 */
	static void startImagePicker(PerfectDataCoupleActivity activity, String source) {
		// Each call makes a new picker that replaces any earlier one, so onActivityResult forwards
		// to the latest. Output is cropped to 240 by 240.
		activity.imagePicker = new ImagePicker(activity);
		activity.imagePicker.setOutputWidth(240);
		activity.imagePicker.setOutputHeight(240);
		activity.imagePicker.setCrop(true);
		activity.imagePicker.setCallback(new PerfectDataCoupleUploadCallback(activity));
		// Any source other than "camera" or "gallery" leaves the picker created but opens nothing.
		if ("camera".equals(source)) {
			activity.imagePicker.takePhoto();
		} else if ("gallery".equals(source)) {
			activity.imagePicker.pickFromGallery();
		}
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase protocol) {
		super.onRequestStart(protocol);
		// Showing the progress dialog is wrapped so that a failure there is logged instead of
		// stopping the request start.
		try {
			showProgressById(null, R.string.zhima_system_loading);
		} catch (Exception e) {
			Logger.getLogger(TAG).error(e.getMessage(), e);
		}
	}

	@Override
	public final void onResponse(ProtocolHandlerBase protocol) {
		super.onResponse(protocol);
		// Progress is dismissed before the reply is examined, so it closes on every path.
		dismissProgress();
		if (protocol.isRequestOk()) {
			// State 132 is the avatar upload. On success, the logo path from the reply is parsed
			// as a URI, decoded into the rounded avatar view, and avatarUpdated is set.
			if (protocol.getState() == 132) {
				if (protocol.isResultOk()) {
					SpaceLogoUploadProtocol up = (SpaceLogoUploadProtocol) protocol;
					ToastUtil.show(getApplicationContext(),
							getText(R.string.zhima_post_success).toString());
					Uri uri = Uri.parse(up.getLogoPath());
					Bitmap b = BitmapUtils.decodeUriBitmap(PerfectDataCoupleActivity.this, uri);
					avatarView.setImageBitmap(b);
					avatarUpdated = true;
				} else {
					ToastUtil.show(getApplicationContext(), protocol.getResultMessage());
				}
			} else if (protocol.getState() == 11) {
				// A successful state 11 reply opens the couple's space from its object id and
				// space type. A failed state 11 reply shows nothing here.
				if (protocol.isResultOk()) {
					ActivityNavigator.openSpaceById(this, couple.getZmObjectId(), couple.getSpaceType(), null, true);
				}
			} else {
				// A reply in any state other than 132 or 11 shows the server's result message.
				ToastUtil.show(getApplicationContext(), protocol.getResultMessage());
			}
		} else {
			// A request that never succeeded gets the generic network-error toast.
			ToastUtil.show(this, R.string.zhima_networkerror);
		}
	}
}
