/*
 * Edits an existing card or fills in a new one, and saves it. The intent supplies the space id and
 * type and an is_edit flag. In edit mode the views are filled from the cached Card; otherwise
 * phone and email come from the logged-in account. Each row has its own listener. Results come
 * back through onActivityResult by request code and are written into the views, while avatar
 * photos go through an ImagePicker created by openPhotoPicker. In onResponse, a save either
 * reopens the edited space or fetches the new one, and a logo upload shows the new picture.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.app.ZhimaApplication;
import com.elnenia.base.location.LocationService;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SpaceLogoUploadProtocol;
import com.elnenia.base.utils.TextSanitizer;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.AccountInfo;
import com.elnenia.data.model.Card;
import com.elnenia.data.model.SpaceKind;
import com.elnenia.data.model.UserInfo;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.ImagePicker;

import java.util.Locale;

/**
 * 名片编辑界面
 */
public class MyCardEditActivity extends BaseActivity {

  /**
   * Logger tag, used when showing progress fails.
   */
  static final String TAG = MyCardEditActivity.class.getSimpleName();

  // 名片头像
  private ImageView avatarView;
  // 名片抬头
  TextView titleView;

  // 名片类别
  TextView typeView;

  // 姓名
  TextView nameView;

  // 电话
  TextView phoneView;

  // 邮箱
  TextView emailView;

  // 公司
  TextView companyView;

  // 职位
  TextView positionView;

  // 地址
  TextView addressView;

  /**
   * Both stay -1 until onCreate reads the intent. Like the views, they are package-private, so
   * other classes in this package can use them.
   */
  long spaceId = -1;
  int spaceType = -1;

  // 是否是编辑还是新增
  private boolean isEdit = false;

  // 相机/相册
  ImagePicker photoPicker;

  /** 头像 */
  private View.OnClickListener avatarListener = new MyCardEditPhotoListener(this);

  /** 保存按钮 */
  private View.OnClickListener saveListener = new MyCardEditSaveListener(this);

  /**
   * Each row's listener is built with this activity when the object is created, before onCreate
   * runs; onCreate then attaches the listeners to their rows.
   */
  private View.OnClickListener photoListener = new MyCardEditNameListener(this);

  private View.OnClickListener typeListener = new MyCardEditPopupListener(this);

  private View.OnClickListener titleListener = new CardNameEditListener(this);

  private View.OnClickListener phoneListener = new CardPhoneEditListener(this);

  private View.OnClickListener emailListener = new CardEmailEditListener(this);

  private View.OnClickListener companyListener = new CardCompanyEditListener(this);

  private View.OnClickListener positionListener = new CardPositionEditListener(this);

  private View.OnClickListener addressListener = new MyCardEditAddressListener(this);

  private View.OnClickListener signatureListener = new MyCardEditLocationListener(this);

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // 可编辑空间
    setContentView(R.layout.watchdog_entercard_activity);

    final Intent intent = getIntent();
    // If the extras are missing, id and type stay -1 and is_edit is false, which puts the screen
    // into create mode.
    this.spaceId = intent.getLongExtra("activity_extra", -1L);
    this.spaceType = intent.getIntExtra("activity_extra2", -1);
    isEdit = intent.getBooleanExtra("is_edit", false);

    final ZhimaTopbar topbar = getTopbar();
    final LinearLayout leftView = (LinearLayout) View.inflate(this,
        R.layout.watchdog_topbar_btn_back, null);
    final RelativeLayout rightView = (RelativeLayout) View.inflate(this,
        R.layout.watchdog_topbar_btn_word_save, null);
    topbar.setRightView(rightView);
    topbar.setLeftView(leftView);
    topbar.findViewById(R.id.watchdog_topbar_btn_finish).setOnClickListener(
        new MyCardEditFinishListener(this));

    rightView.findViewById(R.id.watchdog_topbar_btn_word_save)
        .setOnClickListener(saveListener);

    ((ImageView) rightView.findViewById(R.id.watchdog_topbar_img_right))
        .setImageResource(R.drawable.watchdog_topbar_btn_save_selector);
    rightView.findViewById(R.id.watchdog_topbar_btn_word_save)
        .setVisibility(View.VISIBLE);

    ((TextView) topbar.findViewById(R.id.watchdog_topbar_txt_title))
        .setText("完善空间信息");

