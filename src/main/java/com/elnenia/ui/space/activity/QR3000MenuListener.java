/*
 * On click, builds and shows a titled two-item action sheet. The selection goes to a
 * QR3000MenuCallback, which holds this listener and, through it, the QR3000ContentFragment.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheet;

final class QR3000MenuListener implements OnClickListener{
	
    final QR3000ContentFragment fragment;
	
	QR3000MenuListener(QR3000ContentFragment qR3000ContentFragment) {
		fragment = qR3000ContentFragment;
	}

	@Override
	public final void onClick(View v) {
        // A new sheet is created on every click, using the clicked view's context.
        ActionSheet menuSheet = new ActionSheet(v.getContext());
        menuSheet.setTitle(R.string.check);
        menuSheet.setItems(new String[]{"复      制","取      消"}); 
        menuSheet.setOnItemSelectedListener(new QR3000MenuCallback(this));
        menuSheet.show();
	}
    
}
