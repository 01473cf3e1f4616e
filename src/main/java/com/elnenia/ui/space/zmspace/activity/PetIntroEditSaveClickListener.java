package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.R;
import com.elnenia.base.utils.TextSanitizer;
import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.common.view.ToastUtil;

import android.view.View;

final class PetIntroEditSaveClickListener implements View.OnClickListener {
	final PetIntroEditActivity activity;

	PetIntroEditSaveClickListener(final PetIntroEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Themes 300 to 303 write the trimmed input into name, intro, address or telephone and send
		// petData. Other themes do nothing. The screen is not closed here.
		switch (activity.theme) {
		case 300:
			activity.petData.setName(activity.inputEdit.getText().toString()
					.trim());
			DataManager.getInstance(activity.getApplicationContext()).saveSpace(
					activity.petData, activity);
			break;
		case 301:
			activity.petData.setIntro(activity.inputEdit.getText().toString()
					.trim());
			DataManager.getInstance(activity.getApplicationContext()).saveSpace(
					activity.petData, activity);
			break;
		case 302:
			activity.petData.setAddress(activity.inputEdit.getText().toString()
					.trim());
			DataManager.getInstance(activity.getApplicationContext()).saveSpace(
					activity.petData, activity);
			break;
		case 303:
			final String input = activity.inputEdit.getText().toString().trim();
			// Only the telephone/motto text is screened. Rejected text shows a toast and is neither stored
			// in petData nor sent.
			if (!TextSanitizer.isValidText(input)) {
				ToastUtil.show(activity.getApplicationContext(),
						R.string.taboo_text);
				return;
			}
			activity.petData.setTelephone(input);
			DataManager.getInstance(activity.getApplicationContext()).saveSpace(
					activity.petData, activity);
			break;
		default:
			break;
		}
	}
}
