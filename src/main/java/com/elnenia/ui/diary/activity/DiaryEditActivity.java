/*
 * Lets the user write a diary entry with a title, body text and local photos, then publishes it to
 * a space or to the user's own diary. Photos come back from LocalAlbumActivity through its static
 * selectedPaths list. A template picked in JigsawActivity lays them out in jigsawView, and
 * renderJigsaw draws that view into one PNG, since a diary carries one image. publish() checks the
 * input, turns the text into HTML paragraphs and hands title, HTML and image path to
 * DiaryPublishProtocol. onResponse then puts the new diary at the head of the cached list and
 * closes the screen.
 */
package com.elnenia.ui.diary.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.log.Logger;
import com.elnenia.base.lookup.SharePlatform;
import com.elnenia.base.protocol.DiaryPublishProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.cache.DiaryDataManager;
import com.elnenia.data.model.Diary;
import com.elnenia.data.model.ShareContent;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.JigsawView;
import com.elnenia.ui.common.view.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 写日记：标题、正文、本地照片（多张时拼成一张图）；发到空间（"space_id"、"space_type"）或自己的日记。
 * 由分享打开时（"share"、"content"）把分享的内容填进来。
 */
public class DiaryEditActivity extends BaseActivity {

    static final String TAG = DiaryEditActivity.class.getSimpleName();
    /**
     * Request codes that onActivityResult uses to tell photo picking apart from template choice.
     */
    static final int REQUEST_PHOTOS = 1;
    static final int REQUEST_JIGSAW = 2;
    /**
     * Image view ids of the jigsaw cells in fill order; a template layout may hold only some of
     * them, and photos past the fourth are never placed.
     */
    static final int[] CELLS = { R.id.jigsaw_cell_1, R.id.jigsaw_cell_2, R.id.jigsaw_cell_3, R.id.jigsaw_cell_4 };

    /**
     * Target space from the launching intent; the default -1 means the user's own diary, which
     * onResponse decides by testing spaceId > 0.
     */
    long spaceId;
    int spaceType;
    /** 分享来的图片地址 */
    String sharedImageUrl;

