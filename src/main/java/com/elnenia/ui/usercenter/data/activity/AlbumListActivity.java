/*
 * Shows one album's photos in a pull-to-refresh grid and, when the album belongs to the current
 * user, lets them add photos. Photos come from ProfileCache: cached items are shown at once,
 * otherwise requestItems is sent and onResponse fills the grid. Adding a photo is a chain of
 * activity results: the gallery (request 0) or camera (request 2) sets pendingImagePath, then
 * AlbumTitleEditActivity (request 4) returns a description and requestAddItem uploads both.
 * pendingImagePath is the only state carried across that chain. updateTitle shows the adapter's
 * photo count in the top bar.
 */
package com.elnenia.ui.usercenter.data.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.file.FileUtils;
import com.elnenia.base.file.MediaStoreHelper;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.GetAlbumImageListProtocol;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.AlbumPhoto;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PullToRefreshGridView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.IntentUtils;
import com.elnenia.ui.usercenter.data.adapter.AlbumAdapter;

import java.util.ArrayList;

public class AlbumListActivity extends BaseActivity {
    /**
     * Image chosen from the gallery, or the camera's target file; set by request 0 or takePhoto
     * and read when request 4 returns.
     */
    String pendingImagePath;
    PullToRefreshGridView gridContainer;
    ProfileCache profileCache;
    /**
     * Key for ProfileCache lookups and the ownership check; -1 when the "activity_extra" extra is
     * missing.
     */
    long albumId;
    private View emptyView;
    private AlbumAdapter adapter;
    private GridView gridView;
    /**
     * Null until onCreate assigns it; reloadAlbum does nothing while it is null.
     */
    private PagedList<AlbumPhoto> albumList;

    /**
     * Registered on the adapter only when showAlbum first creates it.
     */
    private DataSetObserver adapterObserver = new AlbumDataObserver(this);

    private View.OnClickListener uploadListener = new UploadClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        gridContainer = (PullToRefreshGridView) findViewById(R.id.photo_container);
        gridView = (GridView) gridContainer.getRefreshableView();
        emptyView = findViewById(R.id.empty_list);

        ZhimaTopbar zhimatopbar = getTopbar();
        LinearLayout left = (LinearLayout) View.inflate(this,
                R.layout.title_back_layout, null);
        RelativeLayout right = (RelativeLayout) View.inflate(this,
                R.layout.title_albumrightpanel_layout, null);
        zhimatopbar.setRightView(right);
        zhimatopbar.setLeftView(left);
        zhimatopbar.findViewById(R.id.back).setOnClickListener(new TitleBackListener(this));
        ((TextView) zhimatopbar.findViewById(R.id.title_contetnview))
                .setText("\u7167\u7247");

        profileCache = ProfileCache.getInstance(this);
        Intent intent = getIntent();
        albumId = intent.getLongExtra("activity_extra", -1);
        albumList = profileCache.getItems(albumId);

        // An empty cached list shows a progress dialog and requests the items, with the result
        // arriving in onResponse; a non-empty list is shown without a request.
        if (albumList.isEmpty()) {
            showProgressById(null, R.string.loading);
            profileCache.requestItems(albumId, false, this);
        } else {
            showAlbum(albumList.getItems());
        }
        gridContainer.setOnRefreshListener(new GridRefreshListener(this));
        gridView.setOnItemClickListener(new GridItemClickListener(this));

