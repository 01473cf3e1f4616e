/*
 * Forwards a notice action to MessageNoticeActivity.showDeleteDialog with the message's category
 * and id; a null message is ignored.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import com.elnenia.data.model.UserMessage;
import com.elnenia.ui.usercenter.watchdog.adapter.NoticeActionListener;

final class MessageCallback implements NoticeActionListener
{
	final MessageNoticeActivity activity;
	MessageCallback(MessageNoticeActivity activity) {
		this.activity=activity;
	}
    /**
     * {@inheritDoc}
     */
	@Override
    public final void onNoticeAction(UserMessage message)
    {
        if (null != message)
        {
        	MessageNoticeActivity.showDeleteDialog(activity, message.getCategory(), message.getId());
        }
    }
}
