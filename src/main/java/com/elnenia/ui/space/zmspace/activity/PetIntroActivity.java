/*
 * Shows a pet's profile record, loaded from the diary cache by the id in the launching intent. The
 * owner can edit every field, while other viewers can only preview the avatar, dial the phone
 * field and open the address on a map. Free-text fields are edited in PetIntroEditActivity,
 * started with request code 11 and a theme code, and the confirmed text comes back through
 * onActivityResult keyed by result codes 111 to 444. Gender, species and birthday are picked in
 * dialogs, and onResponse applies the value named by pendingField once a state-11 request
 * succeeds. Avatar uploads end in onResponse with state 132, and a location picked on the map
 * (request 105) is written into petData and saved through DataManager.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.location.LocationService;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SpaceLogoUploadProtocol;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.AccountInfo;
import com.elnenia.data.model.SpaceKind;
import com.elnenia.data.model.ZmPerson;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ActionSheet;
import com.elnenia.ui.common.view.CardDataSource;
import com.elnenia.ui.common.view.DatePickerDialog;
import com.elnenia.ui.common.view.OptionDialog;
import com.elnenia.ui.common.view.RoundedImageView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.ImagePicker;
import com.elnenia.ui.image.IntentUtils;
import com.elnenia.ui.image.TitleBarHelper;
import com.elnenia.ui.map.activity.GeoMapLocation;
import com.elnenia.ui.map.activity.MapMarkLocation;
import com.elnenia.ui.space.activity.PreviewActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** 宠物档案 */
public class PetIntroActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = PetIntroActivity.class.getSimpleName();
    /**
     * Created anew by each startImagePicker call and kept so that onActivityResult can hand camera
     * and gallery results to it; it stays null until the first pick.
     */
    ImagePicker imagePicker;
    /**
     * Sets up the top bar, binds every view and fills them from petData, but enables editing only
     * when the cached record belongs to the user. petData must be loaded first because the title,
     * the left label and all listener wiring depend on it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_intro);
        
        // The id comes from the "activity_extra" extra and is -1 when that extra is absent. The
        // record is then taken from DiaryManager and cast to ZmPerson; it is null when not cached.
        petId = getIntent().getLongExtra("activity_extra", -1);
        petData = (ZmPerson) DiaryManager.getInstance(this).getDiaryById(petId);
        
        // When no record is cached, the title bar gets a null title instead of failing.
        TitleBarHelper.setup(this, petData == null ? null : petData.getTitle(), 8, null);
        ZhimaTopbar topbar = getTopbar();
        topbar.setBackgroundResource(R.drawable.bg_title_bar);
        
        /* 导入右侧图标部分：护照  */
        View rightView = View.inflate(this, R.layout.topbar_right_option, null);
        RelativeLayout option = (RelativeLayout) rightView.findViewById(R.id.btn_option);
        ImageView img = (ImageView) rightView.findViewById(R.id.img_btn_option);
        img.setImageResource(R.drawable.vi_passport);
        // The right-hand passport button is handled by a listener that holds this activity; it is
        // shown whether or not the viewer is the owner.
        option.setOnClickListener(new PetIntroCardClickListener(this));
        option.setVisibility(View.VISIBLE);
        topbar.setRightVisible(true);
        topbar.setRightView(rightView);
        /* 结束导入右侧图标部分：护照*/
        
        View leftView = View.inflate(this, R.layout.topbar_left_option, null);
        RelativeLayout left_layout = (RelativeLayout) leftView.findViewById(R.id.btn_left);
        TextView left_option = (TextView) leftView.findViewById(R.id.id_textview_left);
        // The owner sees a fixed card label, other viewers see the pet's title, and with no record
        // the label keeps the layout's default text.
        if (petData != null && petData.isOwner()) {
            left_option.setText(R.string.vi_intro_card);
        } else if (petData != null) {
            left_option.setText(petData.getTitle());
        }
        left_layout.setOnClickListener(new PetIntroCloseClickListener(this));
        topbar.setLeftVisible(true);
        topbar.setLeftView(leftView);
        
        avatarImage = (RoundedImageView) findViewById(R.id.vi_intro_pet_logo);
        idText = (TextView) findViewById(R.id.vi_intro_pet_id_text);
        nameText = (TextView) findViewById(R.id.vi_intro_pet_name_text);
        genderText = (TextView) findViewById(R.id.vi_intro_pet_gender_text);
        speciesText = (TextView) findViewById(R.id.vi_intro_pet_species_text);
        birthdayText = (TextView) findViewById(R.id.vi_intro_pet_birthday_text);
        titleText = (TextView) findViewById(R.id.vi_intro_pet_short_text);
        locationText = (TextView) findViewById(R.id.vi_intro_pet_location_text);
        descText = (TextView) findViewById(R.id.vi_intro_pet_desc_text);
        
        nameRow = (LinearLayout) findViewById(R.id.vi_intro_pet_name_layout);
        genderRow = (LinearLayout) findViewById(R.id.vi_intro_pet_gender_layout);
        speciesRow = (LinearLayout) findViewById(R.id.vi_intro_pet_species_layout);
        birthdayRow = (LinearLayout) findViewById(R.id.vi_intro_pet_birthday_layout);
        locationRow = (LinearLayout) findViewById(R.id.vi_intro_pet_location_layout);
        titleRow = (LinearLayout) findViewById(R.id.vi_intro_pet_short_layout);
        descRow = (LinearLayout) findViewById(R.id.vi_intro_pet_desc_layout);
        
        nameIcon = (ImageView) findViewById(R.id.vi_intro_pet_name_icon);
        genderIcon = (ImageView) findViewById(R.id.vi_intro_pet_gender_icon);
        speciesIcon = (ImageView) findViewById(R.id.vi_intro_pet_species_icon);
        birthdayIcon = (ImageView) findViewById(R.id.vi_intro_pet_birthday_icon);
        titleIcon = (ImageView) findViewById(R.id.vi_intro_pet_short_icon);
        locationIcon = (ImageView) findViewById(R.id.vi_intro_pet_location_desc);
        descIcon = (ImageView) findViewById(R.id.vi_intro_pet_desc_icon);
        
        // if not owner, disable edit feature.
        if (petData != null && petData.isOwner()) {
            nameIcon.setVisibility(View.VISIBLE);
            genderIcon.setVisibility(View.VISIBLE);
            speciesIcon.setVisibility(View.VISIBLE);
            birthdayIcon.setVisibility(View.VISIBLE);
            descIcon.setVisibility(View.VISIBLE);
            
            // Every click listener that routes into onClick is attached only inside petData !=
            // null checks, so onClick can dereference petData without checking it first.
            nameRow.setOnClickListener(this);
            genderRow.setOnClickListener(this);
            speciesRow.setOnClickListener(this);
            birthdayRow.setOnClickListener(this);
            descRow.setOnClickListener(this);
            // The address text has its own listener inside the location row. A tap on the text
            // goes to the text case, which edits the address string, while a tap elsewhere in the
            // row opens the map picker.
            locationText.setOnClickListener(this);
            locationRow.setOnClickListener(this);
            titleRow.setOnClickListener(this);
            avatarImage.setOnClickListener(this);
            
            nameRow.setClickable(true);
            genderRow.setClickable(true);
            speciesRow.setClickable(true);
            birthdayRow.setClickable(true);
            descRow.setClickable(true);
            locationRow.setClickable(true);
            titleRow.setClickable(true);
            avatarImage.setClickable(true);
        }
        
        if (petData != null) {
            // set images.
            ImageLoader.getInstance().displayImage(petData.getImageUrl(), avatarImage,
                    this.getActivityId(), R.drawable.default_cat, "x360fc");

            // set text info.
            nameText.setText(petData.getDisplayName());
            // The visible id is the localized prefix string joined directly to the pet's code.
            idText.setText(getString(R.string.vi_intro_pid) + petData.getCode());
            genderText.setText(petData.getGender());
            speciesText.setText(petData.getSpaceKind().getName());
            // The birthday is stored as epoch milliseconds and shown as yyyy-MM-dd in the device's
            // default time zone, which is the same form that parseDate reads back.
            Date d = new Date(petData.getBirthday()) ;
            SimpleDateFormat sdfr = new SimpleDateFormat("yyyy-MM-dd") ;
            birthdayText.setText(sdfr.format(d));
            // The telephone value fills the "short" row, and that row is the one a non-owner taps
            // to dial.
            titleText.setText(petData.getTelephone());
            locationText.setText(petData.getAddress());
            descText.setText(petData.getIntro());
            
            AccountInfo a = petData.getGeo();
            // The stored coordinates are kept as an Address in the location text's tag so that the
            // owner's map picker (request 105) can start from them; without a location the tag
            // stays null.
            if (a.hasLocation()) {
                Address address = new Address(Locale.CHINA);
                address.setLatitude(a.getLatitude());
                address.setLongitude(a.getLongitude());
                locationText.setTag(address);
            }
            /* 非主人也可拨打电话、查看地址和头像 */
            if (!petData.isOwner()) {
                // These three listeners send non-owners to the view-only branches of onClick: map
                // view, dialing and full-size avatar preview.
                locationRow.setOnClickListener(this);
                titleRow.setOnClickListener(this);
                avatarImage.setOnClickListener(this);
            }
        }
    }

    /**
     * Set to -1 when the launching intent has no "activity_extra".
     */
    long petId;
    /**
     * Null when the id is not in the diary cache; every later use assumes a record was found.
     */
    ZmPerson petData;

    /**
     * The species chosen in the species dialog; onResponse shows its name when pendingField is 12.
     */
    SpaceKind species;
    /**
     * Built on the first gender tap and then reused, so its anchor, initial selection and callback
     * are fixed from that first creation.
     */
    OptionDialog genderPopup = null;

    /**
     * The gender chosen in the popup; it is written to the text and to petData only after the
     * server confirms (pendingField 10).
     */
    String pendingName = "";
    long lastUpdated;
    /**
     * The selection indexes the species and gender dialogs start from; both are 0 unless set
     * elsewhere.
     */
    int speciesIndex, genderIndex;
    /**
     * Records which dialog field is waiting for a server answer: 10 is gender, 11 birthday, 12
     * species, and -1 means none.
     */
    int pendingField = -1;
    /**
     * Built lazily on the first birthday tap; its initial date comes from petData only at that
     * moment.
     */
    DatePickerDialog birthdayPicker = null;
    /**
     * The yyyy-MM-dd text shown in the birthday row once the save succeeds.
     */
    String pendingBirthday = "";
    TextView speciesText, locationText;
    private RoundedImageView avatarImage;
    private TextView idText, nameText, genderText, birthdayText, titleText, descText;
    
    private LinearLayout nameRow, genderRow, speciesRow, birthdayRow, locationRow, titleRow, descRow;
    
    private ImageView nameIcon, genderIcon, speciesIcon, birthdayIcon, titleIcon, locationIcon, descIcon;

    /**
     * Routes a tap by view id. The owner gets editors, and other viewers get the view-only actions
     * on the avatar, phone and location.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vi_intro_pet_logo: {
                // The owner gets a two-item sheet to capture or pick a new avatar. Anyone else
                // opens the current image URL in PreviewActivity with an empty type.
                if (petData.isOwner()) {
                    ActionSheet actionSheet = new ActionSheet(this);
                    actionSheet.setTitle(R.string.label_change_face);
                    actionSheet.setItems(new String[] {"拍照上传", "本地上传"});
                    actionSheet.setOnItemSelectedListener(new PetIntroPhotoPickerListener(this));
                    actionSheet.show();
                } else {
                    Intent it = new Intent(this, PreviewActivity.class);
                    it.putExtra("url", petData.getImageUrl());
                    it.putExtra("type", "");
                    this.startActivity(it);
                }
                break;
            }
            case R.id.vi_intro_pet_name_layout: {
                // Name edit: theme 300 tells the editor which field it handles and makes it return
                // result code 111; input is limited to 10 characters.
                Intent it = new Intent(this,PetIntroEditActivity.class); 
                it.putExtra("info", nameText.getText().toString().trim());
                it.putExtra("length", 10);
                it.putExtra("theme", 300);
                it.putExtra("id", petData.getId());
                this.startActivityForResult(it, 11);
                break;
            }
            case R.id.vi_intro_pet_gender_layout: {
                if (genderPopup == null) {
                    // The gender options come from a string array, and the dialog is anchored to
                    // the gender row.
                    genderPopup = new OptionDialog(this, this.genderRow, R.array.gender_options);
                    genderPopup.setTitle(R.string.title_vi_intro_escort_gender);
                    genderPopup.setSelection(genderIndex);
                    genderPopup.setPositiveButton("完成", new PetIntroSyncCallback(this));
                }
                genderPopup.show();
                break;
            }
            case R.id.vi_intro_pet_species_layout: {
                // Unlike the gender popup, this source is rebuilt on every tap, so it always
                // starts from the current speciesIndex.
                CardDataSource dataSource = new CardDataSource(this, this.speciesRow, 1, 8L);
                dataSource.setTitle(R.string.vi_intro_arg_kind);
                dataSource.setSelectedIndex(speciesIndex);
                dataSource.setPositiveButton(R.string.button_select, new PetIntroDataCallback(this, dataSource));
                dataSource.show();
                break;
            }
            case R.id.vi_intro_pet_birthday_layout: {
                if (birthdayPicker == null) {	
                    // The picker is anchored to the top bar's right button. Its positive-button
                    // callback is bound again before every show, but its initial date is set only
                    // once.
                    birthdayPicker = new DatePickerDialog(this, findViewById(R.id.btn_option));
                    if (petData != null) {
                        birthdayPicker.setDate(new Date(petData.getBirthday()));
                    }
                }
                birthdayPicker.setPositiveButton(R.string.button_select, new PetIntroRefreshCallback(this));
                birthdayPicker.show();
                break;
            }
            case R.id.vi_intro_pet_short_layout: { //电话、坐右铭
                String title = titleText.getText().toString();
                // The owner edits this text with theme 303 (20 characters, result 444). For anyone
                // else a non-empty value is passed to the dialer.
                if (petData.isOwner()) {
                    Intent intent = new Intent(this, PetIntroEditActivity.class); 
                    intent.putExtra("info", title);
                    intent.putExtra("length", 20);
                    intent.putExtra("theme", 303);
                    intent.putExtra("id", petData.getId());
                    this.startActivityForResult(intent, 11);
                } else {
                    /* 不是自己,需要拨打电话 */
                    if (title != null && !"".equals(title)) {
                        IntentUtils.dialPhone(this,title);
                    }
                }
                break;
            }
            case R.id.vi_intro_pet_location_layout: { 
                // Non-owners get a read-only map built from the pet's computed id and address. The
                // owner opens the marker picker seeded with the tagged Address (null if there is
                // no geo) and gets the pick back as request 105.
                if (petData != null && !petData.isOwner()) {
                    Intent intent = new Intent(this, GeoMapLocation.class);
                    intent.putExtra("activity_extra", petData.computeId());
                    intent.putExtra("location", petData.getAddress());
                    this.startActivity(intent);
                } else if (petData.isOwner()) {
                    Intent it = new Intent(this,MapMarkLocation.class);
                    it.putExtra("activity_extra", (Address) locationText.getTag());
                    this.startActivityForResult(it, 105);
                } else {
                    NetworkToast.checkNetworkAndToast(getApplicationContext());
                }
                break;
            } 
            case R.id.vi_intro_pet_location_text: { 
                // Only the owner can edit the address string: theme 302, up to 100 characters,
                // returned as result 333.
                if (petData.isOwner()) {
                    Intent intent = new Intent(this, PetIntroEditActivity.class); 
                    intent.putExtra("info", locationText.getText().toString().trim());
                    intent.putExtra("length", 100);
                    intent.putExtra("theme", 302);
                    intent.putExtra("id", petData.getId());
                    this.startActivityForResult(intent, 11);
                }
                break;
            }
            case R.id.vi_intro_pet_desc_layout: { 
                // Description edit: theme 301, up to 140 characters, returned as result 222.
                Intent intent = new Intent(this, PetIntroEditActivity.class); 
                intent.putExtra("info", descText.getText().toString().trim());
                intent.putExtra("length", 140);
                intent.putExtra("theme", 301);
                intent.putExtra("id", petData.getId());
                this.startActivityForResult(intent, 11);
                break;
            }
        }
    }

    /**
     * Picker results are forwarded first so that camera and gallery requests reach the
     * ImagePicker. The switch then looks at the result code, not the request code. RESULT_OK is
     * handled only for map request 105, and the codes 111 to 444 are the editor's replies for
     * name, description, address and the short field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
        switch (resultCode) {
            case Activity.RESULT_OK: {
                if (requestCode == 105) {
                    // The pick replaces the location tag, so the next map session starts from it.
                    Address d = data.getParcelableExtra("data");
                    if (d != null) {
                        String location = LocationService.getInstance().formatAddress(d);
                        locationText.setTag(d);
                        // The current-location object from LocationService gets the picked
                        // coordinates and becomes the pet's geo; the formatted address text is
                        // stored with it and both are saved to the server.
                        AccountInfo a = LocationService.getInstance().getCurrentLocation();
                        
                        if (d != null) {
                            a.setLatitude(d.getLatitude());
                            a.setLongitude(d.getLongitude());
                        }
                        petData.setGeo(a);
                        petData.setAddress(location);
                        DataManager.getInstance(this).saveSpace(this.petData, new PetIntroAddressCallback(this));
                    }
                }
                break;
            }
            case 111: {
                // The editor sends this code only after its own save succeeded, so this branch and
                // the ones below only update the visible text.
                String str = data.getStringExtra("newinfo");
                nameText.setText(str);
                break;
            }
            case 222: {
                String str = data.getStringExtra("newinfo");
                descText.setText(str);
                break;
            }
            case 333: {
                String str = data.getStringExtra("newinfo");
                locationText.setText(str);
                break;
            }
            case 444: {
                String str = data.getStringExtra("newinfo");
                titleText.setText(str);
                break;
            }
        }
    }

    /** 按来源（"camera" 或 "gallery"）选取并裁剪头像 */
    void startImagePicker(String source) {
        // Each call replaces the previous picker, so onActivityResult always forwards to the
        // newest one. The output is cropped to 240 by 240 and handed to the upload callback. A
        // source other than "camera" or "gallery" creates the picker but starts nothing.
        imagePicker = new ImagePicker(this);
        imagePicker.setOutputWidth(240);
        imagePicker.setOutputHeight(240);
        imagePicker.setCrop(true);
        imagePicker.setCallback(new PetIntroUploadCallback(this));
        if ("camera".equals(source)) {
            imagePicker.takePhoto();
        } else if ("gallery".equals(source)) {
            imagePicker.pickFromGallery();
        }
    }

    /**
     * A progress dialog is shown for each request, and any exception thrown while showing it is
     * logged rather than allowed to escape.
     */
    @Override
    public final void onRequestStart(ProtocolHandlerBase protocol) {
        super.onRequestStart(protocol);
        try {
            showProgressById(null, R.string.message_executing_request);
        } catch (Exception e) {
            Logger.forTag(TAG).error(e.getMessage(), e);
        }
    }

    /**
     * The progress dialog is dismissed for every response. State 132 marks an avatar upload and
     * state 11 a field save; any other state with a successful request does nothing here.
     */
    @Override
    public final void onResponse(ProtocolHandlerBase protocol) {
        super.onResponse(protocol);
        dismissProgress();


        if (protocol.isRequestOk()) {
            if (protocol.getState() == 132) {
                if (protocol.isResultOk()) {
                    SpaceLogoUploadProtocol slup = (SpaceLogoUploadProtocol) protocol;
                    ToastUtil.show(getApplicationContext(),
                            PetIntroActivity.this.getText(R.string.uploadlogo_text)
                                    .toString());
                    // The avatar is redrawn from the uploaded logo's path, and the pet's image URL
                    // becomes the new logo URL given as the upload's description.
                    Bitmap mBitmap = BitmapUtils.decodeUriBitmap(
                            PetIntroActivity.this,
                            Uri.parse(slup.getLogoPath()));
                    avatarImage.setImageBitmap(mBitmap);
                    petData.setImageUrl(slup.getDescription());
                } else {
                    ToastUtil.show(getApplicationContext(),
                            protocol.getResultMessage());
                }
            } else if (protocol.getState() == 11) {
                // The text views change only after a confirmed save, so they always hold the last
                // accepted values.
                if (protocol.isResultOk()) {
                    switch (pendingField) {
                        case 10: {
                            this.genderText.setText(pendingName);
                            petData.setGender(pendingName);
                            break;
                        }
                        case 11: {
                            this.birthdayText.setText(this.pendingBirthday);
                            // The stored millis are parsed from the picker's selected-date string,
                            // and a string that cannot be parsed stores 0.
                            petData.setBirthday(parseDate(this.birthdayPicker.getSelectedDate()));
                            break;
                        }
                        case 12: {
                            this.speciesText.setText(this.species.getName());
                            break;
                        }
                    }
                } else {
                    // On a rejected save, petData is reset from the displayed texts, which still
                    // hold the last confirmed values, so any value the dialog callbacks may have
                    // put in the model is undone.
                    ToastUtil.show(getApplicationContext(),
                            protocol.getResultMessage());
                    petData.setGender(genderText.getText().toString().trim());
                    petData.setBirthday(parseDate(this.birthdayText.getText().toString().trim()));
                    petData.setSpeciesName(speciesText.getText().toString().trim());
                }
            }
        } else {
            // A failed request gets one generic toast, with no rollback and no change to the
            // fields.
            ToastUtil.show(this, R.string.toast_account_server_ops_failed);
        }
    }



    /**
     * Turns yyyy-MM-dd text into milliseconds at local midnight of that day, the inverse of the
     * format used in onCreate. It returns 0 when parsing fails, and 0 is shown back as the epoch
     * day.
     */
    static long parseDate(String date) {
        long ret = 0;
        try {
            SimpleDateFormat sdfr = new SimpleDateFormat("yyyy-MM-dd") ;
            Date d = sdfr.parse(date);
            ret = d.getTime();
        } catch (ParseException e) {
        }
        return ret;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The avatar is reloaded from petData's current URL each time the screen returns to the
        // front, for example after the picker or preview closes.
        if (petData != null) {
            // set images.
            ImageLoader.getInstance().displayImage(petData.getImageUrl(), avatarImage,
                    this.getActivityId(), R.drawable.default_cat, "x360fc");
        }
    }
}