        // Only the album's owner gets the camera button, which runs uploadListener.
        if (profileCache.isCurrentUser(albumId)) {
            ZhimaTopbar topbar = getTopbar();
            ((ImageView) topbar.findViewById(R.id.right_imageview_action))
                    .setImageResource(R.drawable.user_center_take_the_photo);
            topbar.findViewById(R.id.right_btn).setOnClickListener(
                    uploadListener);
            topbar.findViewById(R.id.right_btn).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // Results other than RESULT_OK are ignored, so a cancelled step leaves pendingImagePath as
        // it was.
        if (result == Activity.RESULT_OK) {
            switch (request) {
            // Request 0 comes from pickPhoto: the content URI is turned into a file path, which
            // must exist and be an image before it is kept and the title editor opened.
            case 0: {
                Uri uri = data.getData();
                String imagePath = MediaStoreHelper.getPathFromUri(
                        getContentResolver(), uri);
                if (FileUtils.fileExists(imagePath)) {
                    if (FileUtils.isImageFile(imagePath)) {
                        pendingImagePath = imagePath;
                        openTitleEditor();
                    } else {
                        ToastUtil.show(getApplicationContext(),
                                R.string.not_image_file);
                    }
                } else {
                    ToastUtil.show(getApplicationContext(),
                            R.string.file_not_exist);
                }
                break;
            }

            // Request 2 comes from takePhoto, which already stored the camera's target path, so
            // the title editor opens directly with no file check.
            case 2: {
                openTitleEditor();
                break;
            }

            // Request 4 comes from openTitleEditor: an empty description stops with a toast and no
            // upload, keeping pendingImagePath for a retry.
            case 4: {
                String content = data.getStringExtra("content");
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show(this.getApplicationContext(),
                            R.string.text_tip_content_empty);
                    break;
                }
                String imagePath = pendingImagePath;
                AlbumPhoto albumPhoto = new AlbumPhoto();
                albumPhoto.setDescription(content);
                albumPhoto.setImagePath(imagePath);
                albumPhoto.setAlbumId(albumId);
                showProgressById(null, R.string.loading);
                // The progress dialog is dismissed and the grid updated in onResponse.
                profileCache.requestAddItem(albumPhoto, this);
                break;
            }
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads the cache so the grid matches it after returning from another screen.
        reloadAlbum();
    }

    private void reloadAlbum() {
        // Re-reading from the cache rather than using a response keeps the grid, empty view and
        // title in step with ProfileCache.
        if (albumList != null) {
            albumList = ProfileCache.getInstance(this).getItems(albumId);
            if (albumList.isEmpty()) {
                setEmptyState(true);
            } else {
                setEmptyState(false);
            }
            showAlbum(albumList.getItems());
            updateTitle();
        }
    }

    private void showAlbum(ArrayList<AlbumPhoto> list) {
        // The first call creates the adapter and registers the observer; later calls swap the list
        // into the same adapter and notify it, then updateTitle uses the new count.
        if (adapter == null) {
            adapter = new AlbumAdapter(this, R.layout.item_user_center_photo,
                    list);
            adapter.registerDataSetObserver(adapterObserver);
            gridView.setAdapter(adapter);
        } else {
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
        updateTitle();
    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocolhandlerbase) {
        dismissProgress();
        if (protocolhandlerbase.isRequestOk()) {
            // In state 88 the handler is cast to GetAlbumImageListProtocol; an empty page shows
            // the empty view, yet the list is still handed to the grid.
            if (protocolhandlerbase.getState() == 88) {
                if (protocolhandlerbase.isResultOk()) {
                    albumList = ((GetAlbumImageListProtocol) protocolhandlerbase)
                            .getPagedList();
                    if (albumList.isEmpty()) {
                        setEmptyState(true);
                    }
                    showAlbum(albumList.getItems());
                    gridContainer.setReachedEnd(albumList.isReachedEnd());
                } else {
                    ToastUtil.show(getApplicationContext(),
                            protocolhandlerbase.getResultMessage());
                }
            } else if (protocolhandlerbase.getState() == 87) {
                if (protocolhandlerbase.isResultOk()) {
                    ToastUtil.show(getApplicationContext(), "\u4e0a\u4f20\u6210\u529f");
                    reloadAlbum();
                    gridContainer.setReachedEnd(albumList.isReachedEnd());
                } else {
                    ToastUtil.show(getApplicationContext(),
                            protocolhandlerbase.getResultMessage());
                }
            }
            // Both completion calls run after any successful request, whatever its state, so the
            // pull and load-more indicators stop.
            gridContainer.onRefreshComplete();
            gridContainer.onLoadMoreComplete();
        } else {
            // On a network failure the grid is reset through resetState instead of
            // onRefreshComplete and onLoadMoreComplete.
            ToastUtil.show(this, R.string.networkerror, Toast.LENGTH_SHORT);
            gridContainer.resetState();
        }
    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase protocolhandlerbase) {
        super.onRequestStart(protocolhandlerbase);
        // Hides the empty view at request start so the grid is visible while loading.
        setEmptyState(false);
    }

    // Opens the camera with a new timestamped image file as target.
    static void takePhoto(AlbumListActivity activity) {
        // The file name is the time in milliseconds, e.g. "1234567890123.jpg". If getPicturePath
        // returns null, the camera is not started.
        activity.pendingImagePath = FileUtils.getPicturePath(System.currentTimeMillis() + ".jpg");
        if (activity.pendingImagePath != null) {
            IntentUtils.openCamera(activity, activity.pendingImagePath, 2);
        } else {
            ToastUtil.show(activity, R.string.sd_card_missing);
        }
    }

    /**
     * The gallery is opened with request code 0, handled first in onActivityResult.
     */
    static void pickPhoto(AlbumListActivity activity) {
        IntentUtils.openGallery(activity, 0);
    }

    /**
     * Request code 4 routes the returned description to the upload step in onActivityResult.
     */
    private void openTitleEditor() {
        Intent intent = new Intent(this, AlbumTitleEditActivity.class);
        startActivityForResult(intent, 4);
    }

    /**
     * The count comes from the adapter, 0 before it exists; 12 photos give " 12/" followed by the
     * label, and 0 shows the label alone.
     */
    final void updateTitle() {
        TextView titleView = (TextView) getTopbar().findViewById(
                R.id.title_contetnview);
        int imageCount = 0;
        if (adapter != null) {
            imageCount = adapter.getCount();
        }
        titleView.setText(imageCount > 0 ? " " + imageCount + "/\u7167\u7247" : "\u7167\u7247");
    }

    /**
     * The grid and the empty view are never visible together.
     */
    private void setEmptyState(boolean empty) {
        if (empty) {
            gridContainer.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            gridContainer.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }
}
