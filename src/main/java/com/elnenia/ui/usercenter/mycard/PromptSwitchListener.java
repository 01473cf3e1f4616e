/*
 * Stores the inverse of the switch under ISPROMPT_UPDATE_VERSION: checking the switch saves false
 * and unchecking it saves true, each time it changes.
 */
package com.elnenia.ui.usercenter.mycard;

import android.widget.CompoundButton;

import com.elnenia.base.prefs.PrefKey;
import com.elnenia.base.prefs.PreferenceStore;

final class PromptSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener{

	final MyCodeActivity activity;
	
	PromptSwitchListener(MyCodeActivity activityy){
		activity = activityy;
	}
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PreferenceStore.putBoolean(activity.getSelf(), PrefKey.ISPROMPT_UPDATE_VERSION, !isChecked);
	}

}
