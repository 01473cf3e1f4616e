/*
 * Applies a date chosen in a DatePickerDialog to the couple space being edited. refresh builds a
 * display text from the month and day through ZmTimeUtil.describeMonthDay and joins year, month
 * and day with hyphens into pendingDate. For mode 0 or 1 it then parses that text into epoch
 * milliseconds and stores the date and text as the first or second pair of fields. It then asks
 * DataManager to save the space, with the activity as callback, and records in pendingField which
 * field changed.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.base.utils.ZmTimeUtil;
import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.common.view.CardRefreshable;
import com.elnenia.ui.common.view.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

final class DatePickerCallback implements CardRefreshable
{
	final CoupleIntroEditActivity activity;
    private final DatePickerDialog picker;
    /**
     * 0 selects the first date fields and 1 the second; any other value only updates pendingText
     * and pendingDate.
     */
    private final int mode;
	
    DatePickerCallback(CoupleIntroEditActivity av, DatePickerDialog dpd, int index)
	{
		super();
		activity = av;
		picker = dpd;
        mode = index;
	}

	@Override
	public final void refresh()
	{
		// Integer.parseInt throws NumberFormatException if the picker returns a month or day that
		// is not numeric.
		int month = Integer.parseInt(picker.getMonth());
		int day = Integer.parseInt(picker.getDay());
		activity.pendingText = ZmTimeUtil.describeMonthDay(activity, month, day);
		activity.pendingDate = (new StringBuilder(String.valueOf(picker.getYear()))).append("-").append(picker.getMonth()).append("-").append(picker.getDay()).toString();
		if(mode == 0)
        {
            try
            {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                sdf.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
                activity.couple.setFirstDate(sdf.parse(activity.pendingDate).getTime());
            }
            catch(ParseException parseexception) { }
            activity.couple.setFirstDetail(activity.pendingText);
            DataManager.getInstance(activity.getApplicationContext()).saveSpace(activity.couple, activity);
            activity.pendingField = 202;
        } else
        if(mode == 1)
        {
            try
            {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                sdf.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
                activity.couple.setSecondDate(sdf.parse(activity.pendingDate).getTime());
            }
            catch(ParseException parseexception1) { }
            activity.couple.setSecondDetail(activity.pendingText);
            DataManager.getInstance(activity.getApplicationContext()).saveSpace(activity.couple, activity);
            activity.pendingField = 302;
        }
	}
}
