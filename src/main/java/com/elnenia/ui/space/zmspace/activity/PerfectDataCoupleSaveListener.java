/*
 * Save handler for the couple form. It requires an uploaded avatar and three non-blank text
 * fields, and shows the toast for the first missing one and stops. When every check passes, it
 * writes the trimmed texts into the couple space data and asks DataManager to bind it with the
 * activation code.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.text.TextUtils;
import android.view.View;

import com.elnenia.R;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.model.CoupleInfo;
import com.elnenia.ui.common.view.ToastUtil;

final class PerfectDataCoupleSaveListener
  implements View.OnClickListener
{

	final PerfectDataCoupleActivity activity;
	
	PerfectDataCoupleSaveListener(PerfectDataCoupleActivity activity) {
		this.activity = activity;
	}

  public final void onClick(View view)
  {
    // The avatar check comes first, so a form missing both avatar and text shows only the avatar
    // toast.
    if (!activity.avatarUpdated) {
      ToastUtil.show(activity.getApplicationContext(), R.string.perfect_data_avatar_needed);
      return;
    }

    // The body always returns, so this loop runs at most once and acts as an if.
    while (TextUtils.isEmpty(activity.primaryInfoView.getText().toString().trim())) {

      ToastUtil.show(activity.getApplicationContext(), R.string.perfect_couple_first_needed);
      return;
    }

    if (TextUtils.isEmpty(activity.secondInfoView.getText().toString().trim())) {

      ToastUtil.show(activity.getApplicationContext(), R.string.perfect_couple_second_needed);
      return;
    }

    if (TextUtils.isEmpty(activity.thirdInfoView.getText().toString().trim())) {

      ToastUtil.show(activity.getApplicationContext(), R.string.perfect_couple_intro_needed);
      return;
    }

    // The primary field goes to first name, the second field to second name, and the third to
    // signature. Setting them in this order has no effect on the result.
    activity.couple = ((CoupleInfo)activity.configManager.getSpaceData());
    activity.couple.setSecondName(activity.secondInfoView.getText().toString().trim());
    activity.couple.setFirstName(activity.primaryInfoView.getText().toString().trim());
    activity.couple.setSignature(activity.thirdInfoView.getText().toString().trim());

    // The activity is passed as the callback for the bind response.
    DataManager.getInstance(activity.getApplicationContext()).bindSpace(activity.couple, activity.activeCode, activity);
  }
}
