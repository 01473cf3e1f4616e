/*
 * Shows one couple record, found by the id in the launching intent, and lets each part of it be
 * edited. The name, signature and intro are edited in CoupleIntroEditModifyActivity. The option,
 * list-value and date fields of each side use pickers, and three images use camera or gallery
 * upload. Picked values wait in the pending fields until onResponse sees a successful state-11
 * response and copies them into both the views and the cached CoupleInfo. Protocol state tells
 * responses apart: 132 for the avatar, 133 for the two side images and 11 for field updates.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SpaceLogoUploadProtocol;
import com.elnenia.base.protocol.WeddingAvatarUploadProtocol;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.CoupleInfo;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ActionSheet;
import com.elnenia.ui.common.view.DatePickerDialog;
import com.elnenia.ui.common.view.OptionDialog;
import com.elnenia.ui.common.view.RoundedImageView;
import com.elnenia.ui.common.view.TextPicker;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.ImagePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CoupleIntroEditActivity extends BaseActivity implements
		View.OnClickListener {

	private static final String TAG = CoupleIntroEditActivity.class
			.getSimpleName();
	private TextView nicknameText;
	private LinearLayout nicknameRow;
	private LinearLayout firstOptionRow;
	private TextView firstOptionText;
	private LinearLayout firstDialogRow;
	private TextView firstValueText;
	private LinearLayout firstDateRow;
	private TextView firstDateText;
	private TextView firstDetailText;
	private TextView signatureText;
	private LinearLayout signatureRow;
	private LinearLayout secondOptionRow;
	private TextView secondOptionText;
	private LinearLayout secondWheelRow;
	private TextView secondValueText;
	private LinearLayout secondDateRow;
	private TextView secondDateText;
	private TextView secondDetailText;
	private LinearLayout introRow;
	private TextView introText;
	private RoundedImageView avatarView;
	private TextView zhimaNumberText;
	private ImageView coverView;
	private ImageView sideImageView;
	private Long coupleId;
	private Intent intent;
	/**
	 * The dialog most recently opened by showOptionDialog. For pending fields 203 and 303,
	 * onResponse reads its current selection, so the text applied is whatever this dialog holds
	 * when the response arrives.
	 */
	OptionDialog optionDialog = null;
	/**
	 * Which image a state-133 response updates: 2 is coverView and the first avatar, 1 is
	 * sideImageView and the second avatar. -1 and any other value change neither. onClick passes
	 * 3, 2 and 1 for avatarView, coverView and sideImageView.
	 */
	int pendingImageSlot = -1;
	/**
	 * Start indexes for the option dialog of the first and the second side.
	 */
	protected int firstSelection;
	protected int secondSelection;
	CoupleInfo couple;
	/**
	 * Code of the field update awaiting a response. onResponse maps 201, 203 and 202 to the first
	 * side's option, list value and date with detail, and 301, 303 and 302 to the same fields of
	 * the second side. -1 matches no case.
	 */
	int pendingField = -1;
	/**
	 * pendingValue, pendingText and pendingDate hold the proposed option, detail and yyyy-MM-dd
	 * date until a successful state-11 response copies them into the views and the record.
	 */
	protected String pendingValue;
	String pendingText = "";
	String pendingDate = "";
	/**
	 * Kept so that onActivityResult can pass camera, gallery and crop results back to the picker
	 * that started them; each startImagePicker call replaces it.
	 */
	ImagePicker imagePicker;

	/**
	 * Builds the top bar with a save item and loads the couple from DiaryManager by the
	 * "activity_extra" id, which is -1 when the extra is absent. It then fills every view from the
	 * record and wires the click handlers. When no couple matches, the views keep their layout
	 * defaults and onClick ignores taps.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.couple_intro_edit_layout);

		final ZhimaTopbar topbar = this.getTopbar();
		topbar.setBackgroundResource(R.color.red_couples_topbar);
		View topLeft = View.inflate(this, R.layout.topbar_left_item, null);
		View topRight = View.inflate(this, R.layout.topbar_right_item, null);

		RelativeLayout btn_item = (RelativeLayout) topLeft
				.findViewById(R.id.topbar_left_item);
		TextView textView = (TextView) topLeft
				.findViewById(R.id.topbar_item_text);
		textView.setText(R.string.couple_intro_edit_save);
		btn_item.setOnClickListener(new IntroSaveClickListener(this));
		topbar.setLeftVisible(true);
		topbar.setLeftView(topLeft);

		intent = getIntent();
		coupleId = intent.getLongExtra("activity_extra", -1);
		couple = (CoupleInfo) DiaryManager.getInstance(this).getDiaryById(coupleId);

		avatarView = (RoundedImageView) this.findViewById(R.id.imageView2);

		zhimaNumberText = (TextView) this.findViewById(R.id.textView5);

		coverView = (ImageView) this.findViewById(R.id.imageView7);

		nicknameText = (TextView) this.findViewById(R.id.textView6);

		firstOptionText = (TextView) this.findViewById(R.id.textView7);

		firstValueText = (TextView) this.findViewById(R.id.textView8);

		firstDateText = (TextView) this.findViewById(R.id.textView9);

		firstDetailText = (TextView) this.findViewById(R.id.textView10);

		sideImageView = (ImageView) this.findViewById(R.id.imageView8);

		signatureText = (TextView) this.findViewById(R.id.textView15);

		secondOptionText = (TextView) this.findViewById(R.id.textView16);

		secondValueText = (TextView) this.findViewById(R.id.textView17);

		secondDateText = (TextView) this.findViewById(R.id.textView18);

		secondDetailText = (TextView) this.findViewById(R.id.textView19);

		introText = (TextView) this.findViewById(R.id.loverinfo_desc);

		nicknameRow = (LinearLayout) this.findViewById(R.id.linearLayout1);

		firstOptionRow = (LinearLayout) this.findViewById(R.id.linearLayout2);

		firstDialogRow = (LinearLayout) this.findViewById(R.id.linearLayout3);

		firstDateRow = (LinearLayout) this.findViewById(R.id.linearLayout4);

		signatureRow = (LinearLayout) this.findViewById(R.id.linearLayout9);

		secondOptionRow = (LinearLayout) this.findViewById(R.id.linearLayout10);

		secondWheelRow = (LinearLayout) this.findViewById(R.id.linearLayout11);

		secondDateRow = (LinearLayout) this.findViewById(R.id.linearLayout12);

		introRow = (LinearLayout) this.findViewById(R.id.linearLayout15);

		if (couple != null) {
			ImageLoader.getInstance().displayImage(couple.getImageUrl(), avatarView,
					getActivityId(), R.drawable.img_default_event, "x360fc");
			zhimaNumberText.setText(Html.fromHtml("芝麻号&nbsp;&nbsp;<font color='black'>"
					+ couple.getZmid() + "</font>"));
			ImageLoader.getInstance().displayImage(couple.getFirstAvatarUrl(), coverView,
					getActivityId(), R.drawable.img_default_event, "x360fc");
			nicknameText.setText(couple.getFirstName());
			firstOptionText.setText(couple.getFirstOption());
			String firstValue = couple.getFirstValue();
			// The value "u", in any letter case, is shown as empty, so "U" also becomes "". The
			// second side follows the same rule below.
			if (firstValue.equalsIgnoreCase("u")) {
				firstValue = "";
			}
			firstValueText.setText(firstValue);
			// Dates are stored as epoch milliseconds and shown as yyyy-MM-dd in the default time
			// zone; onResponse parses that same pattern back into milliseconds.
			firstDateText.setText(new SimpleDateFormat("yyyy-MM-dd")
			.format(couple.getFirstDate()));
			firstDetailText.setText(couple.getFirstDetail());
			ImageLoader.getInstance().displayImage(couple.getSecondAvatarUrl(), sideImageView,
					getActivityId(), R.drawable.img_default_event, "x360fc");
			signatureText.setText(couple.getSecondName());
			secondOptionText.setText(couple.getSecondOption());
			String secondValue = couple.getSecondValue();
			if (secondValue.equalsIgnoreCase("u")) {
				secondValue = "";
			}
			secondValueText.setText(secondValue);
			secondDateText.setText(new SimpleDateFormat("yyyy-MM-dd")
					.format(couple.getSecondDate()));
			secondDetailText.setText(couple.getSecondDetail());
			// The intro is cut to its first 14 characters, the same cap the intro editor is
			// started with. A 20-character intro shows characters 0 through 13.
			if (couple.getIntro().length() > 14) {
				introText.setText(couple.getIntro().substring(0, 14));
			} else {
				introText.setText(couple.getIntro());
			}

		}

		avatarView.setOnClickListener(this);
		coverView.setOnClickListener(this);
		nicknameRow.setOnClickListener(this);
		firstOptionRow.setOnClickListener(this);
		firstDialogRow.setOnClickListener(this);
		firstDateRow.setOnClickListener(this);
		sideImageView.setOnClickListener(this);
		signatureRow.setOnClickListener(this);
		secondOptionRow.setOnClickListener(this);
		secondWheelRow.setOnClickListener(this);
		secondDateRow.setOnClickListener(this);
		introRow.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		// Every row edits couple, directly or in its picker's callback, so without one nothing opens.
		if (couple == null) {
			return;
		}
		// Image views pass an upload slot: 3 for the avatar, 2 for the cover and 1 for the side
		// image. The name, signature and intro rows open the text editor with theme 20, 21 or 22
		// and a length cap of 10, 10 or 14. The remaining rows open the first (0) or second (1)
		// side's picker.
		switch (view.getId()) {
		case R.id.imageView2:
			showPhotoSourceDialog(3);
			break;
		case R.id.imageView7:
			showPhotoSourceDialog(2);
			break;
		case R.id.linearLayout1:
			intent = new Intent(CoupleIntroEditActivity.this,
					CoupleIntroEditModifyActivity.class);
			intent.putExtra("info", nicknameText.getText().toString().trim());
			intent.putExtra("theme", 20);
			intent.putExtra("length", 10);
			intent.putExtra("id", couple.getId());
			// All three text edits share request code 113; onActivityResult tells them apart by
			// the result code the editor returns.
			startActivityForResult(intent, 113);
			break;
		case R.id.linearLayout2:
			showWheelPicker(0);
			break;
		case R.id.linearLayout3:
			showOptionDialog(0);
			break;
		case R.id.linearLayout4:
			showDatePicker(0);
			break;
		case R.id.imageView8:
			showPhotoSourceDialog(1);
			break;
		case R.id.linearLayout9:
			intent = new Intent(CoupleIntroEditActivity.this,
					CoupleIntroEditModifyActivity.class);
			intent.putExtra("info", signatureText.getText().toString().trim());
			intent.putExtra("theme", 21);
			intent.putExtra("length", 10);
			intent.putExtra("id", couple.getId());
			startActivityForResult(intent, 113);
			break;
		case R.id.linearLayout10:
			showWheelPicker(1);
			break;
		case R.id.linearLayout11:
			showOptionDialog(1);
			break;
		case R.id.linearLayout12:
			showDatePicker(1);
			break;
		case R.id.linearLayout15:
			intent = new Intent(CoupleIntroEditActivity.this,
					CoupleIntroEditModifyActivity.class);
			intent.putExtra("info", introText.getText().toString().trim());
			intent.putExtra("theme", 22);
			intent.putExtra("length", 14);
			intent.putExtra("id", couple.getId());
			startActivityForResult(intent, 113);
			break;
		default:
			break;
		}
	}

	/**
	 * Hands every result to the current image picker first, then applies text edits by result
	 * code: 111 for the name, 112 for the signature and 113 for the intro, as
	 * CoupleIntroEditModifyActivity sets them for themes 20, 21 and 22. RESULT_CANCELED (0) and
	 * RESULT_OK (-1) match no case, so a cancelled edit changes nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (imagePicker != null) {
			imagePicker.onActivityResult(requestCode, resultCode, data);
		}
		switch (resultCode) {
		case 111:
			nicknameText.setText(data.getStringExtra("newinfo"));
			break;
		case 112:
			signatureText.setText(data.getStringExtra("newinfo"));
			break;
		case 113:
			introText.setText(data.getStringExtra("newinfo"));
			break;
		}
	}

	/**
	 * Offers two upload sources. PhotoSourceListener receives the chosen item together with the
	 * image slot.
	 */
	private void showPhotoSourceDialog(int field) {
		ActionSheet dialog = new ActionSheet(this);
		dialog.setTitle(R.string.dlg_set_cover_title);
		dialog.setItems(new String[] { "拍照上传", "本地上传" });
		dialog.setOnItemSelectedListener(new PhotoSourceListener(this, field));
		dialog.show();
	}

	// Opens the camera or the gallery ("camera" / "gallery") for the given image slot
	static void startImagePicker(CoupleIntroEditActivity activity,
			String source, int slot) {
		// Builds a new picker on each call that crops to 240 by 240 pixels; its
		// UploadResultCallback carries the slot number.
		activity.imagePicker = new ImagePicker(activity);
		activity.imagePicker.setOutputWidth(240);
		activity.imagePicker.setOutputHeight(240);
		activity.imagePicker.setCrop(true);
		activity.imagePicker.setCallback(new UploadResultCallback(
				activity, slot));
		if ("camera".equals(source)) {
			activity.imagePicker.takePhoto();
		} else if ("gallery".equals(source)) {
			activity.imagePicker.pickFromGallery();
		}
	}

	/**
	 * Both sides use the same blood_types list anchored on firstDialogRow. Only the start
	 * selection and the index passed to SelectionConfirmCallback differ.
	 */
	private void showOptionDialog(int spinner) {
		optionDialog = new OptionDialog(this, firstDialogRow, R.array.blood_types);
		optionDialog.setTitle(R.string.dialog_information);
		optionDialog.setSelection(spinner == 0 ? firstSelection : secondSelection);
		optionDialog.setPositiveButton(R.string.label_ok, new SelectionConfirmCallback(this,
				spinner));
		optionDialog.show();
	}

	/**
	 * Both wheels are built on secondOptionText. The wheel index given to DateTimeConfirmCallback
	 * says which side the choice belongs to.
	 */
	private void showWheelPicker(int wheel) {
		TextPicker picker = new TextPicker(this,
				(TextView) secondOptionText, true);
		picker.setOnConfirmListener(new DateTimeConfirmCallback(this, picker,
				wheel));
		picker.show();
	}

	/**
	 * Starts on the stored date of the chosen side: 0 means the first side and any other value the
	 * second. Both sides are anchored on linearLayout12.
	 */
	private void showDatePicker(int pick) {
		DatePickerDialog picker = new DatePickerDialog(this,
				findViewById(R.id.linearLayout12));
		if (couple != null) {
			if (pick == 0) {
				picker.setDate(new Date(couple.getFirstDate()));
			} else {
				picker.setDate(new Date(couple.getSecondDate()));
			}
		}
		picker.setPositiveButton(R.string.label_ok, new DatePickerCallback(this,
				picker, pick));
		picker.show();
	}

	/**
	 * Shows a loading dialog for every request. If showing it throws, the exception is logged
	 * instead of propagated.
	 */
	@Override
	public final void onRequestStart(ProtocolHandlerBase protocol) {
		super.onRequestStart(protocol);
		try {
			showProgressById(null, R.string.tx_protocol_title_loading);
		} catch (Exception ex) {
			Logger.getLogger(TAG).error(ex.getMessage(), ex);
		}
	}

	/**
	 * A failed request only shows a generic error toast. Otherwise the protocol state picks the
	 * handler, and in each handler a server-side failure shows the server's message.
	 */
	@Override
	public final void onResponse(ProtocolHandlerBase protocol) {
		super.onResponse(protocol);
		dismissProgress();
		if (!protocol.isRequestOk()) {
			ToastUtil.show(CoupleIntroEditActivity.this,
					R.string.tx_protocol_error);
		} else {

			// 忽略非当前的协议响应
			if (protocol.getState() == 132) {
				if (protocol.isResultOk()) {
					SpaceLogoUploadProtocol imageProtocol = (SpaceLogoUploadProtocol) protocol;
					ToastUtil.show(getApplicationContext(), this.getText(
							R.string.article_logo_modify).toString());
					// The preview is decoded from the local logo path, while the cached record
					// takes its URL from getDescription.
					Bitmap bitmap = BitmapUtils.decodeUriBitmap(
							CoupleIntroEditActivity.this,
							Uri.parse(imageProtocol.getLogoPath()));
					avatarView.setImageBitmap(bitmap);
					couple.setImageUrl(imageProtocol.getDescription());
				} else {
					ToastUtil.show(getApplicationContext(),
							protocol.getResultMessage());
				}
			} else if (protocol.getState() == 133) {
				WeddingAvatarUploadProtocol imageProtocol = (WeddingAvatarUploadProtocol) protocol;
				// The bitmap is decoded before the result is checked, but it is used only on
				// success with slot 1 or 2.
				Bitmap bitmap = BitmapUtils.decodeUriBitmap(
						CoupleIntroEditActivity.this,
						Uri.parse(imageProtocol.getAvatarPath()));
				if (protocol.isResultOk()) {
					if (pendingImageSlot == 2) {
						coverView.setImageBitmap(bitmap);
						couple.setFirstAvatarUrl(((WeddingAvatarUploadProtocol) protocol)
								.getAvatarPath());
					} else if (pendingImageSlot == 1) {
						sideImageView.setImageBitmap(bitmap);
						couple.setSecondAvatarUrl(((WeddingAvatarUploadProtocol) protocol)
								.getAvatarPath());
					}
				} else {
					ToastUtil.show(this.getApplicationContext(),
							protocol.getResultMessage());
				}
			} else if (protocol.getState() == 11) {
				if (protocol.isResultOk()) {
					// On success the staged value goes into both the view and the cached record.
					switch (pendingField) {
					case 201:
						firstOptionText.setText(pendingValue);
						couple.setFirstOption(pendingValue);
						break;
					case 203:
						// This text comes from optionDialog's selection at response time, not from
						// a staged value.
						firstValueText.setText(optionDialog.getSelectedText());
						couple.setFirstValue(optionDialog.getSelectedText());
						break;
					case 202:
						firstDateText.setText(pendingDate);
						firstDetailText.setText(pendingText);
						// A date that fails to parse leaves the stored milliseconds unchanged,
						// although the view already shows pendingDate.
						try {
							couple.setFirstDate(new SimpleDateFormat("yyyy-MM-dd")
									.parse(pendingDate).getTime());
						} catch (ParseException e) {
							e.printStackTrace();
						}
						couple.setFirstDetail(pendingText);
						break;
					case 301:
						secondOptionText.setText(pendingValue);
						couple.setSecondOption(pendingValue);
						break;
					case 303:
						secondValueText.setText(optionDialog.getSelectedText());
						couple.setSecondValue(optionDialog.getSelectedText());
						break;
					case 302:
						secondDateText.setText(pendingDate);
						secondDetailText.setText(pendingText);
						try {
							couple.setSecondDate(new SimpleDateFormat("yyyy-MM-dd")
									.parse(pendingDate).getTime());
						} catch (ParseException e) {
							e.printStackTrace();
						}
						couple.setSecondDetail(pendingText);
						break;
					}
				} else {
					ToastUtil.show(this.getApplicationContext(),
							protocol.getResultMessage());
					// Rewrites all eight side fields of the record (option, date, detail and value
					// for each side) from what the views display. An empty value view writes back
					// "" where the record held "u", and date text that fails to parse leaves that
					// date as it was.
					couple.setFirstOption(firstOptionText.getText().toString().trim());
					try {
						couple.setFirstDate(new SimpleDateFormat("yyyy-MM-dd")
								.parse(firstDateText.getText().toString().trim())
								.getTime());
					} catch (ParseException e) {
						e.printStackTrace();
					}
					couple.setFirstDetail(firstDetailText.getText().toString().trim());
					couple.setFirstValue(firstValueText.getText().toString().trim());
					couple.setSecondOption(secondOptionText.getText().toString().trim());
					try {
						couple.setSecondDate(new SimpleDateFormat("yyyy-MM-dd")
								.parse(secondDateText.getText().toString()
										.trim()).getTime());
					} catch (ParseException e) {
						e.printStackTrace();
					}
					couple.setSecondDetail(secondDetailText.getText().toString().trim());
					couple.setSecondValue(secondValueText.getText()
							.toString().trim());
				}
			}
		}
	}
	
}
