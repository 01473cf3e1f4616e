/*
 * On click, shows a titled two-item action sheet for QRWSContentFragment. QRWSCopyCallback handles
 * the selection and reaches the fragment through this listener.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheet;

final class QRWSMenuListener implements OnClickListener{

	final QRWSContentFragment fragment;
	
	QRWSMenuListener(QRWSContentFragment tdMenuListener) {
		fragment = tdMenuListener;
	}

	@Override
	public final void onClick(View v) {
        ActionSheet menuSheet = new ActionSheet(v.getContext());
        menuSheet.setTitle(R.string.check);
        menuSheet.setItems(new String[]{"复      制","取      消"}); 
        menuSheet.setOnItemSelectedListener(new QRWSCopyCallback(this));
        menuSheet.show();
	}

}
