/*
 * Shares a diary or a space item when the send button is pressed. It stores the selected platforms
 * on the diary and starts the share task in space or plain mode. Then, if a platform checkbox is
 * checked and a current profile exists, it builds share content from that profile and passes it to
 * the matching ShareHelper method. Without a profile, it only shows a network check toast.
 */
package com.elnenia.ui.diary.activity;

import android.view.View;
import android.widget.CheckBox;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.lookup.SharePlatform;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.ShareContent;
import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.share.ShareContentFactory;
import com.elnenia.ui.share.ShareHelper;

import java.util.ArrayList;

final class DiaryShareSendListener implements View.OnClickListener {
  
  final DiaryShareActivity activity;

  DiaryShareSendListener(DiaryShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    ArrayList<SharePlatform> ps = activity.collectPlatforms();
    // Platforms are stored on the diary before either branch, so the space path also sees them
    // through the diary it is passed.
    activity.diary.setPlatforms(ps);
    if (activity.isSpaceShare) {
      activity.shareTask.share(activity.spaceItem, activity.diary, activity.zmObjectId, activity);
    } else {
      activity.shareTask.share(activity.diary.getTitle(), activity.diary.getText(), activity.diary.getImage(), activity.diary.getLink(), activity.diary.getUrl(), activity);
    }
    
    // getCheckedBox yields a single box, so at most one platform-specific share runs per click;
    // with no box checked, only the share task runs.
    CheckBox box = activity.platformSelector.getCheckedBox();
    if (box != null) {
      UserInfo userInfo = ProfileCache.getInstance(activity).getCurrentProfile();
      if (userInfo != null) {
        
        ShareContent sc = new ShareContent();
        if (activity.isSpaceShare) {
          sc = ShareContentFactory.create(userInfo, activity.spaceItem);
        } else {
          sc = ShareContentFactory.create(userInfo, activity.diary);
        }
        
        switch(box.getId()){
          case R.id.check_sina:
            sc.getContent(SharePlatform.SINA);
            ShareHelper.shareToSina(activity, sc.getContent(SharePlatform.SINA), sc.getImageUrl());
            
            break;
          case R.id.check_qq:
            sc.getContent(SharePlatform.QQ);
            ShareHelper.shareToQq(activity, sc.getContent(SharePlatform.QQ), sc.getImageUrl());
            
            break;
          case R.id.check_renren:
            sc.getContent(SharePlatform.REN_REN);
            ShareHelper.shareToRenren(activity, sc.getContent(SharePlatform.REN_REN), sc.getImageUrl());
            
            break;
          default:
            break;
        }
      } else {
        NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
      }
    }
   
  }

}
