/*
 * Shows a grid of a space object's images and, for the object's owner, lets new images be
 * uploaded. onCreate finds the object and finishes at once if it is not cached. It then fills the
 * grid from DataManager's cached images, or requests them when the cache is empty, and applies an
 * optional style from the "styleId" extra to the top bar. Responses come to onResponse, which
 * redraws the grid through showImages for list results (state 61) and asks for the list again
 * after an upload (state 136). An upload goes through startPick, then the picker result in
 * onActivityResult, then DataManager.uploadImage.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.log.Logger;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SpaceVideoImageListProtocol;
import com.elnenia.core.StyleData;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.SpaceContentImage;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PullToRefreshGridView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ImagePicker;
import com.elnenia.ui.image.PickResult;
import com.elnenia.ui.space.couples.adapter.MediaListAdapter;

import java.util.ArrayList;

/**
 * 空间的影像
 */
public class ZmSpaceVedioImageActivity extends BaseActivity {
    private static final String TAG = ZmSpaceVedioImageActivity.class.getSimpleName();
    //空间管理者
    DataManager spaceManager;
    // 选择图片用
    ImagePicker shareHelper;
    ZmObject spaceObject;
    // 待选取的图片
    PickResult pendingImage;
    PullToRefreshGridView gridContainer;
    private GridView gridView;
    private MediaListAdapter gridAdapter;
    private TextView emptyText;
    private StyleData styleHelper;
    int styleId;
    
    /**
     * 上传图片View的点击事件
     */
    private View.OnClickListener addClickListener = new UploadChoiceClickListener(this);

    @Override
    public void onCreate(Bundle bundle) {

	super.onCreate(bundle);
	setContentView(R.layout.activity_zmspace_vedio_image);
	Intent intent = getIntent();
	long spaceId = intent.getLongExtra("activity_extra", -1L);
	spaceObject = DiaryManager.getInstance(this).getDiaryById(spaceId);
	// -1 means no style. Only another value creates styleHelper, which the top bar setup at the
	// end of onCreate and the release in onDestroy both depend on.
	styleId = intent.getIntExtra("styleId", -1);
	
	if (styleId != -1) {
		styleHelper = new StyleData(this);
		styleHelper.setStyle(styleId);
	}

	// 没有找到空间对象时直接关闭
	if (spaceObject != null) {
	    spaceManager = DataManager.getInstance(this);
	    ZhimaTopbar topbar = (ZhimaTopbar) findViewById(R.id.title_bar);
	    LinearLayout layout = (LinearLayout)View.inflate(this, R.layout.tiltebar_back, null);
	    topbar.setLeftView(layout);
	    topbar.findViewById(R.id.bartitle_textview).setOnClickListener(new FinishClickListener(this));
	    TextView title = (TextView) topbar.findViewById(R.id.title);
	    title.setText(R.string.space_img_list);
	    
	    // Only the owner gets the add button on the right side of the top bar; visitors see just
	    // the grid.
	    if (spaceObject.isOwner()) {
		ZhimaTopbar topbar1 = getTopbar();
		View l = View.inflate(this, R.layout.tiltebar_add, null);
		RelativeLayout relativeLayout = (RelativeLayout) l.findViewById(R.id.bartitle_add_imageview_relativelayout);
		// 上传图片View
		ImageView convertImage = (ImageView) l.findViewById(R.id.add_imageView);
		convertImage.setImageResource(R.drawable.ic_topbar_add);
		relativeLayout.setOnClickListener(addClickListener);
		relativeLayout.setVisibility(View.VISIBLE);
		topbar1.setRightVisible(true);
		topbar1.setRightView(l);
	    }
	    gridContainer = (PullToRefreshGridView) findViewById(R.id.grid_view_container);
	    gridView = (GridView) gridContainer.getRefreshableView();
	    emptyText = (TextView) findViewById(R.id.empty_text);
	    // 先尝试读取缓存数据,缓存为空时才请求
	    PagedList<SpaceContentImage> pagedList = spaceManager.getImages(spaceObject);
	    // Cached images are shown without a network call. An empty cache triggers a refreshing
	    // request whose result arrives in onResponse as state 61.
	    if (pagedList.isEmpty()) {
		spaceManager.requestImages(spaceObject, true, this);
	    } else {
		ArrayList<SpaceContentImage> images = pagedList.getItems();
		showImages(images);
	    }
	    gridContainer.setOnRefreshListener(new MediaRefreshListener(this));
	    
	    if (styleHelper != null) {
	    	ZhimaTopbar topbar1 = getTopbar();
	    	TypedArray array = styleHelper.getTypedArray();
	    	if (array != null) {
	    		// Only index 0 of the style's typed array is used, as the top bar background, and
	    		// only when it holds a value.
	    		if (array.hasValue(0)) {
	    			topbar1.setBackgroundDrawable(array.getDrawable(0));
	    		}
	    	}
	    }
	    
	} else {
	    this.finish();
	}
    }