    this.avatarView = (ImageView) findViewById(R.id.avatar_view);
    this.titleView = (TextView) findViewById(R.id.title_view);
    this.typeView = (TextView) findViewById(R.id.type_view);
    this.nameView = (TextView) findViewById(R.id.name_view);
    this.phoneView = (TextView) findViewById(R.id.phone_view);
    this.emailView = (TextView) findViewById(R.id.email_view);
    this.companyView = (TextView) findViewById(R.id.company_view);
    this.positionView = (TextView) findViewById(R.id.position_view);
    this.addressView = (TextView) findViewById(R.id.address_view);

    findViewById(R.id.avatar_layout).setOnClickListener(avatarListener);
    findViewById(R.id.name_layout).setOnClickListener(photoListener);
    findViewById(R.id.type_layout).setOnClickListener(typeListener);
    findViewById(R.id.title_layout).setOnClickListener(titleListener);
    findViewById(R.id.phone_layout).setOnClickListener(phoneListener);
    findViewById(R.id.email_layout).setOnClickListener(emailListener);
    findViewById(R.id.company_layout).setOnClickListener(companyListener);
    findViewById(R.id.position_layout).setOnClickListener(positionListener);
    findViewById(R.id.address_layout).setOnClickListener(addressListener);
    findViewById(R.id.signature_layout).setOnClickListener(signatureListener);

    // 设置长度限制
    titleView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    nameView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
    phoneView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    companyView
        .setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

