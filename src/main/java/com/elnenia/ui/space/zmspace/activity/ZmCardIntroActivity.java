/*
 * Shows one card's profile and, when the current user owns the card, lets them edit it field by
 * field. onCreate loads the card by the id in the launching intent, fills the text views and wires
 * click listeners according to ownership. onClick either starts an editor or map screen for a
 * result, or, for a non-owner, hands the value to a dialer, mail or url intent. onActivityResult
 * routes edited text back into the matching view by result code, and drives the avatar chain of
 * pick or capture, crop, save and upload through the shared photoPath field. Server replies arrive
 * through onRequestStart and onResponse, which open and close the progress dialog.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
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
import com.elnenia.data.model.Card;
import com.elnenia.data.model.SpaceKind;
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

public class ZmCardIntroActivity extends BaseActivity implements
        View.OnClickListener {
    
    /**
     * Row containers that act as tap targets for their fields; which of them get a listener
     * depends on whether the viewer owns the card.
     */
    private RelativeLayout nameLayout, validityLayout, jobLayout,
            companyLayout, phoneLayout, emailLayout, addressLayout, qqLayout,
            weiboLayout, renrenLayout, qqWeiboLayout, wechatLayout;
    /**
     * Value views filled from the card in onCreate and overwritten in onActivityResult when an
     * editor returns a new value.
     */
    private TextView zhimaNumberText, nameText, validityText, jobText,
            companyText, phoneText, emailText, qqText, weiboText, wechatText,
            renrenText, qqWeiboText, introText, noteText;
    /**
     * Loaded by ImageLoader in onCreate and onResume, and replaced by showAvatar with a local
     * bitmap whose file path is then kept as the view's tag.
     */
    ImageView avatarImage;
    private ImageView avatarEdit;
	private FrameLayout avatarContainer;

    /**
     * Read from the "activity_extra" intent extra, with -1 when the extra is absent.
     */
    long cardId;
    /**
     * Null when DiaryManager has no entry for cardId. Every card-dependent step in onCreate is
     * guarded, and the rows whose onClick cases dereference the card only get a listener inside
     * the non-null branch.
     */
    Card card;
    /**
     * Path of the image file waiting to be cropped. startCamera or the gallery branch sets it, the
     * camera branch reads it, and onSaveInstanceState keeps it across recreation.
     */
    String photoPath;
    
    /**
     * Its name is copied into validityText after a successful state 11 reply; nothing in this
     * class assigns it, hence the null check in onResponse.
     */
    protected SpaceKind pendingCard;
    protected long userId;
    /**
     * The card's kind id, used as the preselected entry of the category picker; it stays 0 when no
     * card was loaded.
     */
    protected long spaceId;
    /**
     * Category picker that writes its choice into validityText, built with the arguments 2 and 7L.
     */
    CardDataSource expiryDialog;
	/**
	 * Holds the address as text and, as its tag, an Address that carries only latitude and
	 * longitude; the owner's map screen receives that tag.
	 */
	TextView addressText;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first so that a camera result arriving after the activity was recreated still
        // finds the file it must crop.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photo_path");
        }
        setContentView(R.layout.zhima_card_intro_activity);
        Intent intent = getIntent();
        cardId = intent.getLongExtra("activity_extra", -1);
        // The cast assumes the entry stored under this id is a Card; an unknown id gives null and
        // leaves the fields empty.
        card = (Card) DiaryManager.getInstance(this).getDiaryById(cardId);
        
        ZhimaTopbar topbar = getTopbar();
        topbar.setBackgroundResource(R.drawable.topbar_background_card);
        String title = "";
        // Owners get a fixed edit title, other viewers get the card holder's name, and a null card
        // gets an empty title.
        if (card != null && card.isOwner()) {
            title = "编辑资料";
        } else if (card != null) {
            title = card.getName();
        }
        TitleBarHelper.setup(this, title, View.GONE, null);
        /* 自定义标题栏的布局 */
        View right = View.inflate(this, R.layout.topbar_right, null);
        RelativeLayout save = (RelativeLayout) right
                .findViewById(R.id.clickable_topbar_save);
        ImageView savebg = (ImageView) right.findViewById(R.id.topbar_save_bg);
        savebg.setImageResource(R.drawable.topbar_finish_icon);
        // The save button is wired but hidden; only the done button, drawn with the back icon,
        // shows on the right of the top bar.
        save.setOnClickListener(new ZmCardIntroSaveClickListener(this));
        save.setVisibility(View.GONE);
        RelativeLayout done = (RelativeLayout) right
                .findViewById(R.id.clickable_topbar_done);
        ImageView doneBg = (ImageView) right
                .findViewById(R.id.topbar_done_bg);
        doneBg.setImageResource(R.drawable.topbar_back_icon);
        done.setOnClickListener(new ZmCardIntroMyCardClickListener(this));
        done.setVisibility(View.VISIBLE);
        topbar.setRightVisible(true);
        topbar.setRightView(right);
        
        avatarImage = (ImageView) findViewById(R.id.zhima_picture);
        avatarEdit = (ImageView) findViewById(R.id.zhima_picture_edit);
        avatarContainer = (FrameLayout) findViewById(R.id.container);
        zhimaNumberText = (TextView) findViewById(R.id.zhima_number_text);
        nameText = (TextView) findViewById(R.id.zhima_object_name);
        validityText = (TextView) findViewById(R.id.zhima_category);
        jobText = (TextView) findViewById(R.id.zhima_job);
        companyText = (TextView) findViewById(R.id.zhima_company);
        phoneText = (TextView) findViewById(R.id.zhima_phone);
        emailText = (TextView) findViewById(R.id.zhima_email);
        addressText = (TextView) findViewById(R.id.zhima_address);
        qqText = (TextView) findViewById(R.id.zhima_qq);
        weiboText = (TextView) findViewById(R.id.zhima_weibo);
        wechatText = (TextView) findViewById(R.id.zhima_wechat);
        renrenText = (TextView) findViewById(R.id.zhima_renren);
        qqWeiboText = (TextView) findViewById(R.id.zhima_qq_weibo);
        introText = (TextView) findViewById(R.id.zhima_describe);
        noteText = (TextView) findViewById(R.id.zhima_notes);
        nameLayout = (RelativeLayout) findViewById(R.id.zhima_name_layout);
        validityLayout = (RelativeLayout) findViewById(R.id.zhima_category_layout);
        jobLayout = (RelativeLayout) findViewById(R.id.zhima_job_layout);
        companyLayout = (RelativeLayout) findViewById(R.id.zhima_company_layout);
        phoneLayout = (RelativeLayout) findViewById(R.id.zhima_phone_layout);
        emailLayout = (RelativeLayout) findViewById(R.id.zhima_email_layout);
        addressLayout = (RelativeLayout) findViewById(R.id.zhima_address_layout);
        qqLayout = (RelativeLayout) findViewById(R.id.zhima_qq_layout);
        weiboLayout = (RelativeLayout) findViewById(R.id.zhima_weibo_layout);
        renrenLayout = (RelativeLayout) findViewById(R.id.zhima_renren_layout);
        qqWeiboLayout = (RelativeLayout) findViewById(R.id.zhima_qq_weibo_layout);
        wechatLayout = (RelativeLayout) findViewById(R.id.zhima_wechat_layout);
        
        // 用于区分是哪种查看，包括公开的，别人和自己的分享
        if (card != null && !card.isOwner()) {
            findViewById(R.id.diary_edit_first).setVisibility(View.GONE);
            findViewById(R.id.diary_edit_two).setVisibility(View.GONE);
            findViewById(R.id.diary_edit_three).setVisibility(View.GONE);
            findViewById(R.id.zhima_phone_locate).setVisibility(View.GONE);
            findViewById(R.id.zhima_weibo_locate).setVisibility(View.GONE);
            findViewById(R.id.diary_arrow_four).setVisibility(View.GONE);
        }
        
        if (card != null) {
            
            // Publishes the loaded card through a static field of the editor activity so the
            // editor works on the same object; nothing here clears it when this screen closes.
            ZmCardDataEditActivity.cardModel = card;
            
            // 获取头像路径
            String avatarPath = card.getImageUrl();
            // The same call runs again in onResume, so an image url changed elsewhere shows when
            // the screen returns to the front.
            ImageLoader.getInstance()
                    .displayImage(avatarPath, avatarImage, getActivityId(),
                            R.drawable.default_avatar, "x360fc");
            zhimaNumberText.setText("芝麻号:" + card.getZmid());
            spaceId = card.getKindId();
            nameText.setText(card.getName());
            // 7L is also passed to CardDataSource and, as 7, to uploadLogo; keep these values in
            // step.
            validityText.setText(CategoryCache.getInstance(this).getCategoryName(
                    7L, spaceId));
            jobText.setText(card.getJob());
            companyText.setText(card.getCompany());
            phoneText.setText(card.getPhone());
            emailText.setText(card.getEmail());
            addressText.setText(card.getAddress());
            qqText.setText(card.getQq());
            weiboText.setText(card.getWeibo());
            wechatText.setText(card.getWechat());
            renrenText.setText(card.getRenren());
            qqWeiboText.setText(card.getQqWeibo());
            introText.setText(card.getDescription());
            noteText.setText(card.getNote());
			// 设置Address，以便获取用户定位时点击进入地图
			final AccountInfo geoInfo = card.getGeo();
            // The Address tag is only set when the card has a position; otherwise the tag stays
            // null and the owner's map screen receives a null extra.
            if (geoInfo.hasLocation()) {
				Address addr = new Address(Locale.CHINA);
				addr.setLatitude(geoInfo.getLatitude());
				addr.setLongitude(geoInfo.getLongitude());
				addressText.setTag(addr);
            }
            
            // Avatar, name, category, job, company, address text, QQ and WeChat have no non-owner
            // action, so they are clickable only for the owner and their onClick cases assume
            // ownership.
            if (card.isOwner()) {
                avatarContainer.setOnClickListener(this);
                avatarImage.setOnClickListener(this);
                nameLayout.setOnClickListener(this);
                validityLayout.setOnClickListener(this);
                jobLayout.setOnClickListener(this);
                companyLayout.setOnClickListener(this);
				addressText.setOnClickListener(this);
                qqLayout.setOnClickListener(this);
                wechatLayout.setOnClickListener(this);
            }
            // These rows are clickable for everyone; their onClick cases check isOwner to choose
            // between editing and opening the value.
            addressLayout.setOnClickListener(this);
            phoneLayout.setOnClickListener(this);
            emailLayout.setOnClickListener(this);
            weiboLayout.setOnClickListener(this);
            qqWeiboLayout.setOnClickListener(this);
            renrenLayout.setOnClickListener(this);
            // The avatar edit icon has its own listener instead of going through onClick.
            avatarEdit.setOnClickListener(new ZmCardIntroDownloadClickListener(this));
        }
        
        // The field is null in a fresh instance, so the picker is built once here per activity.
        if (expiryDialog == null) {
            expiryDialog = new CardDataSource(this, validityText,
                    2, 7L);
            expiryDialog.setTitle(R.string.pending);
            expiryDialog.setPositiveButton("完成",
                    new ZmCardIntroRefreshListener(this));
        }
        // Runs even with no card, in which case spaceId 0 is preselected.
        expiryDialog.setSelectedId(spaceId);
        
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending image path so the camera branch of onActivityResult still works if the
        // activity is destroyed while the camera app is open.
        outState.putString("photo_path", photoPath);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        /* 更新图片 */
        if (card != null) {
            // Reloads the avatar each time the screen comes back to the front.
            ImageLoader.getInstance()
                    .displayImage(card.getImageUrl(), avatarImage, getActivityId(),
                            R.drawable.default_avatar, "x360fc");
        }
    }
    
    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        Intent intent = null;
        switch (viewID) {
            // Each editor launch passes the current value, a length limit, a project id and a
            // title, all under request code 0. onActivityResult expects the editor to return the
            // project id as its result code, so 100 updates nameText and 109 updates companyText;
            // request code 0 alone does not tell an edit from a gallery pick.
            case R.id.zhima_name_layout:
                intent = new Intent(this, ZmCardDataEditActivity.class);
                intent.putExtra("string_data", card.getName());
                intent.putExtra("max_length", 10);
                intent.putExtra("project_id", 100);
                intent.putExtra("project_name", "编辑姓名");
                startActivityForResult(intent, 0);
                break;
            
            case R.id.zhima_job_layout:
                intent = new Intent(this, ZmCardDataEditActivity.class);
                intent.putExtra("string_data", card.getJob());
                intent.putExtra("max_length", 100);
                intent.putExtra("project_id", 101);
                intent.putExtra("project_name", "编辑职位");
                startActivityForResult(intent, 0);
                break;
            
            case R.id.zhima_company_layout:
                intent = new Intent(this, ZmCardDataEditActivity.class);
                intent.putExtra("string_data", card.getCompany());
                intent.putExtra("max_length", 100);
                intent.putExtra("project_id", 109);
                intent.putExtra("project_name", "编辑公司名称");
                startActivityForResult(intent, 0);
                break;
            
            // A non-owner gets the read-only map, and only when the card has a position. The
            // owner, or any viewer when the card is null, gets the marking map under request code
            // 105, and its Address comes back through the RESULT_OK branch.
            case R.id.zhima_address_layout:
                if (card != null && !card.isOwner()) {
                    if (card.getGeo().hasLocation()) {
                        intent = new Intent(this, GeoMapLocation.class);
                        intent.putExtra("activity_extra", card.computeId());
                        intent.putExtra("location", card.getAddress());
                        startActivity(intent);
                    }
                } else {
                    Intent i = new Intent(this, MapMarkLocation.class);
                    i.putExtra("activity_extra", (Address) addressText.getTag());
                    startActivityForResult(i, 105);
                }
                break;
            
            // Tapping the address text opens the text editor under project 110, while the
            // surrounding row opens the map; the text view is clickable only for owners.
            case R.id.zhima_address:
                intent = new Intent(this, ZmCardDataEditActivity.class);
                intent.putExtra("string_data", card.getAddress());
                intent.putExtra("max_length", 100);
                intent.putExtra("project_id", 110);
                intent.putExtra("project_name", "编辑地址");
                startActivityForResult(intent, 0);
                break;
            
            // For a non-owner an empty phone number does nothing instead of opening the dialer
            // without a number; email, weibo, QQ weibo and renren follow the same rule.
            case R.id.zhima_phone_layout:
                if (card.isOwner()) {
                    intent = new Intent(this, ZmCardDataEditActivity.class);
                    intent.putExtra("string_data", card.getPhone());
                    intent.putExtra("max_length", 20);
                    intent.putExtra("project_id", 102);
                    intent.putExtra("project_name", "编辑电话");
                    startActivityForResult(intent, 0);
                } else {
                    if (!TextUtils.isEmpty(card.getPhone())) {
                        IntentUtils.dialPhone(this, card.getPhone());
                    }
                }
                break;
            
            case R.id.zhima_email_layout:
                if (card.isOwner()) {
                    intent = new Intent(this, ZmCardDataEditActivity.class);
                    intent.putExtra("string_data", card.getEmail());
                    intent.putExtra("max_length", 140);
                    intent.putExtra("project_id", 103);
                    intent.putExtra("project_name", "编辑邮箱");
                    startActivityForResult(intent, 0);
                } else {
                    if (!TextUtils.isEmpty(card.getEmail())) {
                        IntentUtils.sendEmail(this, "", card.getEmail());
                    }
                }
                break;
            
            case R.id.zhima_qq_layout:
                intent = new Intent(this, ZmCardDataEditActivity.class);
                intent.putExtra("string_data", card.getQq());
                intent.putExtra("max_length", 10);
                intent.putExtra("project_id", 104);
                intent.putExtra("project_name", "编辑QQ");
                startActivityForResult(intent, 0);
                break;
            
            // For a non-owner, the stored weibo value is handed to IntentUtils.openUrl as it is.
            case R.id.zhima_weibo_layout:
                if (card.isOwner()) {
                    intent = new Intent(this, ZmCardDataEditActivity.class);
                    intent.putExtra("string_data", card.getWeibo());
                    intent.putExtra("max_length", 140);
                    intent.putExtra("project_id", 106);
                    intent.putExtra("project_name", "编辑微博");
                    startActivityForResult(intent, 0);
                } else {
                    if (!TextUtils.isEmpty(card.getWeibo())) {
                        IntentUtils.openUrl(this, card.getWeibo());
                    }
                }
                break;
            
            case R.id.zhima_qq_weibo_layout:
                if (card.isOwner()) {
                    intent = new Intent(this, ZmCardDataEditActivity.class);
                    intent.putExtra("string_data", card.getQqWeibo());
                    intent.putExtra("max_length", 140);
                    intent.putExtra("project_id", 108);
                    intent.putExtra("project_name", "编辑qq微博");
                    startActivityForResult(intent, 0);
                } else {
                    if (!TextUtils.isEmpty(card.getQqWeibo())) {
                        IntentUtils.openUrl(this, card.getQqWeibo());
                    }
                }
                break;
            case R.id.zhima_wechat_layout:
                intent = new Intent(this, ZmCardDataEditActivity.class);
                intent.putExtra("string_data", card.getWechat());
                intent.putExtra("max_length", 20);
                intent.putExtra("project_id", 105);
                intent.putExtra("project_name", "编辑微信");
                startActivityForResult(intent, 0);
                break;
            
            case R.id.zhima_renren_layout:
                if (card.isOwner()) {
                    intent = new Intent(this, ZmCardDataEditActivity.class);
                    intent.putExtra("string_data", card.getRenren());
                    intent.putExtra("max_length", 140);
                    intent.putExtra("project_id", 107);
                    intent.putExtra("project_name", "编辑人人");
                    startActivityForResult(intent, 0);
                } else {
                    if (!TextUtils.isEmpty(card.getRenren())) {
                        IntentUtils.openUrl(this, card.getRenren());
                    }
                }
                break;
            // Tapping the avatar offers two choices, taking a photo or picking a local image;
            // ZmCardIntroChoiceListener handles the selected item.
            case R.id.zhima_picture:
                ActionSheet actionSheet = new ActionSheet(this);
                actionSheet.setTitle("选择头像");
                actionSheet.setItems(new String[] { "拍照上传", "本地上传" });
                actionSheet.setOnItemSelectedListener(new ZmCardIntroChoiceListener(this));
                actionSheet.show();
                break;
			// Shows the category picker with spaceId preselected; its done button runs whichever
			// listener it was built with.
			case R.id.zhima_category_layout:
                if (expiryDialog == null) {
                    expiryDialog = new CardDataSource(this, validityText,
                            2, 7L);
                    expiryDialog.setTitle(R.string.pending);
                    expiryDialog.setPositiveButton("完成",
                            new ZmCardIntroRefreshListenerTwo(this));
                    expiryDialog.setSelectedId(spaceId);
                }
                expiryDialog.show();
                break;
            default:
                break;
        }
        
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode first. The editor returns its project id (100 to 110), so
        // those cases need no request code, while RESULT_OK (-1) results from the gallery, camera,
        // crop and map are told apart by request code. For example, 105 as a result code is the
        // WeChat edit, but 105 as a request code under RESULT_OK is the map.
        switch (resultCode) {
            case 100:
                String nameResult = data.getStringExtra("new_result");
                nameText.setText(nameResult);
                break;
            case 101:
                String jobResult = data.getStringExtra("new_result");
                jobText.setText(jobResult);
                break;
            case 102:
                String phoneResult = data.getStringExtra("new_result");
                phoneText.setText(phoneResult);
                break;
            case 103:
                String emailResult = data.getStringExtra("new_result");
                emailText.setText(emailResult);
                break;
            case 110:
                String addressResult = data.getStringExtra("new_result");
                addressText.setText(addressResult);
                break;
            case 104:
                String qqResult = data.getStringExtra("new_result");
                qqText.setText(qqResult);
                break;
            case 105:
                String wechatResult = data.getStringExtra("new_result");
                wechatText.setText(wechatResult);
                break;
            case 106:
                String weiboResult = data.getStringExtra("new_result");
                weiboText.setText(weiboResult);
                break;
            case 107:
                String renresult = data.getStringExtra("new_result");
                renrenText.setText(renresult);
                break;
            case 108:
                String qqWeibo = data.getStringExtra("new_result");
                qqWeiboText.setText(qqWeibo);
                break;
            case 109:
                String company = data.getStringExtra("new_result");
                companyText.setText(company);
                break;
            case RESULT_OK:
                switch (requestCode) {
                    // Gallery pick: the content Uri is resolved to a file path, which must exist
                    // and be an image before it becomes photoPath and goes to cropping; otherwise
                    // a toast names the check that failed.
                    case 0:
                        String path = MediaStoreHelper.getPathFromUri(
                                getContentResolver(), data.getData());
                        if (FileUtils.fileExists(path)) {
                            if (FileUtils.isImageFile(path)) {
                                photoPath = path;
                                startCrop(Uri.fromFile(new File(photoPath)));
                            } else {
                                ToastUtil.show(
                                        getApplicationContext(),
                                        R.string.non_image_file_hint);
                            }
                        } else {
                            ToastUtil.show(
                                    getApplicationContext(),
                                    R.string.image_file_not_exist_hint);
                        }
                        break;
                    case 2:
                        // Relies on photoPath holding the path that startCamera chose; it is
                        // kept in the saved instance state.
                        startCrop(Uri.fromFile(new File(photoPath)));
                        break;
                    // Crop result: the bitmap from the "data" extra is saved as a JPEG at quality
                    // 70 under a name built from the current millisecond time. The local photoPath
                    // here shadows the field, so the field keeps the path of the uncropped source.
                    case 3:
                        Bitmap photo = (Bitmap) data.getExtras().getParcelable(
                                "data");
                        String filename = System.currentTimeMillis() + ".jpg";
                        String photoPath = FileUtils.getPicturePath(filename);
                        if (!TextUtils.isEmpty(photoPath)) {
                            BitmapUtils.saveBitmapToFile(photo,
                                    Bitmap.CompressFormat.JPEG, 70, photoPath);
                        } else {
                            photoPath = null;
                        }
                        // No upload starts when getPicturePath gave an empty path; otherwise the
                        // progress dialog opens and the callback receives the saved file path.
                        if (photoPath != null) {
                            showProgress("", "正在更新...");
                            DataManager.getInstance(this)
                                    .uploadLogo(card.getZmObjectId(), 7,
                                            photoPath,
                                            new ZmCardIntroUpdateCallback(
                                                    this, photoPath));
                        }
                        break;
					// Map result: the returned Address becomes the new tag and its formatted text
					// the card's address. Its latitude and longitude are written into the object
					// returned by getCurrentLocation, which is set as the card's geo before
					// saveSpace stores the card.
					case 105:
						Address addr = data.getParcelableExtra("data");
						if (addr != null) {
            			final String address = LocationService.getInstance().formatAddress(addr);
            			addressText.setTag(addr);
						final AccountInfo geoInfo = LocationService.getInstance().getCurrentLocation();
						if (addr != null) {
							geoInfo.setLatitude(addr.getLatitude());
							geoInfo.setLongitude(addr.getLongitude());
						}
						card.setGeo(geoInfo);
						card.setAddress(address);
						DataManager.getInstance(this).saveSpace(card,
								new ZmCardIntroAddressCallback(this));
						}
						break;
                }
                break;
        }
    }
    
    /* 拍照获取头像 */
    static void startCamera(ZmCardIntroActivity activity) {
        // The path is chosen before the camera opens and kept in the field, because the request
        // code 2 branch reads photoPath to find the picture. A null path shows the
        // storage-unavailable toast and no camera opens.
        activity.photoPath = FileUtils.getPicturePath(System.currentTimeMillis() + ".jpg");
        if (activity.photoPath != null) {
            IntentUtils.openCamera(activity, activity.photoPath, 2);
        } else {
            ToastUtil.show(activity, R.string.sdcard_unavailable);
        }
    }
    
    /* 从本地选择头像 */
    static void pickFromGallery(ZmCardIntroActivity activity) {
        // Request code 0 brings the pick back to the gallery branch of onActivityResult.
        IntentUtils.openGallery(activity, 0);
    }
    
    private void startCrop(Uri uri) {
        // Request code 3 sends the cropped image to the branch that saves and uploads it.
        IntentUtils.cropImage(this, uri, 1, 1, 160, 160, 3);
    }
    
    /* 显示上传后的头像 */
    static void showAvatar(ZmCardIntroActivity activity, String path) {
        // Decodes the file scaled to 160 by 160 and keeps the path as the view's tag.
        Bitmap bitmap = BitmapUtils.loadScaledBitmap(activity.getApplicationContext(), path, 160, 160);
        activity.avatarImage.setImageBitmap(bitmap);
        activity.avatarImage.setTag(path);
    }
    
    @Override
    public final void onRequestStart(ProtocolHandlerBase handler) {
        super.onRequestStart(handler);
        showProgress("", "请稍等...");
    }
    
    @Override
    public final void onResponse(ProtocolHandlerBase handler) {
        // A transport failure gets the network toast. After a successful transport only states 47
        // and 11 produce a toast, and any other state just closes the progress dialog. On success,
        // state 11 also copies pendingCard's name into validityText.
        if (handler.isRequestOk()) {
            if (handler.getState() == 47) {
                if (handler.isResultOk()) {
                    ToastUtil.show(getApplicationContext(),
                            R.string.operator_success);
                } else {
                    ToastUtil.show(getApplicationContext(),
                            R.string.operator_fail);
                }
            } else if (handler.getState() == 11) {
                if (handler.isResultOk()) {
                    ToastUtil.show(getApplicationContext(),
                            R.string.validity_set_success);
                    if (pendingCard != null) {
                        validityText.setText(pendingCard.getName());
                    }
                } else {
                    ToastUtil.show(getApplicationContext(),
                            R.string.validity_set_fail);
                }
            }
        } else {
            ToastUtil.show(getApplicationContext(),
                    R.string.network_unavailable);
        }
        // Runs on every path, so the dialog opened in onRequestStart is always closed.
        dismissProgress();
    }
    
}
