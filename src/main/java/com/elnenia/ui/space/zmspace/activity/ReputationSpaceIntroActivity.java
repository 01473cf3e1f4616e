/*
 * Shows an organization profile loaded from DiaryManager using the id in the launch intent, and
 * lets the user edit it when the card reports isOwner. Each field row either sends the current
 * value to ReputationDataEditActivity with a project id, a length cap and a title, or, for
 * non-owners, dials the number, writes an email or opens a URL. Edited values come back through
 * onActivityResult as result codes that equal those project ids. The avatar flow runs from camera
 * or gallery, to crop, to a DataManager upload, and photoPath carries the file across these steps
 * and across recreation through the saved state. Address marking goes through MapMarkLocation, and
 * the result is saved with DataManager.saveSpace.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.file.FileUtils;
import com.elnenia.base.file.MediaStoreHelper;
import com.elnenia.base.location.LocationService;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.data.cache.CategoryCache;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.AccountInfo;
import com.elnenia.data.model.SpaceKind;
import com.elnenia.data.model.ZmOrganization;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ActionSheet;
import com.elnenia.ui.common.view.CardDataSource;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.IntentUtils;
import com.elnenia.ui.image.TitleBarHelper;
import com.elnenia.ui.map.activity.GeoMapLocation;
import com.elnenia.ui.map.activity.MapMarkLocation;

import java.io.File;
import java.util.Locale;

public class ReputationSpaceIntroActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Loaded in onCreate. It is null when no diary entry matches the intent id, and in that case
	 * no fields are filled and no row listeners are registered.
	 */
	ZmOrganization card;
	/**
	 * Read from the "activity_extra" intent extra; it is -1 when the extra is absent.
	 */
	long organizationId;
	/**
	 * When non-null, a successful save response (state 11) copies its name into scoreText and its
	 * computed id into userId.
	 */
	protected SpaceKind cardInfo;
	protected long cardId;
	/**
	 * Category picker bound to scoreText. It is built in onCreate with the same 7L key that
	 * CategoryCache uses for the label, and it is shown from the trade row.
	 */
	CardDataSource scoreDialog;
	/**
	 * Holds the card's kind id, not a person's id. It is the id preselected in the picker and
	 * looked up under 7L in CategoryCache.
	 */
	protected long userId;
	/**
	 * The view's tag holds an android.location.Address with the stored coordinates, and this tag
	 * is passed to MapMarkLocation as its extra.
	 */
	TextView addressText;
	ImageView avatarView;
	/**
	 * Path of the image to crop. startCamera sets it before the camera opens, or the gallery
	 * result sets it. onSaveInstanceState keeps it so it outlives recreation while another app is
	 * in front.
	 */
	String photoPath;

	private RelativeLayout addressLayout;
	private RelativeLayout companyLayout;
	private TextView companyText;
	private TextView contactText;

	private RelativeLayout contactLayout;
	private ImageView coverView;
	private RelativeLayout emailLayout;
	private TextView emailText;
	private RelativeLayout homepageLayout;
	private TextView homepageText;
	private RelativeLayout introLayout;
	private TextView introText;
	private RelativeLayout phoneLayout;
	private TextView phoneText;
	private RelativeLayout qqWeiboLayout;
	private TextView qqWeiboText;
	private RelativeLayout scoreLayout;
	private TextView scoreText;

	private TextView zhimaIdText;

	private RelativeLayout weiboLayout;
	private TextView weiboText;
	private RelativeLayout weixinLayout;
	private TextView weixinText;

	/**
	 * Edit rows start ReputationDataEditActivity with request code 0. The project id they send
	 * comes back as the result code, and onActivityResult maps it to the matching TextView. For
	 * cards the user does not own, the phone, homepage, email and both weibo rows act on the value
	 * directly instead.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.img_zmspace_fame_intro_logo:
			showMetaChoiceDialog();
			break;

		case R.id.layout_zmspace_fame_intro_companyName:
			intent = new Intent(this, ReputationDataEditActivity.class);
			intent.putExtra("string_data", card.getName());
			intent.putExtra("max_length", 10);
			// This id returns as result code 100, which writes the edited text into companyText.
			intent.putExtra("project_id", 100);
			intent.putExtra("project_name", "编辑公司名称");
			startActivityForResult(intent, 0);
			break;

		case R.id.layout_zmspace_fame_intro_trade:
			if (scoreDialog == null) {
				scoreDialog = new CardDataSource(this, scoreText, 2, 7L);
				scoreDialog.setTitle(R.string.picker_category_title);
				scoreDialog.setPositiveButton("完成",
						new ReputationSpaceIntroRefreshListener(this));
				scoreDialog.setSelectedId(userId);
			}
			scoreDialog.show();
			break;

		case R.id.layout_zmspace_fame_intro_contactName:
			intent = new Intent(this, ReputationDataEditActivity.class);
			intent.putExtra("string_data", card.getContactName());
			intent.putExtra("max_length", 10);
			intent.putExtra("project_id", 101);
			intent.putExtra("project_name", "编辑联系人");
			startActivityForResult(intent, 0);

			break;

		case R.id.layout_zmspace_fame_intro_phone:
			if (!card.isOwner()) {
				IntentUtils.dialPhone(this, card.getTelephone());
			} else {
				intent = new Intent(this, ReputationDataEditActivity.class);
				intent.putExtra("string_data", card.getTelephone());
				intent.putExtra("max_length", 20);
				intent.putExtra("project_id", 102);
				intent.putExtra("project_name", "编辑电话");
				startActivityForResult(intent, 0);
			}
			break;

		case R.id.layout_zmspace_fame_intro_index:
			if (!card.isOwner()) {
				IntentUtils.openUrl(this, card.getWebsiteUrl());
			} else {
				intent = new Intent(this, ReputationDataEditActivity.class);
				intent.putExtra("string_data", card.getWebsiteUrl());
				intent.putExtra("max_length", 140);
				intent.putExtra("project_id", 103);
				intent.putExtra("project_name", "编辑主页");
				startActivityForResult(intent, 0);
			}
			break;

		case R.id.layout_zmspace_fame_intro_org:
			// Owners, or a missing card, mark a location on a map under request code 105. The
			// passed Address may be null when the card has no stored coordinates.
			if (card == null || card.isOwner()) {
				// 商家的标注地址功能
				intent = new Intent(this, MapMarkLocation.class);
				intent.putExtra("activity_extra", (Address) addressText.getTag());
				startActivityForResult(intent, 105);
			} else {
				// 非商家, 用地图显示地址
				if (card != null && !card.isOwner() && card.getGeo().hasLocation()) {
					intent = new Intent(this, GeoMapLocation.class);
					intent.putExtra("activity_extra", card.computeId());
					intent.putExtra("location", card.getAddress());
					startActivity(intent);
				}
			}
			break;
		// Only owners have a listener on the address text. Tapping the text edits the wording,
		// while tapping the surrounding row opens the map.
		case R.id.txt_zmspace_fame_intro_org:
			// 编辑地址文字
			intent = new Intent(this, ReputationDataEditActivity.class);
			intent.putExtra("string_data", card.getAddress());
			intent.putExtra("max_length", 100);
			intent.putExtra("project_id", 109);
			intent.putExtra("project_name", "编辑地址");
			startActivityForResult(intent, 0);
			break;

		case R.id.layout_zmspace_fame_intro_introduce:
			intent = new Intent(this, ReputationDataEditActivity.class);
			intent.putExtra("string_data", card.getIntroduce());
			intent.putExtra("max_length", 140);
			intent.putExtra("project_id", 104);
			intent.putExtra("project_name", "编辑介绍");
			startActivityForResult(intent, 0);
			break;

		case R.id.layout_zmspace_fame_intro_email:
			if (!card.isOwner()) {
				IntentUtils.sendEmail(this, "", card.getEmail());
			} else {
				intent = new Intent(this, ReputationDataEditActivity.class);
				intent.putExtra("string_data", card.getEmail());
				intent.putExtra("max_length", 140);
				intent.putExtra("project_id", 105);
				intent.putExtra("project_name", "编辑邮箱");
				startActivityForResult(intent, 0);
			}
			break;

		case R.id.layout_zmspace_fame_intro_sinaWeibo:
			if (!card.isOwner()) {
				IntentUtils.openUrl(this, card.getWeibo());
			} else {
				intent = new Intent(this, ReputationDataEditActivity.class);
				intent.putExtra("string_data", card.getWeibo());
				intent.putExtra("max_length", 140);
				intent.putExtra("project_id", 106);
				intent.putExtra("project_name", "编辑微博");
				startActivityForResult(intent, 0);
			}
			break;

		case R.id.layout_zmspace_fame_intro_weixin:
			intent = new Intent(this, ReputationDataEditActivity.class);
			intent.putExtra("string_data", card.getWeixin());
			intent.putExtra("max_length", 20);
			intent.putExtra("project_id", 107);
			intent.putExtra("project_name", "编辑微信");
			startActivityForResult(intent, 0);
			break;

		case R.id.layout_zmspace_fame_intro_qqWeibo:
			if (!card.isOwner()) {
				IntentUtils.openUrl(this, card.getTencentWeibo());
			} else {
				intent = new Intent(this, ReputationDataEditActivity.class);
				intent.putExtra("string_data", card.getTencentWeibo());
				intent.putExtra("max_length", 140);
				intent.putExtra("project_id", 108);
				intent.putExtra("project_name", "编辑qq微博");
				startActivityForResult(intent, 0);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Restores photoPath first, then loads the card, builds the topbar, binds views, fills them
	 * and wires listeners. Owners get extra edit listeners on the avatar, name, category, contact,
	 * address text, intro and weixin.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			photoPath = savedInstanceState.getString("photo_path");
		}
		setContentView(R.layout.reputation_space_intro_activity);

		organizationId = getIntent().getLongExtra("activity_extra", -1L);
		// The entry stored under this id must be a ZmOrganization, or the cast throws
		// ClassCastException.
		card = (ZmOrganization) DiaryManager.getInstance(this).getDiaryById(organizationId);
		String title = null;
		if (card != null) {
			// Owners see a generic edit title, viewers see the organization name, and a missing
			// card gives an empty title.
			if (card.isOwner()) {
				title = "编辑资料";
			} else {
				title = card.getName();
			}
		} else {
			title = "";
		}
		TitleBarHelper.setup(this, title, 8, null);

		ZhimaTopbar topbar = getTopbar();
		topbar.setBackgroundResource(R.color.reputation_c);
		// 右边
		View contentView = View.inflate(this, R.layout.topbar_right_buttons, null);

		RelativeLayout completeLayout = (RelativeLayout) contentView
				.findViewById(R.id.layout_topbar_rightButton1);

		ImageView imgComplete = (ImageView) contentView
				.findViewById(R.id.img_topbar_rightButton1);
		imgComplete.setImageResource(R.drawable.topbar_done_icon);
		completeLayout
				.setOnClickListener(new ReputationSpaceIntroSaveClickListener(
						this));
		// The save button gets its listener but starts hidden; only the card button is visible.
		completeLayout.setVisibility(View.GONE);

		RelativeLayout shareBtn = (RelativeLayout) contentView
				.findViewById(R.id.layout_topbar_rightButton2);
		ImageView imgShare = (ImageView) contentView
				.findViewById(R.id.img_topbar_rightButton2);
		imgShare.setImageResource(R.drawable.topbar_card_icon);
		shareBtn.setOnClickListener(new ReputationSpaceIntroMyCardClickListener(
				this));
		shareBtn.setVisibility(View.VISIBLE);

		topbar.setRightVisible(true);
		topbar.setRightView(contentView);

		avatarView = (ImageView) findViewById(R.id.img_zmspace_fame_intro_logo);
		coverView = (ImageView) findViewById(R.id.img_zmspace_fame_intro_download);
		zhimaIdText = (TextView) findViewById(R.id.txt_zmspace_fame_intro_zmNumber);
		companyText = (TextView) findViewById(R.id.txt_zmspace_fame_intro_companyName);
		scoreText = (TextView) findViewById(R.id.txt_zmspace_fame_intro_trade);
		contactText = (TextView) findViewById(R.id.txt_zmspace_fame_intro_contactName);
		phoneText = (TextView) findViewById(R.id.txt_zmspace_fame_intro_phone);
		homepageText = (TextView) findViewById(R.id.txt_zmspace_fame_intro_index);
		addressText = (TextView) findViewById(R.id.txt_zmspace_fame_intro_org);
		introText = (TextView) findViewById(R.id.txt_zmspace_fame_intro_introduce);
		emailText = (TextView) findViewById(R.id.txt_zmspace_fame_intro_email);
		weiboText = (TextView) findViewById(R.id.txt_zmspace_fame_intro_sinaWeibo);
		weixinText = (TextView) findViewById(R.id.txt_zmspace_fame_intro_weixin);
		qqWeiboText = (TextView) findViewById(R.id.txt_zmspace_fame_intro_qqWeibo);

		companyLayout = (RelativeLayout) findViewById(R.id.layout_zmspace_fame_intro_companyName);
		scoreLayout = (RelativeLayout) findViewById(R.id.layout_zmspace_fame_intro_trade);
		contactLayout = (RelativeLayout) findViewById(R.id.layout_zmspace_fame_intro_contactName);
		phoneLayout = (RelativeLayout) findViewById(R.id.layout_zmspace_fame_intro_phone);
		homepageLayout = (RelativeLayout) findViewById(R.id.layout_zmspace_fame_intro_index);
		addressLayout = (RelativeLayout) findViewById(R.id.layout_zmspace_fame_intro_org);
		introLayout = (RelativeLayout) findViewById(R.id.layout_zmspace_fame_intro_introduce);
		emailLayout = (RelativeLayout) findViewById(R.id.layout_zmspace_fame_intro_email);
		weiboLayout = (RelativeLayout) findViewById(R.id.layout_zmspace_fame_intro_sinaWeibo);
		weixinLayout = (RelativeLayout) findViewById(R.id.layout_zmspace_fame_intro_weixin);
		qqWeiboLayout = (RelativeLayout) findViewById(R.id.layout_zmspace_fame_intro_qqWeibo);

		// 非商家时隐藏编辑图标
		if (card != null && !card.isOwner()) {
			findViewById(R.id.img_zmspace_fame_intro_companyName).setVisibility(View.GONE);
			findViewById(R.id.img_zmspace_fame_intro_trade).setVisibility(View.GONE);
			findViewById(R.id.img_zmspace_fame_intro_contactName).setVisibility(View.GONE);
			findViewById(R.id.img_zmspace_fame_intro_introduce).setVisibility(View.GONE);
			findViewById(R.id.img_zmspace_fame_intro_weixin).setVisibility(View.GONE);
		}
		if (card != null) {
			// Publishes this card through a static field of ReputationDataEditActivity before any
			// editor can be opened from this screen.
			ReputationDataEditActivity.reputationData = card;
			ImageLoader.getInstance().displayImage(card.getImageUrl(), avatarView, this.getActivityId(),
					R.drawable.image_placeholder, "x360fc");
			userId = card.getKindId();
			zhimaIdText.setText("芝麻号:" + card.getZmid());
			companyText.setText(card.getName());
			// Resolves the kind id into a display name under the same 7L key the picker was built
			// with.
			scoreText.setText(CategoryCache.getInstance(this).getCategoryName(
					7L, userId));
			contactText.setText(card.getContactName());
			phoneText.setText(card.getTelephone());
			homepageText.setText(card.getWebsiteUrl());
			addressText.setText(card.getAddress());
			introText.setText(card.getIntroduce());
			emailText.setText(card.getEmail());
			weiboText.setText(card.getWeibo());
			weixinText.setText(card.getWeixin());
			qqWeiboText.setText(card.getTencentWeibo());
			// 设置商家地址：经纬度
			AccountInfo geo = card.getGeo();
			// Only a stored location produces an Address tag; otherwise the tag stays null.
			if(geo.hasLocation()) {
				Address addr = new Address(Locale.CHINA);
				addr.setLatitude(geo.getLatitude());
				addr.setLongitude(geo.getLongitude());
				addressText.setTag(addr);
			}

			if (card.isOwner()) {
				avatarView.setOnClickListener(this);
				companyLayout.setOnClickListener(this);
				scoreLayout.setOnClickListener(this);
				contactLayout.setOnClickListener(this);
				addressText.setOnClickListener(this);
				introLayout.setOnClickListener(this);
				weixinLayout.setOnClickListener(this);
			}

			// These rows are clickable for everyone, and onClick decides whether each tap edits
			// the value or acts on it.
			addressLayout.setOnClickListener(this);
			phoneLayout.setOnClickListener(this);
			homepageLayout.setOnClickListener(this);
			emailLayout.setOnClickListener(this);
			weiboLayout.setOnClickListener(this);
			qqWeiboLayout.setOnClickListener(this);

			coverView
					.setOnClickListener(new ReputationSpaceIntroDownloadClickListener(
							this));
		}
		// Runs even when card is null, in which case userId is still 0 and that value becomes the
		// selected id.
		if (scoreDialog == null) {
			scoreDialog = new CardDataSource(this, scoreText, 2, 7L);
			scoreDialog.setTitle(R.string.picker_category_title);
			scoreDialog.setPositiveButton("完成",
					new ReputationSpaceIntroLocationListener(this));
		}
		scoreDialog.setSelectedId(userId);
	}

	/**
	 * Keeps photoPath because the activity can be destroyed while the camera or crop screen is in
	 * front.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("photo_path", photoPath);
	}

	/**
	 * Reloads the avatar from the card's image URL on every resume, in addition to the load in
	 * onCreate.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (card != null)
			ImageLoader.getInstance().displayImage(card.getImageUrl(), avatarView, this.getActivityId(),
					R.drawable.image_placeholder, "x360fc");
	}

	/**
	 * Two kinds of result arrive here. RESULT_OK (-1) branches on the request code for gallery
	 * (0), camera (2), crop (3) and map (105). Editor screens instead return result codes 100 to
	 * 109 directly. Editors are also started with request code 0, so only the result code tells an
	 * editor return apart from a gallery pick.
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case -1:// 操作成功
			switch (requestCode) {
			case 0:// 返回相册
				// Turns the picked content Uri into a file path. The file must exist and be an
				// image before cropping; otherwise a toast explains which check failed.
				String path = MediaStoreHelper.getPathFromUri(
						getContentResolver(), data.getData());
				if (FileUtils.fileExists(path)) {
					if (FileUtils.isImageFile(path)) {
						// 保存相册中选择的图片路径
						photoPath = path;
						startCrop(Uri.fromFile(new File(photoPath)));
					} else {
						ToastUtil.showToast(getApplicationContext(),
								R.string.image_file_invalid);
					}
				} else {
					ToastUtil.showToast(getApplicationContext(),
							R.string.image_file_missing);
				}
				break;
			// The camera wrote to photoPath, which startCamera set before launching it.
			case 2:// 拍照返回
				// photoPath was set in startCamera before the camera was launched; it is kept in the
				// saved instance state.
				startCrop(Uri.fromFile(new File(photoPath)));
				break;
			// The crop result carries a Bitmap in the "data" extra. It is saved as a JPEG at
			// quality 70 under a timestamped name, then uploaded as the logo, and the callback
			// receives the same path.
			case 3:// 返回裁剪图片
				final Bundle extras = data.getExtras();
				Bitmap cropBitmap = (Bitmap) extras.getParcelable("data");
				String newFilePath = FileUtils.getPicturePath(System
						.currentTimeMillis() + ".jpg");
				// An empty or null path skips both saving and uploading.
				if (!TextUtils.isEmpty(newFilePath)) {
					BitmapUtils.saveBitmapToFile(cropBitmap,
							Bitmap.CompressFormat.JPEG, 70, newFilePath);
				} else {
					newFilePath = null;
				}
				if (newFilePath != null) {
					showProgress("", "正在更新...");
					DataManager.getInstance(this)
							.uploadLogo(card.getZmObjectId(), 6,
									newFilePath, new ReputationSpaceIntroUpdateCallback(this,
											newFilePath));
				}
				break;
			// The marked Address is formatted into text and stored as the new tag. Its coordinates
			// go into a geo object, and the card is saved with both the text and the coordinates.
			case 105:
				// 地址（地理）选择回调
				Address address = (Address) data.getParcelableExtra("data");
				if (address != null) {
					LocationService.getInstance();
					//location拼成字符串
					String addressStr = LocationService.formatAddress(address);
					//存入tag, 在打开地图标注时使用
					addressText.setTag(address);

					// Takes the current-location object and overwrites its coordinates with the
					// marked point before attaching it to the card.
					AccountInfo geo = LocationService.getInstance().getCurrentLocation();
					if (address != null) {
						geo.setLatitude(address.getLatitude());
						geo.setLongitude(address.getLongitude());
					}
					card.setGeo(geo);
					card.setAddress(addressStr);
					// 保存地址数据
					DataManager.getInstance(this).saveSpace(card, new ReputationSpaceIntroAddressCallback(this));
				}
				break;
			default:
				break;
			}
			break;
		// Editor results: each result code equals the project id sent from onClick. For example,
		// 102 from the phone editor updates phoneText, and 105 here is the email editor, not the
		// map request.
		case 100:
			companyText.setText(data.getStringExtra("new_result"));
			break;
		case 101:
			contactText.setText(data.getStringExtra("new_result"));
			break;
		case 102:
			phoneText.setText(data.getStringExtra("new_result"));
			break;
		case 103:
			homepageText.setText(data.getStringExtra("new_result"));
			break;
		case 104:
			introText.setText(data.getStringExtra("new_result"));
			break;
		case 105:
			emailText.setText(data.getStringExtra("new_result"));
			break;
		case 106:
			weiboText.setText(data.getStringExtra("new_result"));
			break;
		case 107:
			weixinText.setText(data.getStringExtra("new_result"));
			break;
		case 108:
			qqWeiboText.setText(data.getStringExtra("new_result"));
			break;
		case 109:
			addressText.setText(data.getStringExtra("new_result"));
			break;
		default:
			break;
		}
	}

	// 拍照上传头像
	static void startCamera(ReputationSpaceIntroActivity activity) {
		activity.photoPath = FileUtils.getPicturePath(System
				.currentTimeMillis() + ".jpg");
		if (activity.photoPath != null) {
			IntentUtils.openCamera(activity, activity.photoPath, 2);
		} else {
			ToastUtil.showToast(activity, R.string.sd_card_missing);
		}
	}

	// 从相册选择头像
	static void startGallery(ReputationSpaceIntroActivity activity) {
		IntentUtils.openGallery(activity, 0);
	}

	/**
	 * Request code 3 routes the cropped image to the crop branch of onActivityResult.
	 */
	private void startCrop(Uri uri) {
		IntentUtils.cropImage(this, uri, 1, 1, 160, 160, 3);
	}

	// 显示上传后的头像
	static void showAvatar(ReputationSpaceIntroActivity activity, String path) {
		Bitmap bitmap = BitmapUtils.loadScaledBitmap(activity.getApplicationContext(), path, 160, 160);
		activity.avatarView.setImageBitmap(bitmap);
		activity.avatarView.setTag(path);
	}

	/**
	 * Offers two upload choices, and the chosen item is passed to
	 * ReputationSpaceIntroChoiceListener.
	 */
	private void showMetaChoiceDialog() {
		ActionSheet picChoiceDialog = new ActionSheet(this);
		picChoiceDialog.setTitle("选择头像");
		picChoiceDialog.setItems(new String[] { "拍照上传", "本地上传" });
		picChoiceDialog.setOnItemSelectedListener(new ReputationSpaceIntroChoiceListener(
				this));
		picChoiceDialog.show();
	}

	/**
	 * Shows a wait dialog for each request; onResponse dismisses it whatever the outcome.
	 */
	@Override
	public final void onRequestStart(ProtocolHandlerBase request) {
		super.onRequestStart(request);
		showProgress("", "请稍等...");
	}

	/**
	 * State checks run only after request-level success. State 47 reports adding a contact, and
	 * state 11 reports a save; a successful save also applies cardInfo to the category row. Other
	 * states show no toast, and the dialog is dismissed in every case.
	 */
	@Override
	public final void onResponse(ProtocolHandlerBase protocal) {
		if (protocal.isRequestOk()) {
			if (protocal.getState() == 47) {
				if (protocal.isResultOk()) {
					ToastUtil.showToast(getApplicationContext(), R.string.contact_add_succeeded);
				} else {
					ToastUtil.showToast(getApplicationContext(), R.string.contact_add_failed);
				}
			} else if (protocal.getState() == 11) {
				if (protocal.isResultOk()) {
					ToastUtil.showToast(getApplicationContext(), R.string.save_succeeded);
					if(cardInfo != null) {
						scoreText.setText(cardInfo.getName());
						userId = cardInfo.computeId();
					}
				} else {
					ToastUtil.showToast(getApplicationContext(), R.string.save_failed);
				}
			}
		} else {
			ToastUtil.showToast(getApplicationContext(), R.string.request_failed);
		}

		dismissProgress();
	}
}
