/*
 * Shows one notice. onCreate builds the top bar, shows a loading dialog and requests the notice
 * whose id comes from the activity_extra extra. onResponse closes the dialog and, for a successful
 * state-20 reply with a notice, fills the title, time and content and starts loading the image,
 * whose result goes to NoticeImageLoadCallback. A missing notice, a bad result or a failed request
 * each run the network check toast. Other states are ignored.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.protocol.OfficialNoticeProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.model.Notice;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.LoadListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The Class NoticeInfoActivity.
 */
public class NoticeInfoActivity extends BaseActivity {
    /**
     * Nothing happens at request start, because onCreate shows the dialog itself.
     */
    @Override
    public final void onRequestStart(ProtocolHandlerBase protocol) {}

    /** The image callback. */
    private LoadListener imageCallback = new NoticeImageLoadCallback(this);

    /** The notice. */
    private Notice notice;

    /** The title text view. */
    private TextView titleView;

    /** The time text view. */
    private TextView timeView;

    /** The content text view. */
    private TextView contentView;

    /** The image. */
    ImageView coverImage;

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_notice_info);

        this.titleView = (TextView) this.findViewById(R.id.notice_title);
        this.timeView = (TextView) this.findViewById(R.id.notice_time);
        this.contentView = (TextView) this.findViewById(R.id.notice_content);
        // Its visibility depends on whether the notice has an image URL.
        this.coverImage = (ImageView) this.findViewById(R.id.avatar_image_view);

        final ZhimaTopbar zhimaTopbar = (ZhimaTopbar) this.findViewById(R.id.zhimatopbar);
        LinearLayout leftView = (LinearLayout) View.inflate(this, R.layout.layout_top_bar_left_arrow, null);
        zhimaTopbar.setLeftView(leftView);
        View rightFavorite = zhimaTopbar.findViewById(R.id.btnLeft);
        rightFavorite.setOnClickListener(new NoticeInfoCloseClickListener(this));

        TextView title = (TextView) zhimaTopbar.findViewById(R.id.txtLeftbtn);
        title.setText(R.string.notice);

        Intent intent = this.getIntent();
        // A missing extra sends -1 as the id.
        long noticeId = intent.getLongExtra("activity_extra", -1);

        this.showProgressById("", R.string.dialog_loading);
        DataManager.getInstance(this).requestNotice(noticeId, this);

    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocol) {
        this.dismissProgress();

        if (protocol.isRequestOk()) {
            int type = protocol.getState();
            if (type == 20) {
                if (protocol.isResultOk()) {
                    OfficialNoticeProtocol target = (OfficialNoticeProtocol) protocol;
                    this.notice = target.getNotice();
                    if (this.notice != null) {
                        this.titleView.setText(this.notice.getTitle());
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        // getCreatedOn is read as milliseconds since the epoch, as the Date
                        // constructor expects.
                        String dateStr = formatter.format(new Date(this.notice.getCreatedOn()));
                        this.timeView.setText(dateStr);
                        this.contentView.setText(this.notice.getContent());
                        String imageUrl = this.notice.getImageUrl();
                        // Null and empty URLs both hide the image.
                        if (TextUtils.isEmpty(imageUrl)) {
                            this.coverImage.setVisibility(View.GONE);
                        } else {
                            this.coverImage.setVisibility(View.VISIBLE);
                            // The view is not passed to the loader. The callback, which holds this
                            // activity, handles the loaded result.
                            ImageLoader.getInstance().loadImage(imageUrl, "", this.imageCallback);
                        }

                    } else {
                        NetworkToast.checkNetworkAndToast(getApplicationContext());
                    }
                } else {
                    NetworkToast.checkNetworkAndToast(getApplicationContext());
                }
            }

        } else {
            NetworkToast.checkNetworkAndToast(getApplicationContext());
        }
    }

}