    /**
     * 显示列表
     * 
     * @param images 列表数据
     */
    private void showImages(ArrayList<SpaceContentImage> images) {
	// An empty list hides the grid and shows a message worded for the owner or for a visitor. The
	// adapter is still created or updated below, so a later non-empty list reuses it.
	if (images.isEmpty()) {
	    emptyText.setVisibility(View.VISIBLE);
	    gridContainer.setVisibility(View.GONE);
	    if (spaceObject.isOwner()) {
		emptyText.setText(R.string.image_empty_for_owner);
	    } else {
		emptyText.setText(R.string.image_empty_for_visitor);
	    }
	} else {
	    emptyText.setVisibility(View.GONE);
	    gridContainer.setVisibility(View.VISIBLE);
	}
	// The adapter and its item click listener are created on the first call only; later calls swap
	// the items in place and redraw.
	if (gridAdapter == null) {
	    gridAdapter = new MediaListAdapter(this, R.layout.activity_zmspace_vedio_image_single_item, images);
	    gridView.setAdapter(gridAdapter);
	    gridView.setOnItemClickListener(new PreviewItemClickListener(this));
	} else {
	    gridAdapter.setItems(images);
	    gridAdapter.notifyDataSetChanged();
	}
    }

    /**
     * 回调接口
     */
    @Override
    public final void onResponse(ProtocolHandlerBase request) {
	// Dismissed first, so the dialog closes for every state, including states this method does not
	// handle.
	dismissProgress();
	if (request.isRequestOk()) {
	    if (request.getState() == 61) {
		if (request.isResultOk()) {
		    // 解析数据
		    SpaceVideoImageListProtocol protocol = (SpaceVideoImageListProtocol) request;
		    PagedList<SpaceContentImage> pagedList = protocol.getPagedList();
		    ArrayList<SpaceContentImage> images = pagedList.getItems();
		    showImages(images);
		    gridContainer.setReachedEnd(pagedList.isReachedEnd());
		}
		// Both the refresh and the load-more indicators are closed for state 61 even when the
		// result is not OK.
		gridContainer.onRefreshComplete();
		gridContainer.onLoadMoreComplete();
	    } 
	    else if (request.getState() == 136) {
		// 增加影像
		if (request.isResultOk()) {
		    // 上传成功
		    ToastUtil.show(this, R.string.image_upload_success);
		    // After a successful upload the whole list is requested again with refresh set, and
		    // that response redraws the grid.
		    spaceManager.requestImages(spaceObject, true, ZmSpaceVedioImageActivity.this);
		} else {
		    // 增加空间内容失败
		    ToastUtil.show(this, R.string.image_upload_fail);
		}
	    }
	} else {
	    ToastUtil.show(this, R.string.network_error, Toast.LENGTH_SHORT);
	    // On a network failure the pull-to-refresh view is reset instead of completed.
	    gridContainer.resetState();
	}
    }

    /**
     * 请求回调 记得关闭进度条
     */
    @Override
    public final void onRequestStart(ProtocolHandlerBase request) {
	try {
	    // A failure while showing the dialog is logged and not rethrown.
	    showProgressById(null, R.string.working_please_wait);
	} catch (Exception e) {
	    Logger.getLogger(TAG).error(e.getMessage(), e);
	}
    }

    /**
     * 按来源打开相机或图库选取图片
     * 
     * @param source "camera" 或 "gallery"
     */
    void startPick(String source) {
	// Each call makes a new picker, replacing the one that onActivityResult forwards results to. A
	// source other than the two strings creates a picker but opens nothing.
	shareHelper = new ImagePicker(this);
	shareHelper.setCallback(new AlbumTitleCallback(this));
	if ("camera".equals(source)) {
	    shareHelper.takePhoto();
	} else if ("gallery".equals(source)) {
	    shareHelper.pickFromGallery();
	}
    }

    @Override
    protected void onRestart() {
	super.onRestart();
	// 从列表中删除图片之后要刷新列表
	if (spaceObject != null) {
	    // Redraws from the cache only, with no network call, each time the activity restarts.
	    PagedList<SpaceContentImage> pagedList = spaceManager.getImages(spaceObject);
	    ArrayList<SpaceContentImage> images = pagedList.getItems();
	    showImages(images);
	}
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	if (shareHelper != null) {
	    // The picker receives every result first; the upload check below runs on its own.
	    shareHelper.onActivityResult(requestCode, resultCode, data);
	}
	// Uploads only for request code 10 with RESULT_OK while a pending image is set. The caption
	// comes from the "content" extra, and the space type name is looked up from the object's type
	// code.
	if (requestCode == 10 && resultCode == RESULT_OK && pendingImage != null) {
	    String content = data.getStringExtra("content");
	    spaceManager
		    .uploadImage(SpaceTypeLookup.getSpaceTypeName(spaceObject.getType()), content, spaceObject.getZmObjectId(),
			    pendingImage.getPath(), this);
	}
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	if (styleHelper != null) {
    		// Releases style resources only when onCreate applied a style.
    		styleHelper.release();
    	}
    }
}
