/*
 * Handles the action sheet shown by QRContentMenuListener. Choosing the first item copies the
 * fragment's content text to the clipboard and shows a confirmation toast.
 */
package com.elnenia.ui.space.activity;

import android.content.Context;
import android.text.ClipboardManager;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheetListener;
import com.elnenia.ui.common.view.ToastUtil;

final class QRContentCopyCallback implements ActionSheetListener{
	
	final QRContentMenuListener parent;
	
	QRContentCopyCallback(QRContentMenuListener qreContentMenuListener) {
		parent = qreContentMenuListener;
	}

	@Override
	public final void onItemSelected(int index) {
		// Any other index, such as the second item, does nothing. Null content also leaves the
		// clipboard untouched.
		if(index==0 && parent.fragment.content !=null){
			// Uses android.text.ClipboardManager, whose setText takes plain text.
			ClipboardManager cmb = (ClipboardManager) parent.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);  
	        cmb.setText(parent.fragment.content); 
	        ToastUtil.showMessage(parent.fragment.getActivity(), parent.fragment.getText(R.string.try_copy_text).toString());
		}
	}

}
