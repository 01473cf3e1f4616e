/*
 * Turns up to three TextPicker City selections into one hyphen-joined text. It stores that text as
 * the first or second option of the couple space, chosen by mode, and saves the space through
 * DataManager.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.data.model.City;
import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.common.view.ActionListener;
import com.elnenia.ui.common.view.TextPicker;

final class DateTimeConfirmCallback implements ActionListener
{
    final CoupleIntroEditActivity activity;
    private final TextPicker picker;
    private final int mode;
    
    DateTimeConfirmCallback(CoupleIntroEditActivity av, TextPicker tp, int index)
    {
    	super();
    	activity = av;
        picker = tp;
        mode = index;
    }

    @Override
    public final void onAction()
    {
        City x = picker.getFirstItem();
        City y = picker.getSecondItem();
        City z = picker.getThirdItem();
        activity.pendingValue = "";
        // Items that are null or carry id -1 are skipped. For example, names A, then a -1 item,
        // then C give "A-C", and a skipped first item followed by B gives "-B".
        if(x != null && x.getId() != -1L)
        {
        	activity.pendingValue += x.getName();
            x.getId();
        }
        if(y != null && y.getId() != -1L)
        {
        	activity.pendingValue += (new StringBuilder("-")).append(y.getName()).toString();
            y.getId();
        }
        if(z != null && z.getId() != -1L)
        {
        	activity.pendingValue += (new StringBuilder("-")).append(z.getName()).toString();
            z.getId();
        }
        switch(mode)
        {
        case 0:
        	activity.couple.setFirstOption(activity.pendingValue);
        	activity.pendingField = 201;
        	break;
        case 1:
        	activity.couple.setSecondOption(activity.pendingValue);
        	activity.pendingField = 301;
        	break;
        }
        // Runs after the switch, so a mode other than 0 or 1 still saves, with pendingField left
        // unchanged.
        DataManager.getInstance(activity.getApplicationContext()).saveSpace(activity.couple, activity);
    }
}
