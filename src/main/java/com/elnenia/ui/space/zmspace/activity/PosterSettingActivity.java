/*
 * Lets the user edit the poster of a diary object, found by the id in the launching intent: turn
 * it on or off, pick a new image from the gallery or camera, edit its description, preview it and
 * save. Choosing an image is a chain of activity results: gallery (0) or camera (2) leads to a
 * crop request (3), and the cropped bitmap is written to a new file that becomes localImagePath.
 * The description editor returns through request 4. Saving uploads or deletes through DataManager
 * depending on hasRemotePoster, and onResponse closes the screen on a successful reply.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.file.FileUtils;
import com.elnenia.base.file.MediaStoreHelper;
import com.elnenia.base.protocol.DeleteSpacePosterProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ActionSheet;
import com.elnenia.ui.common.view.SlideCheckButton;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.IntentUtils;

import java.io.File;

public class PosterSettingActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Diary entry whose poster is edited; getPosterInfo() is null when no poster is set, which
	 * decides both the starting switch state and the save branch.
	 */
	private ZmObject posterData;
	private long posterId;
	private int posterType;
	/**
	 * Current description; seeded from the existing poster, replaced by the editor result, and
	 * compared with the stored content on save to detect an unchanged poster.
	 */
	private String describeValue;
	/**
	 * Path of the newly cropped image; empty until a crop succeeds, and once set, preview and save
	 * use this file instead of the remote poster URL.
	 */
	String localImagePath;
	/**
	 * File the camera writes to; the camera result (request 2) reads the path back only from this
	 * field, so it must survive activity recreation.
	 */
	String cameraImagePath;
	
	private SlideCheckButton visibilityToggle;
	LinearLayout posterContainer;
	private RelativeLayout pickPhotoRow, describeRow, previewRow;
	private TextView describeText;
	private ImageView posterImage;
	
	/**
	 * Whether a poster should exist after saving; it starts from whether a poster is set, and on
	 * save true means upload and false means delete.
	 */
	boolean hasRemotePoster=false;
	private DataManager posterRepository;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The camera path is restored first so that a camera result delivered to a recreated
		// activity still finds its file.
		if (savedInstanceState != null) {
			cameraImagePath = savedInstanceState.getString("camera_image_path");
		}
		setContentView(R.layout.poster_setting);	
		// -1 is the fallback id when the extra is absent.
		posterId = getIntent().getLongExtra(
				"activity_extra", -1L);
		posterData = DiaryManager.getInstance(this).getDiaryById(posterId);
		posterType = posterData.getType();
		
		visibilityToggle = (SlideCheckButton) findViewById(R.id.switch_poster_visibility);
		posterContainer = (LinearLayout) findViewById(R.id.switch_poster_container);
		pickPhotoRow = (RelativeLayout) findViewById(R.id.pick_photo_row);
		
		describeRow = (RelativeLayout) findViewById(R.id.describe_text_row);
		previewRow = (RelativeLayout) findViewById(R.id.preview_poster_row);
		
		describeText = (TextView) findViewById(R.id.describe_text);
		posterImage = (ImageView) findViewById(R.id.image_poster);
		
		//设置可见性界面
		if(posterData.getPosterInfo() == null){
			hasRemotePoster = false;
			visibilityToggle.setChecked(false);
			posterContainer.setVisibility(View.GONE);
		}else{
			hasRemotePoster = true;
			visibilityToggle.setChecked(true);
			posterContainer.setVisibility(View.VISIBLE);
			// Loads the existing poster image into the preview, with a default thumbnail as
			// placeholder, and takes the description from the same poster.
			ImageLoader.getInstance().displayImage(posterData.getPosterInfo().getImageUrl(),
					posterImage, this.getActivityId(),
					R.drawable.ic_thumbnail_default, 0L, 0L);
			describeText.setText(posterData.getPosterInfo().getContent());
			describeValue = posterData.getPosterInfo().getContent();
		}
		
		// The listener is attached after the initial setChecked call, so that call happens while
		// no listener is set.
		visibilityToggle.setCheckListener(new PosterSettingSwitchListener(this));
		
		pickPhotoRow.setOnClickListener(this);
		describeRow.setOnClickListener(this);
		previewRow.setOnClickListener(this);
		
		//标题栏背景色
		ZhimaTopbar topbar = (ZhimaTopbar) this.findViewById(R.id.poster_setting_title_bar);
		
		// Topbar colour follows the object type; types other than 5 to 8 keep the layout's default
		// background.
		switch (posterData.getType()) {
		case 5:
			topbar.setBackgroundResource(R.color.movie_topbar);
			break;
		case 6:
			topbar.setBackgroundResource(R.color.people_topbar);
			break;
		case 7:
			topbar.setBackgroundResource(R.color.music_topbar);
			break;
		case 8:
			topbar.setBackgroundResource(R.color.game_topbar);
			break;

		default:
			break;
		}
		//设置左边关闭按钮区域的View
		LinearLayout leftView = (LinearLayout) View.inflate(this, R.layout.topbar_left_image, null);
		//设置右侧保存按钮
		RelativeLayout rightView = (RelativeLayout) View.inflate(this, R.layout.topbar_right_image, null);
		// The save icon's container is the click target; onClick handles it under the id
		// topbar_image_layout.
		topbar.setRightView(rightView);
		rightView.findViewById(R.id.topbar_image_layout).setVisibility(
				View.VISIBLE);
		((ImageView) rightView.findViewById(R.id.topbar_image))
				.setImageResource(R.drawable.nav_ic_save_default);
		rightView.findViewById(R.id.topbar_image_layout)
				.setOnClickListener(this);

		topbar.setLeftView(leftView);
		topbar.findViewById(R.id.topbar_left_layout).setOnClickListener(
				new PosterSettingCloseClickListener(this));
		TextView title = (TextView) topbar.findViewById(R.id.text_title);
		title.setText(R.string.space_modify_zm_poster);

		posterRepository = DataManager.getInstance(this);
		
	}

	// 拍照，照片保存到新的本地路径
	static void takePhoto(PosterSettingActivity activity) {
		// The file name is the current time in milliseconds plus .jpg; a null from getPicturePath
		// shows the storage toast instead of opening the camera.
		activity.cameraImagePath = FileUtils.getPicturePath(System
				.currentTimeMillis()
				+ ".jpg");
		if (activity.cameraImagePath != null) {
			IntentUtils.openCamera(activity, activity.cameraImagePath, 2);
		} else {
			ToastUtil.show(activity, R.string.zzz_sdcard_unavailable);
		}
	}

	// 从相册选择图片
	static void pickPhotoFromAlbum(PosterSettingActivity activity) {
		// The picked image comes back under request code 0.
		IntentUtils.openGallery(activity, 0);
	}

	private void cropImage(Uri uri) {
		// Request code 3 sends the cropped result to case 3 of onActivityResult.
		IntentUtils.cropImage(this, uri, 0, 0, 90, 160, 3);
	}
	@Override
	public final void onResponse(ProtocolHandlerBase protocol) {
		// A failed request shows a generic network error; otherwise the state tells the set-poster
		// reply from the delete-poster reply.
		if(protocol.isRequestOk()){
			//设置海报
			if(protocol.getState() == 143){
				// The screen closes only on success, but the server's result message is shown in
				// both cases.
				if(protocol.isResultOk()){
					finish();
				}
				ToastUtil.show(PosterSettingActivity.this, protocol.getResultMessage(), Toast.LENGTH_SHORT);
			}//删除海报
			else if(protocol.getState() == 144){
				if(protocol.isResultOk()){
					DeleteSpacePosterProtocol deletePosterProtocol = (DeleteSpacePosterProtocol) protocol;
					// After a delete, the screen closes only when supportsRetry() returns true.
					if(deletePosterProtocol.supportsRetry()){
						finish();
					}
				}
				ToastUtil.show(PosterSettingActivity.this, protocol.getResultMessage(), Toast.LENGTH_SHORT);
			}
		}else{
			ToastUtil.show(PosterSettingActivity.this, R.string.zzz_network_error, Toast.LENGTH_SHORT);
		}
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Null is stored if no photo has been taken yet, and onCreate then restores null.
		outState.putString("camera_image_path", cameraImagePath);
	}
	@Override
	public final void onRequestStart(ProtocolHandlerBase protocol) {
		super.onRequestStart(protocol);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored for every request code, so the previous image and
		// description stay.
		if (resultCode == Activity.RESULT_OK) {
			String path = null;
			switch (requestCode) {
			case 0:
				// Gallery result: the content URI is turned into a file path, which must exist and
				// be an image file before cropping.
				path = MediaStoreHelper.getPathFromUri(this
						.getContentResolver(), data.getData());
				if (FileUtils.fileExists(path)) {
					if(FileUtils.isImageFile(path)){
						localImagePath = path;
						//裁剪图像
						this.cropImage(Uri.fromFile(new File(localImagePath)));
					}
					else{
						ToastUtil.show(this.getApplicationContext(),R.string.zzz_not_image_file);
					}							
				} else {
					ToastUtil.show(this.getApplicationContext(),R.string.zzz_media_path_no_found);
				}
				break;			
			// The camera wrote its image to the path chosen in takePhoto, kept in the saved instance
			// state.
			case 2: 
				// 获取照相的图片数据 重新裁剪 
				localImagePath = cameraImagePath;
				this.cropImage(Uri.fromFile(new File(localImagePath)));
				break;
			// The crop returns a Bitmap in the "data" extra. It is saved as JPEG at quality 70
			// under a new timestamped path, which becomes localImagePath, and shown in posterImage.
			case 3:
				// 从剪切图片返回的数据
				Bitmap bitmap = (Bitmap) data.getExtras().getParcelable("data");
				path = FileUtils.getPicturePath(System
						.currentTimeMillis()
						+ ".jpg");
				// An empty path means no picture directory; path becomes null, so localImagePath
				// and the preview keep their previous values.
				if (!TextUtils.isEmpty(path)) {
					BitmapUtils.saveBitmapToFile(bitmap,
							Bitmap.CompressFormat.JPEG, 70, path);
				} else {
					path = null;
				}
				if (path != null) {
					localImagePath = path;
					posterImage.setImageURI(Uri.fromFile(new File(path)));
				}
				break;
				
			case 4:
				// Editor result for request 4 from onClick; it also updates describeValue, which
				// save compares with the stored content.
				describeValue = data.getStringExtra("describe");
				describeText.setText(describeValue);
				break;
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pick_photo_row:
			// The sheet lists the album first and the camera second; PosterSettingPickerListener
			// receives the choice.
			ActionSheet posterSheet = new ActionSheet(this);
			posterSheet.setTitle(getString(R.string.select_photo));
			posterSheet.setItems(new String[] { getString(R.string.select_photo_from_album),
					getString(R.string.select_photo_from_camera) });
			posterSheet.setOnItemSelectedListener(new PosterSettingPickerListener(this));
			posterSheet.show();
			break;
		case R.id.describe_text_row:
			Intent intent = new Intent(this, PosterDescribeEditActivity.class);
			// The current text is passed so the editor opens with it.
			intent.putExtra("describe", describeText.getText().toString());
			startActivityForResult(intent, 4);
			break;
		case R.id.preview_poster_row:
			//如果选择了新图片
			if(!TextUtils.isEmpty(localImagePath)){
				Intent posterIntent = new Intent(this, PosterPreviewActivity.class);
				posterIntent.putExtra("activity_extra",posterId);
				posterIntent.putExtra("activity_extra2",localImagePath);
				posterIntent.putExtra("is_local_image", true);
				posterIntent.putExtra("poster_describe", describeText.getText().toString());
				startActivity(posterIntent);
			}//如果使用原来的图片
			else if(posterData.getPosterInfo()!= null){
				Intent posterIntent = new Intent(this, PosterPreviewActivity.class);
				posterIntent.putExtra("activity_extra",posterId);
				posterIntent.putExtra("activity_extra2",posterData.getPosterInfo().getImageUrl());
				posterIntent.putExtra("is_local_image", false);
				posterIntent.putExtra("poster_describe", describeText.getText().toString());
				startActivity(posterIntent);
			}
		    else{
		    	ToastUtil.show(this, R.string.poster_notset);
		    }
			break;
		case R.id.topbar_image_layout:
			// Example: poster on, no new image, description changed, so the old image is uploaded
			// again with the new text; poster on and nothing changed only shows a toast; poster
			// off deletes it.
			if(hasRemotePoster){
				//选择过新图片，用新图片更新海报
				if(!TextUtils.isEmpty(localImagePath)){
					posterRepository.uploadPoster(posterData.getZmObjectId(), posterType, describeText.getText().toString(),localImagePath, PosterSettingActivity.this);
				}
				//既没有新图片也没有原来的海报
				else if(posterData.getPosterInfo() == null){
					ToastUtil.show(this,R.string.choose_old_poster_first);
				}
				//描述没有改变
				else if(describeValue.equals(posterData.getPosterInfo().getContent())){
					ToastUtil.show(this,R.string.poster_not_changed);
				}
				//描述改变，按原来的海报保存
				else{
					// resolveLocalKey maps the remote image URL to a local path, so the old image
					// can be uploaded again with the new description.
					String diskPath = ImageLoader.getInstance().resolveLocalKey(posterData.getPosterInfo().getImageUrl(), "");
					posterRepository.uploadPoster(posterData.getZmObjectId(), posterType, describeText.getText().toString(),diskPath, PosterSettingActivity.this);
				}
			}//关闭海报
			else{
				posterRepository.deletePoster(posterType, posterData.getZmObjectId(), this);
			}
			break;
		default:
			break;
		}
	}
}
