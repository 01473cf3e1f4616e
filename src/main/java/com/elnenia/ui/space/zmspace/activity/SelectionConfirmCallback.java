/*
 * Commits the choice from the activity's optionDialog. Mode 0 records the index in firstSelection
 * and the text as the first value, and mode 1 does the same for the second pair. Each then saves
 * the couple and sets pendingField.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.common.view.CardRefreshable;

/**
 * 选择确认回调
 *
 */
final class SelectionConfirmCallback implements CardRefreshable
{
	final CoupleIntroEditActivity activity;
    private final int mode;
	
	SelectionConfirmCallback(CoupleIntroEditActivity av, int index)
	{
		super();
		activity = av;
		mode = index;
	}

	@Override
	public final void refresh()
	{
		// Read before the mode check, so it is fetched even when the mode matches neither branch
		// and nothing is saved.
		String s = activity.optionDialog.getSelectedText();
		if(mode == 0)
		{
			activity.firstSelection = activity.optionDialog.getSelectedIndex();
			activity.couple.setFirstValue(s);
			DataManager.getInstance(activity.getApplicationContext()).saveSpace(activity.couple, activity);
			activity.pendingField = 203;
		} else
		{
			if(mode == 1)
			{
				activity.secondSelection = activity.optionDialog.getSelectedIndex();
				activity.couple.setSecondValue(s);
				DataManager.getInstance(activity.getApplicationContext()).saveSpace(activity.couple, activity);
				activity.pendingField = 303;
				return;
			}
		}
	}
}
