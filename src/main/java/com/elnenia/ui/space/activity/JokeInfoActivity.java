/*
 * Shows one joke loaded by id. onCreate builds the top bar with back and share buttons, reads the
 * joke id and space details from the intent, shows a loading dialog and asks DiaryManager for the
 * joke. onResponse closes the dialog and, for a successful state-19 reply, fills the title, the
 * formatted creation time, the text and an optional cover image. A failed request shows the
 * network error toast, and a request that gets through with a bad result runs the network check
 * instead.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.protocol.GetJokeProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.Joke;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ImageLoader;

import java.text.SimpleDateFormat;

/**
 * The Class JokeInfoActivity.
 */
public class JokeInfoActivity extends BaseActivity {
    /**
     * Nothing happens at request start, because onCreate shows the loading dialog itself.
     */
    @Override
    public final void onRequestStart(ProtocolHandlerBase protocol) {}

    /** The description. */
    String description = "";

    /** The joke. */
    Joke joke;

    /** The title text view. */
    TextView titleView;

    /** The time text view. */
    TextView timeView;

    /** The content. */
    TextView contentView;

    /** The image. */
    ImageView coverImage;

    /** The space id. */
    String spaceId = "";

    /** The space name. */
    String spaceName = "";

    /** The space home page. */
    String spaceHomePage = "";

    /** The image click listener. */
    private View.OnClickListener coverClickListener = new JokePreviewClickListener(JokeInfoActivity.this);

    /** The share click listener. */
    private View.OnClickListener layoutClickListener = new JokeShareClickListener(JokeInfoActivity.this);

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_joke_info);
        this.titleView = (TextView) this.findViewById(R.id.subject_title);
        this.timeView = (TextView) this.findViewById(R.id.sub_title);
        this.contentView = (TextView) this.findViewById(R.id.content);
        this.coverImage = (ImageView) this.findViewById(R.id.avatar_image_view);
        // Hidden until a reply carries a non-empty image URL.
        this.coverImage.setVisibility(View.GONE);
        this.coverImage.setOnClickListener(this.coverClickListener);
        final ZhimaTopbar zhimaTopbar = (ZhimaTopbar) findViewById(R.id.zhimatopbar);
        LinearLayout leftView = (LinearLayout) View.inflate(this, R.layout.layout_top_bar_left_arrow, null);
        zhimaTopbar.setLeftView(leftView);
        // The button is found only after setLeftView has put the left arrow layout into the top
        // bar.
        View rightFavorite = zhimaTopbar.findViewById(R.id.btnLeft);
        rightFavorite.setOnClickListener(new JokeFinishClickListener(this));

        View rightActionView = View.inflate(this, R.layout.layout_top_bar_right_action, null);
        RelativeLayout rightActionLayout = (RelativeLayout) rightActionView.findViewById(R.id.button_layout);
        ImageView actionIcon = (ImageView) rightActionView.findViewById(R.id.action_icon);
        actionIcon.setImageResource(R.drawable.icon_share);
        rightActionLayout.setVisibility(View.VISIBLE);
        zhimaTopbar.setRightVisible(true);
        zhimaTopbar.setRightView(rightActionView);
        rightActionLayout.setOnClickListener(this.layoutClickListener);
        TextView title = (TextView) zhimaTopbar.findViewById(R.id.txtLeftbtn);
        title.setText(R.string.title_activity_joke_info);
        Intent intent = this.getIntent();
        // Defaults to -1 when the extra is missing, and -1 is still passed to fetchJoke.
        long diaryId = intent.getLongExtra("activity_extra", -1);
        // When these extras are absent, the fields become null and replace their empty-string
        // defaults.
        this.spaceName = intent.getStringExtra("spaceName");
        this.spaceId = intent.getStringExtra("spaceId");
        this.spaceHomePage = intent.getStringExtra("spaceHomePage");

        // Dismissed at the top of onResponse, whatever the outcome.
        this.showProgressById(null, R.string.dialog_loading);
        DiaryManager.getInstance(this).fetchJoke(diaryId, this);
    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocol) {
        this.dismissProgress();

        // A failed request shows the network error toast. Other states pass through with only the
        // dialog closed.
        if (protocol.isRequestOk()) {
            int protocolId = protocol.getState();
            if (protocolId == 19) {
                if (protocol.isResultOk()) {
                    GetJokeProtocol target = (GetJokeProtocol) protocol;
                    this.joke = target.getJoke();
                    // description stays empty when the joke or its content is null.
                    if (this.joke != null && this.joke.getContent() != null) {
                        this.description = this.joke.getContent();
                    }
                    Joke joke = this.joke;
                    if (joke == null) {
                        return;
                    }
                    this.titleView.setText(joke.getTitle());
                    // Hours run from 0 to 23, so 2 PM shows as 14:00. A new formatter is made for
                    // each reply.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String dateStr = formatter.format(joke.getCreatedTime());
                    this.timeView.setText(dateStr);
                    this.contentView.setText(joke.getContent());
                    // Both null and empty URLs hide the cover. The listener set here is the same
                    // one set in onCreate.
                    if (joke.getImageUrl() != null && !joke.getImageUrl().equals("")) {
                        ImageLoader.getInstance().displayImage(joke.getImageUrl(),
                                this.coverImage, this.getActivityId(), R.drawable.default_photo, "s");
                        this.coverImage.setVisibility(View.VISIBLE);
                        this.coverImage.setOnClickListener(this.coverClickListener);
                    } else {
                        this.coverImage.setVisibility(View.GONE);
                    }
                } else {
                    // A request that got through with a bad result asks NetworkToast to check the
                    // connection and show its message.
                    NetworkToast.checkNetworkAndToast(getApplicationContext());
                }

            }
        } else {
            ToastUtil.show(getApplicationContext(), R.string.net_exception_text);
        }
    }

}