    EditText titleInput;
    EditText textInput;
    JigsawView jigsawView;
    /**
     * Layout resource id of the chosen jigsaw template, inflated into jigsawView; 0 means no
     * template, which hides the jigsaw and allows at most one photo to be published.
     */
    int template = 0;
    /**
     * Local file paths of the picked photos, shared with photoAdapter so notifyDataSetChanged
     * shows changes; the list object itself is never replaced.
     */
    final ArrayList<String> photos = new ArrayList<String>();
    DiaryAlbumAdapter photoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diary_edit);
        Intent i = getIntent();
        spaceId = i.getLongExtra("space_id", -1);
        spaceType = i.getIntExtra("space_type", 0);

        titleInput = (EditText) findViewById(R.id.diary_compose_title);
        textInput = (EditText) findViewById(R.id.diary_compose_text);
        jigsawView = (JigsawView) findViewById(R.id.jsw_jigsaw);
        photoAdapter = new DiaryAlbumAdapter(this, 0, photos);
        ((GridView) findViewById(R.id.diary_compose_photos)).setAdapter(photoAdapter);

        // When opened from a share, the shared title and text fill the inputs, and the image URL
        // is kept for publish() to append as an img tag.
        if (i.getBooleanExtra("share", false)) {
            ShareContent content = (ShareContent) i.getSerializableExtra("content");
            if (content != null) {
                titleInput.setText(content.getTitle());
                textInput.setText(content.getContent(SharePlatform.ZHIMA));
                sharedImageUrl = content.getImageUrl();
            }
        }
        // 上次选的照片不带进新日记
        LocalAlbumActivity.selectedPaths.clear();

        findViewById(R.id.diary_compose_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.diary_compose_add_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(DiaryEditActivity.this, LocalAlbumActivity.class), REQUEST_PHOTOS);
            }
        });
        findViewById(R.id.diary_compose_jigsaw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A template needs at least two photos to arrange; with fewer, the user is told to
                // pick more first.
                if (photos.size() < 2) {
                    ToastUtil.show(getApplicationContext(), R.string.diary_jigsaw_need_photos);
                } else {
                    startActivityForResult(new Intent(DiaryEditActivity.this, JigsawActivity.class), REQUEST_JIGSAW);
                }
            }
        });
        findViewById(R.id.diary_compose_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the photos and template as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PHOTOS) {
            // The picker returns the whole selection, so the list is replaced rather than appended
            // to; if a template is already chosen, the jigsaw is rebuilt with the new photos.
            photos.clear();
            photos.addAll(LocalAlbumActivity.selectedPaths);
            photoAdapter.notifyDataSetChanged();
            if (template != 0) {
                fillJigsaw();
            }
        } else if (requestCode == REQUEST_JIGSAW && data != null) {
            // A missing "template" extra falls back to 0, which fillJigsaw treats as no template
            // and hides the view.
            template = data.getIntExtra("template", 0);
            fillJigsaw();
        }
    }

    /**
     * 按模板排照片，格子多于照片时空着
     */
    final void fillJigsaw() {
        // Old cells are removed first so that switching templates never stacks two layouts in the
        // view.
        jigsawView.removeAllViews();
        if (template == 0) {
            jigsawView.setVisibility(View.GONE);
            return;
        }
        View.inflate(this, template, jigsawView);
        for (int c = 0; c < CELLS.length; c++) {
            ImageView cell = (ImageView) jigsawView.findViewById(CELLS[c]);
            // A cell missing from this template is skipped, and a cell beyond the photo count
            // stays empty; for example, three photos in a four-cell template leave the fourth cell
            // blank.
            if (cell != null && c < photos.size()) {
                cell.setImageBitmap(decode(photos.get(c)));
            }
        }
        jigsawView.setVisibility(View.VISIBLE);
    }

    /**
     * Decodes a photo scaled down by a power of two while both halved sides stay at least 400. For
     * 1600x1200: 800 and 600 pass, so sample becomes 2; then 400 and 300 fail on height, so it
     * decodes at 800x600. When the bounds pass gives no usable size, the loop never runs and
     * sample stays 1.
     */
    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the image size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= 400 && options.outHeight / (sample * 2) >= 400) {
            sample *= 2;
        }
        // A fresh Options object turns inJustDecodeBounds off for the real decode.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 拼图画成一张PNG，返回文件路径；失败时为null
     */
    final String renderJigsaw() {
        // A view that has not been laid out, for example while still GONE, reports zero size, so
        // it is measured and laid out at a fixed 600x600 before drawing.
        int width = jigsawView.getWidth();
        int height = jigsawView.getHeight();
        if (width <= 0 || height <= 0) {
            jigsawView.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            jigsawView.layout(0, 0, 600, 600);
            width = 600;
            height = 600;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        jigsawView.draw(new Canvas(bitmap));
        // The timestamp gives each render its own file in the app cache directory.
        File file = new File(getCacheDir(), "jigsaw_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The finally block closes the stream before this path reaches the caller.
            return file.getAbsolutePath();
        } catch (IOException e) {
            Logger.getLogger(TAG).error(e.getMessage(), e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger.getLogger(TAG).error(e.getMessage(), e);
                }
            }
        }
    }

    final void publish() {
        String title = titleInput.getText().toString().trim();
        String text = textInput.getText().toString().trim();
        // A diary needs a title or text, and either one alone is enough; both are trimmed, so
        // input made only of whitespace counts as empty.
        if (title.length() == 0 && text.length() == 0) {
            ToastUtil.show(getApplicationContext(), R.string.diary_input_empty);
            return;
        }
        if (template == 0 && photos.size() > 1) {
            // 一篇日记带一张图，多张照片要先拼图
            ToastUtil.show(getApplicationContext(), R.string.diary_jigsaw_choose);
            return;
        }
        // The image is the rendered jigsaw when a template is set, otherwise the single photo as
        // it is, otherwise none.
        String imagePath = null;
        if (template != 0) {
            imagePath = renderJigsaw();
        } else if (photos.size() == 1) {
            imagePath = photos.get(0);
        }
        StringBuilder html = new StringBuilder();
        // Each line becomes one escaped paragraph, so "a\nb<" gives <p>a</p><p>b&lt;</p>. Empty
        // text still yields one empty <p></p>, because splitting an empty string returns one empty
        // element.
        for (String line : text.split("\n")) {
            html.append("<p>").append(TextUtils.htmlEncode(line)).append("</p>");
        }
        if (!TextUtils.isEmpty(sharedImageUrl)) {
            html.append("<img src=\"").append(TextUtils.htmlEncode(sharedImageUrl)).append("\"/>");
        }
        // The progress dialog stays up until onResponse dismisses it; this activity receives the
        // protocol result.
        showProgressById(null, R.string.progress_please_wait);
        new DiaryPublishProtocol(this, this).publish(spaceType, spaceId, title, html.toString(), imagePath);
    }

    @Override
    public void onResponse(ProtocolHandlerBase protocol) {
        // A failed request shows the network toast; a server refusal shows the server's message.
        // Both keep the screen open for another try.
        dismissProgress();
        if (protocol.isRequestOk()) {
            if (protocol.isResultOk()) {
                Diary diary = ((DiaryPublishProtocol) protocol).getDiary();
                if (diary != null) {
                    // 新日记放到所在列表的最前面
                    boolean isSpace = spaceId > 0;
                    // The same owner rule as the launching intent: the space when spaceId is
                    // positive, otherwise the current user.
                    long ownerId = isSpace ? spaceId : AccountManager.getInstance(this).getUserId();
                    DiaryDataManager.getInstance(this).getDiaries(ownerId, isSpace).prepend(0, diary);
                }
                LocalAlbumActivity.selectedPaths.clear();
                ToastUtil.show(getApplicationContext(), R.string.diary_published);
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.show(getApplicationContext(), protocol.getResultMessage());
            }
        } else {
            NetworkToast.checkNetworkAndToast(getApplicationContext());
        }
    }

}
