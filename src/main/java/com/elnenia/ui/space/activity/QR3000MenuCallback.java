/*
 * Selection callback for the action sheet that QR3000MenuListener shows. It keeps that listener as
 * its parent.
 */
package com.elnenia.ui.space.activity;

import com.elnenia.ui.common.view.ActionSheetListener;

final class QR3000MenuCallback implements ActionSheetListener{

	final QR3000MenuListener parent;
	
	QR3000MenuCallback(QR3000MenuListener qreMenuListener) {
		parent = qreMenuListener;
	}

	@Override
	public final void onItemSelected(int index) {
		
	}

}
