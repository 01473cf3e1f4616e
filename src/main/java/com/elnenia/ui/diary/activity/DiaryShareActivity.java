/*
 * Shares a piece of content, or a cached space, into the user's own diary, with optional external
 * platforms picked by three checkboxes. onCreate builds a ShareDiary from the extras and hands it
 * to a DiaryShareTask, and the close and send listeners each get this activity. collectPlatforms
 * reads the checkboxes at the moment it is called. onResponse reports the result and closes the
 * screen only on success.
 */
package com.elnenia.ui.diary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.lookup.SharePlatform;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;

import java.util.ArrayList;

/**
 * 站内分享：把一段内容或一个空间分享到自己的日记，可同时分享到一个外部平台。
 * extras: "title", "text", "image", "link", "url"；分享空间时 "space_share" 和 "zmobject_id"
 */
public class DiaryShareActivity extends BaseActivity {

    ShareDiary diary;
    ZmObject spaceItem;
    /**
     * True only when "space_share" was set and the space was found in the cache.
     */
    boolean isSpaceShare;
    long zmObjectId;
    DiaryShareTask shareTask;
    PlatformSelector platformSelector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diary_share);
        Intent i = getIntent();
        zmObjectId = i.getLongExtra("zmobject_id", -1);
        isSpaceShare = i.getBooleanExtra("space_share", false);
        if (isSpaceShare) {
            spaceItem = DiaryManager.getInstance(this).getDiaryById(zmObjectId);
            // 空间不在缓存中时只能按内容分享
            isSpaceShare = spaceItem != null;
        }
        if (isSpaceShare) {
            // A space share takes its title from the cached space and only the text from the
            // extras; image, link and url stay null.
            diary = new ShareDiary(spaceItem.getTitle(), i.getStringExtra("text"), null, null, null);
        } else {
            diary = new ShareDiary(i.getStringExtra("title"), i.getStringExtra("text"), i.getStringExtra("image"),
                    i.getStringExtra("link"), i.getStringExtra("url"));
        }
        shareTask = new DiaryShareTask(this, diary);

        ((TextView) findViewById(R.id.diary_share_title)).setText(diary.getTitle());
        ((TextView) findViewById(R.id.diary_share_text)).setText(diary.getText());
        platformSelector = new PlatformSelector((CheckBox) findViewById(R.id.check_sina),
                (CheckBox) findViewById(R.id.check_qq), (CheckBox) findViewById(R.id.check_renren));
        findViewById(R.id.diary_share_close).setOnClickListener(new DiaryShareCloseListener(this));
        findViewById(R.id.diary_share_send).setOnClickListener(new DiaryShareSendListener(this));
    }

    /**
     * 选中的外部平台
     */
    final ArrayList<SharePlatform> collectPlatforms() {
        ArrayList<SharePlatform> platforms = new ArrayList<SharePlatform>();
        // Platforms are added in a fixed order, Sina, then QQ, then Renren, and the list is empty
        // when nothing is checked.
        if (((CheckBox) findViewById(R.id.check_sina)).isChecked()) {
            platforms.add(SharePlatform.SINA);
        }
        if (((CheckBox) findViewById(R.id.check_qq)).isChecked()) {
            platforms.add(SharePlatform.QQ);
        }
        if (((CheckBox) findViewById(R.id.check_renren)).isChecked()) {
            platforms.add(SharePlatform.REN_REN);
        }
        return platforms;
    }

    @Override
    public void onResponse(ProtocolHandlerBase protocol) {
        // A failed share leaves the screen open for another try, with either the server's message
        // or the network toast.
        if (protocol.isRequestOk()) {
            if (protocol.isResultOk()) {
                ToastUtil.show(getApplicationContext(), R.string.diary_share_done);
                finish();
            } else {
                ToastUtil.show(getApplicationContext(), protocol.getResultMessage());
            }
        } else {
            NetworkToast.checkNetworkAndToast(getApplicationContext());
        }
    }

}
