/*
 * Fills the visited user's header once user info arrives. It loads the avatar through ImageLoader
 * with a placeholder and the "100x100fc" option, sets the nickname, and sets a line that joins the
 * gender label and the region name of the user's city with a space.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.R;
import com.elnenia.base.lookup.GenderLookup;
import com.elnenia.data.model.UserInfo;
import com.elnenia.data.cache.RegionService;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.UserInfoListener;

/**
 * 被访问信息回调
 *
 */
final class VisitedInfoCallback implements UserInfoListener
{
	final ZmSpaceVisitedCommentActivity activity;

    VisitedInfoCallback(ZmSpaceVisitedCommentActivity av)
    {
    	super();
    	activity = av;
    }

    @Override
    public final void onUserInfo(UserInfo bean, boolean flag)
    {
    	// bean is dereferenced directly, so it must be non-null here.
    	ImageLoader.getInstance().displayImage(bean.getAvatarUrl(), activity.avatarImage, activity.getActivityId(), R.drawable.image_placeholder, "100x100fc");
    	activity.nameText.setText(bean.getNickname());
    	activity.countText.setText((new StringBuilder(String.valueOf(GenderLookup.getLabel(bean.getGender())))).append(" ").append(RegionService.getInstance(activity).getRegionName(bean.getCityId())).toString());
    }
}
