/*
 * Save handler for the card form. It checks that an avatar was uploaded and that four text fields
 * are non-blank, and on the first miss shows that item's toast and stops. When every check passes,
 * it fills the space data with the trimmed texts and pendingId and asks DataManager to bind the
 * space with the activation code.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.text.TextUtils;
import android.view.View;

import com.elnenia.R;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.model.Card;
import com.elnenia.ui.common.view.ToastUtil;

final class PerfectDataCardSaveListener
  implements View.OnClickListener
{

	final PerfectDataCardActivity activity;
	
	PerfectDataCardSaveListener(PerfectDataCardActivity activity) {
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

      ToastUtil.show(activity.getApplicationContext(), R.string.perfect_card_name_needed);
      return;
    }

    if (TextUtils.isEmpty(activity.secondInfoView.getText().toString().trim())) {

      ToastUtil.show(activity.getApplicationContext(), R.string.perfect_card_category_needed);
      return;
    }

    if (TextUtils.isEmpty(activity.thirdInfoView.getText().toString().trim())) {

      ToastUtil.show(activity.getApplicationContext(), R.string.perfect_card_intro_needed);
      return;
    }

    if (TextUtils.isEmpty(activity.fourthInfoView.getText().toString().trim())) {

      ToastUtil.show(activity.getApplicationContext(), R.string.perfect_card_detail_needed);
      return;
    }

    // The card is taken from configManager and kept on the activity. The category text itself is
    // not copied; only pendingId is stored as the kind.
    activity.card = ((Card)activity.configManager.getSpaceData());
    activity.card.setName(activity.primaryInfoView.getText().toString().trim());
    activity.card.setPosition(activity.thirdInfoView.getText().toString().trim());
    activity.card.setCompany(activity.fourthInfoView.getText().toString().trim());
    activity.card.setKindId(activity.pendingId);

    // The activity is passed as the callback for the bind response.
    DataManager.getInstance(activity.getApplicationContext()).bindSpace(activity.card, activity.activeCode, activity);
  }
}
