/*
 * Save handler for the pet form. It requires a changed avatar and non-blank name, birthday and
 * description fields, and shows the first missing item's toast and stops. When every check passes,
 * it writes name, description and pendingId into the space data and asks DataManager to bind it
 * with the activation code.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.text.TextUtils;
import android.view.View;

import com.elnenia.R;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.model.ZmPerson;
import com.elnenia.ui.common.view.ToastUtil;

final class PerfectDataPetSaveListener
  implements View.OnClickListener
{

	final PerfectDataPetActivity activity;
	
	PerfectDataPetSaveListener(PerfectDataPetActivity activity) {
		this.activity = activity;
	}

  public final void onClick(View view)
  {
    if (!activity.avatarChanged) {
      ToastUtil.show(activity.getApplicationContext(), R.string.perfect_data_avatar_needed);
      return;
    }

    // The body always returns, so this loop runs at most once and acts as an if.
    while (TextUtils.isEmpty(activity.nameText.getText().toString().trim())) {

      ToastUtil.show(activity.getApplicationContext(), R.string.perfect_pet_name_needed);
      return;
    }

    if (TextUtils.isEmpty(activity.birthdayText.getText().toString().trim())) {

      ToastUtil.show(activity.getApplicationContext(), R.string.perfect_pet_birthday_needed);
      return;
    }

    if (TextUtils.isEmpty(activity.descText.getText().toString().trim())) {

      ToastUtil.show(activity.getApplicationContext(), R.string.perfect_pet_desc_needed);
      return;
    }

    // birthdayText only has to be non-blank. Its text is not saved; pendingId is stored as the
    // kind id instead.
    activity.model = ((ZmPerson)activity.manager.getSpaceData());
    activity.model.setName(activity.nameText.getText().toString().trim());
    activity.model.setDescription(activity.descText.getText().toString().trim());
    activity.model.setKindId(activity.pendingId);

    // The activity is passed as the callback for the bind response.
    DataManager.getInstance(activity.getApplicationContext()).bindSpace(activity.model, activity.activeCode, activity);
  }
}
