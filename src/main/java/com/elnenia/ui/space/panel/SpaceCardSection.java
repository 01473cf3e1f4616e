/*
 * Presenter for a space card's topbar. bindData stores the object and rebuilds the topbar: a close
 * button on the left, the object's title, and three right-hand buttons for share, comment and
 * more. The button listeners read the item field when clicked, so they act on the latest bound
 * object and handle a missing one themselves. Request callbacks show a progress dialog at start,
 * then dismiss it and toast the outcome.
 */
package com.elnenia.ui.space.panel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.core.PluginBase;
import com.elnenia.core.TopbarPlugin;
import com.elnenia.core.presenter.BasePresenter;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;

public  class SpaceCardSection extends BasePresenter {

    private static final String TAG = SpaceCardSection.class.getSimpleName();

    /**
     * Package-private so the share, comment and more listeners can read the bound object.
     */
    ZmObject item;

    /**
     * The plugin as a TopbarPlugin; it also supplies the typed style attributes for the share
     * dialog and action sheet.
     */
    TopbarPlugin topbarHost;

    private View.OnClickListener shareListener = new ShareClickListener(this);

    private View.OnClickListener moreListener = new MorePopupClickListener(this);

    private View.OnClickListener commentListener = new CommentClickListener(this);

    public SpaceCardSection(BaseActivity activity, PluginBase plugin) {
        super(activity, plugin);
        // The constructor requires a TopbarPlugin; any other PluginBase fails with
        // ClassCastException here.
        topbarHost = (TopbarPlugin) plugin;
    }

    @Override
    public final void bindData(ZmObject zmObject, boolean isRefresh) {
        // zmObject must be non-null, because its title is read below.
        item = zmObject;
        ZhimaTopbar topbar = topbarHost.getTopbar();
        LinearLayout leftView = (LinearLayout) View.inflate(activity,
                R.layout.topbar_close, null);
        // Both side views are installed before the lookups below, so those findViewById calls
        // search the current topbar contents.
        topbar.setRightView((RelativeLayout) View.inflate(activity,
                R.layout.topbar_title_layout, null));
        topbar.setLeftView(leftView);
        View closeBtn = topbar.findViewById(R.id.leftBtn);
        // Each bind attaches a new close listener to the newly inflated left view.
        closeBtn.setOnClickListener(new CloseClickListener(this));
        TextView title = (TextView) topbar.findViewById(R.id.title);
        title.setText(item.getTitle());
        ZhimaTopbar topbar2 = topbarHost.getTopbar();
        topbar2.findViewById(R.id.topbar_right1).setOnClickListener(
                shareListener);
        {
            ((ImageView) topbar2.findViewById(R.id.topbar_right1_img))
                    .setImageResource(R.drawable.icon_top_share);
            topbar2.findViewById(R.id.topbar_right1).setVisibility(View.VISIBLE);
        }
        {
            topbar2.findViewById(R.id.topbar_right2).setOnClickListener(
                    commentListener);
            ((ImageView) topbar2.findViewById(R.id.topbar_right2_img))
                    .setImageResource(R.drawable.icon_top_leavemsg);
            topbar2.findViewById(R.id.topbar_right2).setVisibility(View.VISIBLE);
        }
        {
            topbar2.findViewById(R.id.topbar_right3).setOnClickListener(
                    moreListener);
            ((ImageView) topbar2.findViewById(R.id.topbar_right3_img))
                    .setImageResource(R.drawable.icon_top_more);
            topbar2.findViewById(R.id.topbar_right3).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void refresh() {
        super.refresh();
    }

    @Override
    public final void onResponse(ProtocolHandlerBase handler) {
        super.onResponse(handler);
        dismissProgress();
        if (handler.isRequestOk()) {
            if (handler.isResultOk()) {
                // States 47 and 43 get their own success toasts; other successful states show
                // none.
                if (47 == handler.getState()) {
                    ToastUtil.show(activity, R.string.zmspc_fllowed_apply_ok);
                } else if (43 == handler.getState()) {
                    ToastUtil.show(activity, R.string.zmspc_fllowed_ok);
                }
            } else {
                // When the result is not ok, the handler's own result message is shown.
                ToastUtil.show(activity, handler.getResultMessage(), 0);
            }
        } else {
            ToastUtil.show(activity, R.string.request_failed);
        }
    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase handler) {
        super.onRequestStart(handler);
        try {
            // A failure to show the progress dialog is logged and does not stop the request start.
            showProgressById(null, R.string.zmspc_searching);
        } catch (Exception e) {
            Logger.getLogger(TAG).error(e.getMessage(), e);
        }
    }
}
