/*
 * Builds the add-or-edit product form and routes every sub-screen result back into it. onCreate
 * binds the inputs and top bar, decides the mode from the "activity_extra" product, and fills in
 * the views in edit mode. Taps on the price or the image start child screens with request codes 3
 * (price editor), 2 (camera) and 0 (gallery). onActivityResult dispatches on those same codes, so
 * a launcher and its case must change together. Price and photo live in view tags rather than in
 * text, and isFormValid reads the tags. cameraPath survives recreation through the saved-state
 * bundle under "camera_path".
 */
package com.elnenia.ui.usercenter.data.lattice.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.file.FileUtils;
import com.elnenia.base.file.MediaStoreHelper;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.Product;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ActionSheetDialog;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.IntentUtils;

/**
 * Form to add a product, or to edit the one passed as "activity_extra". The price is entered in
 * LatticeEditItemActivity and kept in the price view's tag; the photo comes from the camera or the
 * gallery and its path is kept in the image view's tag.
 */
public class LatticeEditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Product being edited; it is null in add mode, which is what editMode records.
     */
    Product lattice;
    EditText nameInput;
    EditText countInput;
    EditText descriptionInput;
    EditText dealTypeInput;
    TextView priceView;
    ImageView imageView;
    boolean editMode;
    ProfileCache latticeManager;
    /**
     * Target file of a camera capture, kept until the camera returns.
     */
    private String cameraPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target so that a capture result still finds its file when the
        // activity was recreated while the camera was open.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("camera_path");
        }
        setContentView(R.layout.activity_lattice_edit);
        latticeManager = ProfileCache.getInstance(this);
        nameInput = (EditText) findViewById(R.id.lattice_edit_name);
        priceView = (TextView) findViewById(R.id.lattice_edit_price);
        countInput = (EditText) findViewById(R.id.lattice_edit_count);
        descriptionInput = (EditText) findViewById(R.id.lattice_edit_description);
        dealTypeInput = (EditText) findViewById(R.id.lattice_edit_deal_type);
        imageView = (ImageView) findViewById(R.id.lattice_edit_image);

        ZhimaTopbar topbar = getTopbar();
        LinearLayout left = (LinearLayout) View.inflate(this, R.layout.left_topbar_cancel_btn, null);
        RelativeLayout right = (RelativeLayout) View.inflate(this, R.layout.edit_send_rightview, null);
        topbar.setLeftView(left);
        topbar.setRightView(right);
        // The close listener goes on the rl_lefttopView found in the top bar, while save is bound
        // to the whole right view.
        topbar.findViewById(R.id.rl_lefttopView).setOnClickListener(new LatticeCloseClickListener(this));
        right.setOnClickListener(new LatticeSaveClickListener(this));

        // A missing extra yields null and selects add mode, and the title then uses
        // lattice_add_title.
        lattice = (Product) getIntent().getSerializableExtra("activity_extra");
        editMode = lattice != null;
        ((TextView) topbar.findViewById(R.id.tv_ztopbar_middle_title))
                .setText(editMode ? R.string.lattice_edit_title : R.string.lattice_add_title);
        if (editMode) {
            nameInput.setText(lattice.getName());
            priceView.setText(lattice.getPrice());
            // The tag, not the displayed text, is the price value that isFormValid checks and that
            // the price editor receives.
            priceView.setTag(lattice.getPrice());
            countInput.setText(String.valueOf(lattice.getCount()));
            descriptionInput.setText(lattice.getDescription());
            dealTypeInput.setText(lattice.getDealType());
            // Without an image URL, the tag stays null and nothing is loaded into the view.
            if (!TextUtils.isEmpty(lattice.getImageUrl())) {
                imageView.setTag(lattice.getImageUrl());
                ImageLoader.getInstance().displayImage(lattice.getImageUrl(), imageView, activityId,
                        R.drawable.picture_default, "100x100fc");
            }
        }
        priceView.setOnClickListener(this);
        imageView.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_path", cameraPath);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lattice_edit_price) {
            Intent intent = new Intent(this, LatticeEditItemActivity.class);
            // A null tag is sent as an empty string, so the editor always gets a string under
            // "content".
            intent.putExtra("content", priceView.getTag() == null ? "" : String.valueOf(priceView.getTag()));
            startActivityForResult(intent, 3);
        } else if (v.getId() == R.id.lattice_edit_image) {
            ActionSheetDialog dialog = new ActionSheetDialog(this, v);
            // Item 0 is the camera, item 1 the gallery.
            dialog.addItem(R.string.album_take_photo);
            dialog.addItem(R.string.album_pick_photo);
            dialog.setOnItemSelectedListener(new LatticeEditDialogListener(this));
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns change nothing, which also keeps the cases below from
        // reading data that may be null.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
        case 0: {
            // Gallery pick: only an existing image file is taken.
            Uri uri = data.getData();
            String imagePath = MediaStoreHelper.getPathFromUri(getContentResolver(), uri);
            if (!FileUtils.fileExists(imagePath)) {
                ToastUtil.show(getApplicationContext(), R.string.file_not_exist);
            } else if (!FileUtils.isImageFile(imagePath)) {
                ToastUtil.show(getApplicationContext(), R.string.not_image_file);
            } else {
                setImage(imagePath);
            }
            break;
        }
        case 2:
            // Uses the path chosen in handleFirstOption before the camera opened, not anything
            // carried in data.
            setImage(cameraPath);
            break;
        case 3: {
            String price = data.getStringExtra("content");
            priceView.setText(price);
            // Text and tag are set together so that what is shown and what is validated agree.
            priceView.setTag(price);
            break;
        }
        default:
            break;
        }
    }

    private void setImage(String path) {
        // The path goes into the tag as well as being displayed, matching how edit mode stores the
        // existing image URL.
        imageView.setTag(path);
        ImageLoader.getInstance().displayImage(path, imageView, activityId, R.drawable.picture_default, "100x100fc");
    }

    /**
     * Name, price and count must be filled in; a missing one is named in a toast.
     */
    static boolean isFormValid(LatticeEditActivity activity) {
        // The name is trimmed, so a name of only spaces counts as empty.
        if (TextUtils.isEmpty(activity.nameInput.getText().toString().trim())) {
            ToastUtil.show(activity.getApplicationContext(), R.string.lattice_name_empty);
            return false;
        }
        // Checks the price tag, and both a null tag and an empty string fail.
        if (activity.priceView.getTag() == null || TextUtils.isEmpty(String.valueOf(activity.priceView.getTag()))) {
            ToastUtil.show(activity.getApplicationContext(), R.string.lattice_price_empty);
            return false;
        }
        // Only emptiness is checked here; the count text is not parsed as a number.
        if (TextUtils.isEmpty(activity.countInput.getText().toString().trim())) {
            ToastUtil.show(activity.getApplicationContext(), R.string.lattice_count_empty);
            return false;
        }
        return true;
    }

    /**
     * 拍照：camera capture into a new timestamped picture file (request 2).
     */
    static void handleFirstOption(LatticeEditActivity activity) {
        // The file name is the current time in milliseconds plus ".jpg", so each capture gets a
        // new name unless two happen in the same millisecond. A null path shows the
        // sd_card_missing toast instead of opening the camera.
        activity.cameraPath = FileUtils.getPicturePath(System.currentTimeMillis() + ".jpg");
        if (activity.cameraPath != null) {
            IntentUtils.openCamera(activity, activity.cameraPath, 2);
        } else {
            ToastUtil.show(activity, R.string.sd_card_missing);
        }
    }

    /**
     * 从相册选择 (request 0).
     */
    static void handleSecondOption(LatticeEditActivity activity) {
        // Code 0 must match the gallery case in onActivityResult.
        IntentUtils.openGallery(activity, 0);
    }
}
