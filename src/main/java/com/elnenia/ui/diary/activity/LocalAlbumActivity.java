/*
 * Lists every image in external media storage in a grid, newest first, and lets the user toggle
 * photos. The selection lives in the static selectedPaths, so it outlives this activity instance.
 * Grid callbacks call updateItemState with state 2 to add a path and 1 to remove it, and each call
 * refreshes the selected-count label. Done returns RESULT_OK with no Intent data, so the caller
 * reads the paths from selectedPaths; back finishes without setting a result. onCreate never
 * clears the set, so an earlier selection is still there on the next visit.
 */
package com.elnenia.ui.diary.activity;

import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.log.Logger;
import com.elnenia.ui.activity.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * 本地相册：多选照片，选中的路径留在selectedPaths中交给日记编辑页
 */
public class LocalAlbumActivity extends BaseActivity {

    static final String TAG = LocalAlbumActivity.class.getSimpleName();
    /** 选中的照片，按选择的先后 */
    static final LinkedHashSet<String> selectedPaths = new LinkedHashSet<String>();
    static Drawable selectedDrawable;

    LocalAlbumAdapter adapter;
    private TextView countView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.local_album);
        selectedDrawable = new ColorDrawable(getResources().getColor(R.color.topbar_button_select_bg));
        countView = (TextView) findViewById(R.id.local_album_count);

        // loadPhotoPaths runs the media query and the per-file existence checks on the main thread
        // before the adapter exists.
        adapter = new LocalAlbumAdapter(this, this, 0, loadPhotoPaths());
        GridView grid = (GridView) findViewById(R.id.local_album_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new LocalAlbumItemClickListener(this));
        grid.setOnItemSelectedListener(new LocalAlbumItemSelectedListener(this));
        // The empty view shows when no existing file was found, and also when the query failed and
        // returned nothing.
        findViewById(R.id.local_album_empty).setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);

        findViewById(R.id.local_album_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.local_album_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // Run at the end so the label already counts any paths kept in the static set from an
        // earlier visit.
        updateCount();
    }

    /**
     * 相册里的照片（最新的在前），只取仍存在的文件
     */
    private ArrayList<String> loadPhotoPaths() {
        ArrayList<String> paths = new ArrayList<String>();
        Cursor cursor = null;
        try {
            // Only the DATA column is requested, so column 0 below is the file path; sorting by
            // DATE_ADDED descending puts the newest first.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[] { MediaStore.Images.Media.DATA }, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with a null path, or whose file is gone from disk, are skipped, so the grid
                // shows only files that existed at load time.
                if (path != null && new File(path).exists()) {
                    paths.add(path);
                }
            }
        } catch (RuntimeException e) {
            Logger.getLogger(TAG).error(e.getMessage(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return paths;
    }

    /**
     * state 1 取消选择，2 选中
     */
    final void updateItemState(int state, View view, String path) {
        // Any other state changes nothing but still refreshes the count. The LinkedHashSet ignores
        // repeat adds and keeps the first position: selecting A, B, then A again keeps A, B;
        // removing A and selecting it again gives B, A.
        if (state == 2) {
            selectedPaths.add(path);
        } else if (state == 1) {
            selectedPaths.remove(path);
        }
        updateCount();
    }

    private void updateCount() {
        // The string resource is a format string that takes the selected count as its argument.
        countView.setText(String.format(getString(R.string.local_album_selected), selectedPaths.size()));
    }

}
