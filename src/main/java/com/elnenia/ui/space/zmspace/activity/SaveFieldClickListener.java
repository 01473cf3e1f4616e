/*
 * Saves the edited text of CoupleIntroEditModifyActivity into one field of the couple space,
 * chosen by editTheme. It then hands the couple to DataManager.saveSpace with the activity as
 * callback.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.data.cache.DataManager;

final class SaveFieldClickListener implements View.OnClickListener
{
	final CoupleIntroEditModifyActivity activity;

	SaveFieldClickListener(CoupleIntroEditModifyActivity av)
	{
		super();
		activity = av;
	}

	@Override
	public final void onClick(View view)
    {
        Intent intent = new Intent();
        // Result 103 is set with an empty intent before the switch, so it applies to every theme,
        // including those that save nothing.
        activity.setResult(103, intent);
        // Themes 20, 21 and 22 save the trimmed first name, second name and intro; other themes save
        // nothing. The screen is not closed here.
        switch(activity.editTheme)
        {
        case 20:
            // trim drops leading and trailing whitespace, so input made only of spaces is stored
            // as an empty name.
            activity.couple.setFirstName(activity.inputEdit.getText().toString().trim());
            DataManager.getInstance(activity.getApplicationContext()).saveSpace(activity.couple, activity);
            return;

        case 21:
            activity.couple.setSecondName(activity.inputEdit.getText().toString().trim());
            DataManager.getInstance(activity.getApplicationContext()).saveSpace(activity.couple, activity);
            return;

        case 22:
            activity.couple.setIntro(activity.inputEdit.getText().toString().trim());
            DataManager.getInstance(activity.getApplicationContext()).saveSpace(activity.couple, activity);
            return;
        }
    }
}
