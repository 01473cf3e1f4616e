/*
 * Answers an incoming message from its sender through activity.repository, passing the activity
 * itself as the response handler. The button id picks the answer code: 1 for btn_accept and 3 for
 * btn_ignore. The message type picks the call: answerFriendRequest for type friendRequest,
 * answerSpaceRecommendation for any other type.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.R;
import com.elnenia.data.model.UserMessage;

/**
 * Handles the agree and decline buttons of a request row; the row's UserMessage must be set as the
 * view's tag.
 */
final class FriendRequestClickListener implements OnClickListener
{
    final MessageNoticeActivity activity;
    FriendRequestClickListener(MessageNoticeActivity activity) {
		this.activity=activity;
	}
    /**
     * {@inheritDoc}
     */
	@Override
    public final void onClick(View v)
    {
        // A view without a tag or a message without a sender sends nothing, and clicks on any
        // other view id are ignored.
        if (null != v.getTag())
        {
            UserMessage message = (UserMessage) v.getTag();

            if (v.getId() == R.id.btn_accept)
            {
                if (null != message.getSender())
                {
                	if(message.getType().equals("friendRequest")){
                		activity.repository.answerFriendRequest(message.getSender().getId(), message.getId(), 1,activity);
                	}else{
                		activity.repository.answerSpaceRecommendation(message.getSender().getId(), message.getId(), 1,activity);
                	}
                }
            }
            else if (v.getId() == R.id.btn_ignore)
            {
                if (null != message.getSender())
                {
                	if(message.getType().equals("friendRequest")){
                		activity.repository.answerFriendRequest(message.getSender().getId(), message.getId(), 3,activity);
                	}else{
                		activity.repository.answerSpaceRecommendation(message.getSender().getId(), message.getId(), 3,activity);
                	}
                }
            }
        }

        v.getTag();
    }
}
