/*
 * Edits a card's profile: an avatar and four text rows, with a save button in the topbar. The
 * remote id, object type, number and activation code come from the bundle under the intent's
 * "bundle" extra. Tapping the avatar offers camera or gallery in an action sheet, whose listener
 * goes on to startImagePicker. Rows one, three and four open PerfectModifyCaryActivity, and the
 * result code it returns chooses which row gets the new text, while row two has its own picker
 * listener. onResponse handles two protocol states: 132 for the avatar upload, and 11, which opens
 * the card's space on success.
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
import com.elnenia.data.model.Card;
import com.elnenia.R;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ActionSheet;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ConfigManager;
import com.elnenia.ui.image.ImagePicker;

public class PerfectDataCardActivity extends BaseActivity implements OnClickListener {

	private static final String TAG = PerfectDataCardActivity.class.getSimpleName();
	private Intent intent;
	private Bundle bundle;
	private ImageView avatarView;
	private TextView numberView;
	private LinearLayout primaryRow, secondRow, thirdRow, fourthRow;
	TextView primaryInfoView, secondInfoView, thirdInfoView, fourthInfoView;
	ImagePicker imagePicker;
	long remoteId;
	int objectType;
	/**
	 * onResponse reads this object's id and space type when a state 11 reply succeeds.
	 */
	Card card;

	ConfigManager configManager;

	private String zmNum = "";
	String activeCode = "";
	long pendingId = -1;
	/**
	 * Set to true after a successful avatar upload reply.
	 */
	boolean avatarUpdated = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.perfectcardactivity);
		ZhimaTopbar topbar = getTopbar();
		View left_view = View.inflate(this, R.layout.icon_title_item, null);
		View right_view = View.inflate(this, R.layout.right_imagebutton_item, null);
		topbar.setBackgroundResource(R.color.perfectcardactivity_topbar_bg);

		RelativeLayout rl_close = (RelativeLayout) left_view.findViewById(R.id.rlCloseButton);
		TextView title = (TextView) left_view.findViewById(R.id.tvTitle);
        title.setText(R.string.perfect_data_title8);

		rl_close.setOnClickListener(new PerfectDataCardCloseListener(this));
		topbar.setLeftVisible(true);
		topbar.setLeftView(left_view);

		RelativeLayout rl_add = (RelativeLayout) right_view.findViewById(R.id.buttonContainer);
		((ImageView) right_view.findViewById(R.id.buttonIcon)).setImageResource(R.drawable.icon_save);
		rl_add.setOnClickListener(new PerfectDataCardSaveListener(this));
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

		avatarView = (ImageView) findViewById(R.id.avatarView);
		numberView = (TextView) findViewById(R.id.number_view);
		primaryRow = (LinearLayout) findViewById(R.id.one_row);
		secondRow = (LinearLayout) findViewById(R.id.two_row);
		thirdRow = (LinearLayout) findViewById(R.id.three_row);
		fourthRow = (LinearLayout) findViewById(R.id.fourth_row);
		primaryInfoView = (TextView) findViewById(R.id.one_info);
		secondInfoView = (TextView) findViewById(R.id.two_info);
		thirdInfoView = (TextView) findViewById(R.id.three_info);
		fourthInfoView = (TextView) findViewById(R.id.fourth_info);

		// The number label is the fixed caption followed by the number from the bundle.
		numberView.setText(getString(R.string.perfect_data_title15) + zmNum);

		// The avatar and rows one, three and four share onClick. Row two gets rowClickListener,
		// which already exists although it is declared below, because field initializers run
		// during construction, before onCreate.
		avatarView.setOnClickListener(this);
		primaryRow.setOnClickListener(this);
		secondRow.setOnClickListener(rowClickListener);
		thirdRow.setOnClickListener(this);
		fourthRow.setOnClickListener(this);
		configManager = ConfigManager.getInstance();
	}

	/**
	 * Built during construction, so it is ready when onCreate attaches it to row two.
	 */
	private OnClickListener rowClickListener = new PerfectDataCardPickerListener(this);

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.avatarView:
				ActionSheet sheet = new ActionSheet(PerfectDataCardActivity.this);
				sheet.setTitle(R.string.perfect_data_title5);
				sheet.setItems(new String[] { "拍照上传", "本地上传" });
				sheet.setOnItemSelectedListener(new PerfectDataCardPhotoListener(this));
				sheet.show();
				break;
			case R.id.one_row:
				// Each row sends its current text trimmed, a length and a theme code: 10 for row
				// one and 140 for rows three and four. All three use request code 101, so
				// onActivityResult tells the rows apart by result code, not request code.
				Intent oneRowIntent = new Intent(PerfectDataCardActivity.this, PerfectModifyCaryActivity.class);
				oneRowIntent.putExtra("length", 10);
				oneRowIntent.putExtra("primaryinfo", primaryInfoView.getText().toString().trim());
				oneRowIntent.putExtra("theme", 11);
				startActivityForResult(oneRowIntent, 101);
				break;
			case R.id.three_row:
				Intent threeRowIntent = new Intent(PerfectDataCardActivity.this, PerfectModifyCaryActivity.class);
				threeRowIntent.putExtra("length", 140);
				threeRowIntent.putExtra("primaryinfo", thirdInfoView.getText().toString().trim());
				threeRowIntent.putExtra("theme", 22);
				startActivityForResult(threeRowIntent, 101);
				break;
			case R.id.fourth_row:
				Intent fourthRowIntent = new Intent(PerfectDataCardActivity.this, PerfectModifyCaryActivity.class);
				fourthRowIntent.putExtra("primaryinfo", fourthInfoView.getText().toString().trim());
				fourthRowIntent.putExtra("length", 140);
				fourthRowIntent.putExtra("theme", 33);
				startActivityForResult(fourthRowIntent, 101);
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
		// The edit screen's result code picks the row: 103 updates row one, 104 row three and 105
		// row four. The text is read from "backinfo", and any other code changes nothing.
		switch (resultCode) {
			case 103:
				String primaryInfo = data.getStringExtra("backinfo");
				primaryInfoView.setText(primaryInfo);
				break;
			case 104:
				String thirdInfo = data.getStringExtra("backinfo");
				thirdInfoView.setText(thirdInfo);
				break;
			case 105:
				String fourthInfo = data.getStringExtra("backinfo");
				fourthInfoView.setText(fourthInfo);
				break;
			default:
				break;
		}
	}

	/**
	 * Creates the image picker and opens the camera or the gallery, depending on the source.
	 */
	static void startImagePicker(PerfectDataCardActivity activity, String source) {
		// Each call makes a new picker that replaces any earlier one, so onActivityResult always
		// forwards to the latest. Output is cropped to 240 by 240.
		activity.imagePicker = new ImagePicker(activity);
		activity.imagePicker.setOutputWidth(240);
		activity.imagePicker.setOutputHeight(240);
		activity.imagePicker.setCrop(true);
		activity.imagePicker.setCallback(new PerfectDataCardUploadCallback(activity));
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
			// as a URI, decoded into the avatar view, and avatarUpdated is set.
			if (protocol.getState() == 132) {
				if (protocol.isResultOk()) {
					SpaceLogoUploadProtocol up = (SpaceLogoUploadProtocol) protocol;
					ToastUtil.show(PerfectDataCardActivity.this, getText(R.string.zhima_post_success).toString());
					Uri uri = Uri.parse(up.getLogoPath());
					Bitmap b = BitmapUtils.decodeUriBitmap(PerfectDataCardActivity.this, uri);
					avatarView.setImageBitmap(b);
					avatarUpdated = true;
				} else {
					ToastUtil.show(PerfectDataCardActivity.this, protocol.getResultMessage());
				}
			} else if (protocol.getState() == 11) {
				if (protocol.isResultOk()) {
					ActivityNavigator.openSpaceById(PerfectDataCardActivity.this, card.getZmObjectId(), card.getSpaceType(), null, true);
				} else {
					ToastUtil.show(getApplicationContext(), protocol.getResultMessage());
				}
			}
		} else {
			// A request that never succeeded gets the generic network-error toast, whatever its
			// state.
			ToastUtil.show(PerfectDataCardActivity.this, R.string.zhima_networkerror);
		}
	}
}
