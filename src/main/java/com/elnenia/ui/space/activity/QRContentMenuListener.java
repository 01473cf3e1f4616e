/*
 * On click, shows a titled two-item action sheet. QRContentCopyCallback handles the choice and
 * reaches QRContentFragment through this listener's fragment field.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheet;

final class QRContentMenuListener implements OnClickListener{
	
    /**
     * QRContentCopyCallback reads this as parent.fragment.
     */
    final QRContentFragment fragment;
	
	QRContentMenuListener(QRContentFragment qreContentFragment) {
		fragment = qreContentFragment;
	}

	@Override
	public final void onClick(View v) {
        ActionSheet menuSheet = new ActionSheet(v.getContext());
        menuSheet.setTitle(R.string.check);
        menuSheet.setItems(new String[]{"复      制","取      消"}); 
        menuSheet.setOnItemSelectedListener(new QRContentCopyCallback(this));
        menuSheet.show();
	}
    
}