    // The length filters are already in place when the cached card is loaded. TextView.setText
    // runs its filters, so a 25-character cached title shows only its first 20 characters, and
    // text from onActivityResult is cut the same way.
    if (isEdit) {
      // 加载缓存名片
      final ZmObject zmObject = DiaryManager.getInstance(this).findDiary(
          spaceId, spaceType);
      // A cached object that is not a Card, or no object at all, leaves every field empty.
      if (zmObject instanceof Card) {
        final Card card = (Card) zmObject;
        // The avatar is requested only when the card has an image URL; otherwise the layout's
        // image stays.
        if (!TextUtils.isEmpty(card.getImageUrl())) {
          ImageLoader.getInstance().displayImage(
              card.getImageUrl(),
              avatarView,
              getActivityId(),
              R.drawable.watchdog_entercard_default_image,
              "100x100fc");
        }

        titleView.setText(card.getTitle());

        if (card.getSpaceKind() != null) {
          typeView.setText(card.getSpaceKind().getName());
          // The tag keeps a SpaceKind built from the card's kind next to its displayed name.
          typeView.setTag(new SpaceKind(card.getSpaceKind()));
        }

        nameView.setText(card.getPersonName());

        phoneView.setText(card.getPhone());
        emailView.setText(card.getEmail());

        companyView.setText(card.getCompany());
        positionView.setText(card.getPosition());

        addressView.setText(card.getAddress());
        final AccountInfo ai = card.getGeo();
        // Only coordinates are copied into the tag's Address; the visible address text comes from
        // the card above.
        if (ai.hasLocation()) {
          final Address ad = new Address(Locale.CHINA);
          ad.setLatitude(ai.getLatitude());
          ad.setLongitude(ai.getLongitude());
          addressView.setTag(ad);
        }
      }
    } else {
      // New cards start with the account's phone and email when an account is cached.
      final UserInfo uesrInfo = AccountManager.getInstance(this).getAccount();
      if (uesrInfo != null) {
        phoneView.setText(uesrInfo.getPhone());
        emailView.setText(uesrInfo.getEmail());
      }
    }
  }

  @Override
  public final void onRequestStart(final ProtocolHandlerBase response) {
    super.onRequestStart(response);
    // Any exception from showing progress is logged and swallowed, so the request start is not
    // interrupted.
    try {
      showProgressById(null, R.string.base_common_process_data);
    } catch (Exception e) {
      Logger.getLogger(TAG).error(e.getMessage(), e);
    }
  }

  @Override
  public final void onResponse(final ProtocolHandlerBase response) {
    super.onResponse(response);
    dismissProgress();
    if (response.isRequestOk()) {
      // State 11 is the save result and state 132 the logo upload result. A failed 11 result
      // shows nothing.
      if (response.getState() == 11) {
        if (response.isResultOk()) {
          // After an edit, the stale cached copy is dropped, this screen is finished through the
          // application by activityId, and the space is opened again by id and type. A new card is
          // instead fetched into the cache with MyCardEditRequestCallback.
          if (isEdit) {
            // 修改操作
        	 DiaryManager.getInstance(this).removeDiary(spaceId,
                  spaceType);
            final ZhimaApplication app = (ZhimaApplication) getApplication();
            app.finishActivity(activityId);
            // 打开名片
            ActivityNavigator.openSpaceById(this, spaceId, spaceType, null,
                true);

          } else {
            // 新建操作
            // 获取新建名片的数据到缓存
            DiaryManager.getInstance(this).fetchDiary(spaceId, spaceType,
                new MyCardEditRequestCallback(this));
          }
        }
      } else if (response.getState() == 132) {
        if (response.isResultOk()) {
          SpaceLogoUploadProtocol request = (SpaceLogoUploadProtocol) response;
          ToastUtil.show(getApplicationContext(),
              getText(R.string.zmspace_tips_upload_success).toString());
          // The logo path from the upload reply is parsed as a Uri and decoded into the avatar
          // view.
          Bitmap bitmap = BitmapUtils
              .decodeUriBitmap(this, Uri.parse(request.getLogoPath()));
          avatarView.setImageBitmap(bitmap);
        } else {
          ToastUtil.show(getApplicationContext(), response.getResultMessage());
        }
      }

    } else {
      // A failed request shows the system error, whatever its state.
      ToastUtil.show(this, R.string.base_text_system_error);
    }
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode,
      final Intent imageReturnedIntent) {
    super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
    // Once openPhotoPicker has created a picker, every result goes to it first, whatever its code.
    if (this.photoPicker != null) {
      this.photoPicker.onActivityResult(requestCode, resultCode,
          imageReturnedIntent);
    }
    // Cancelled results change nothing. Codes 0 to 6 each put the returned "content" extra into
    // one field, e.g. code 2 fills the phone view, and code 105 carries an Address.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 0) {
        this.titleView.setText(imageReturnedIntent.getStringExtra("content"));
      } else if (requestCode == 1) {
        this.nameView.setText(imageReturnedIntent.getStringExtra("content"));
      } else if (requestCode == 2) {
        this.phoneView.setText(imageReturnedIntent.getStringExtra("content"));
      } else if (requestCode == 3) {
        emailView.setText(imageReturnedIntent.getStringExtra("content"));
      } else if (requestCode == 4) {
        companyView.setText(imageReturnedIntent.getStringExtra("content"));
      } else if (requestCode == 5) {
        positionView.setText(imageReturnedIntent.getStringExtra("content"));
      } else if (requestCode == 6) {
        addressView.setText(imageReturnedIntent.getStringExtra("content"));
      } else if (requestCode == 105) {
        final Address ad = (Address) imageReturnedIntent
            .getParcelableExtra("data");
        // The formatted text is displayed and the Address itself is kept as the tag, replacing any
        // coordinates set in onCreate.
        if (ad != null) {
          LocationService.getInstance();
          final String address = LocationService.formatAddress(ad);
          addressView.setText(address);
          addressView.setTag(ad);
        }
      }
    }
  }

  /** 按来源打开相机或相册选择头像 */
  void openPhotoPicker(final String source) {
    // Each call builds a new picker, replacing the previous one, with 240 by 240 cropped output
    // and an upload callback.
    this.photoPicker = new ImagePicker(this);
    this.photoPicker.setOutputWidth(240);
    this.photoPicker.setOutputHeight(240);
    this.photoPicker.setCrop(true);
    this.photoPicker.setCallback(new MyCardEditUploadCallback(this));
    // Any source other than "camera" or "gallery" still replaces the picker but starts nothing.
    if ("camera".equals(source)) {
      this.photoPicker.takePhoto();
    } else if ("gallery".equals(source)) {
      this.photoPicker.pickFromGallery();
    }
  }

  /** 校验名片内容，不合法时提示并返回 false */
  boolean checkCard(final Card card) {
    // Checks run in a fixed order and stop at the first failure, which shows one toast; e.g. a
    // card with kind id 0 and an empty name reports only the missing type. Phone and email are
    // optional and are validated only when non-empty. Name and company are required, and a name
    // that hasDigit flags is rejected.
    boolean valid = false;
    if (card.getKindId() == 0) {
      ToastUtil.show(this, "空间类型不能为空");
    } else if (!TextUtils.isEmpty(card.getPhone())
        && !TextSanitizer.isValidPhone(card.getPhone())) {
      ToastUtil.show(this, R.string.card_phone_invalid);
    } else if (!TextUtils.isEmpty(card.getEmail())
        && !TextSanitizer.isValidEmail(card.getEmail())) {
      ToastUtil.show(this, R.string.card_email_invalid);
    } else if (TextUtils.isEmpty(card.getName())) {
      ToastUtil.show(this, "姓名不能为空");
    } else if (TextSanitizer.hasDigit(card.getName())) {
      ToastUtil.show(this, "姓名不能包含数字");
    } else if (TextUtils.isEmpty(card.getCompany())) {
      ToastUtil.show(this, "公司不能为空");
    } else {
      valid = true;
    }
    return valid;
  }
}
