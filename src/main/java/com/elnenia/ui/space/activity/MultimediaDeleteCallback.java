/*
 * Drives the user interface around a request to delete one SpaceContentImage from the multimedia
 * preview. A progress dialog shows while the request runs. On success the image is removed and the
 * pages are refreshed; on failure a toast is shown.
 */
package com.elnenia.ui.space.activity;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.SpaceContentImage;
import com.elnenia.ui.common.view.ToastUtil;

final class MultimediaDeleteCallback
    implements ApiConfig
{

    public MultimediaDeleteCallback(MultimediaPreviewActivity multimediapreviewactivity, SpaceContentImage spacecontentimage)
    {
        activity = multimediapreviewactivity;
        photo = spacecontentimage;
    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase protocolhandlerbase)
    {
        // Errors raised while showing the dialog are logged under the activity's tag and
        // swallowed, so the request carries on without a progress indicator.
        try
        {
            activity.showProgressById(null, R.string.progress_please_wait);
            return;
        }
        catch(Exception exception)
        {
            Logger.forTag(MultimediaPreviewActivity.TAG).error(exception.getMessage(), exception);
        }
    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocolhandlerbase)
    {
        // The dialog is dismissed first, so it closes for every outcome, including responses for
        // other states.
        activity.dismissProgress();
        if(protocolhandlerbase.isRequestOk())
        {
            // 137: delete request
            if(protocolhandlerbase.getState() == 137)
            {
                if(protocolhandlerbase.isResultOk())
                {
                    // The image is removed from the activity's result list before refreshPages, so
                    // the rebuilt pages no longer include it.
                    activity.mediaResult.getItems().remove(photo);
                    activity.refreshPages();
                } else
                {
                    ToastUtil.show(activity.getSelf(), protocolhandlerbase.getResultMessage());
                }
            }
        } else
        {
            ToastUtil.show(activity.getSelf(), R.string.request_failed, 0);
        }
    }

    final MultimediaPreviewActivity activity;
    private SpaceContentImage photo;
}
