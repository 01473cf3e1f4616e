/*
 * Copy callback for the action sheet shown by QRWSMenuListener. The first item copies
 * QRWSContentFragment's content to the clipboard and shows a confirmation toast.
 */
package com.elnenia.ui.space.activity;

import android.content.Context;
import android.text.ClipboardManager;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheetListener;
import com.elnenia.ui.common.view.ToastUtil;

final class QRWSCopyCallback implements ActionSheetListener{

	final QRWSMenuListener parent;
	
	QRWSCopyCallback(QRWSMenuListener tdMenuListener) {
		parent = tdMenuListener;
	}

	@Override
	public final void onItemSelected(int index) {
		// Other indexes, or null content, leave the clipboard unchanged.
		if(index==0 && parent.fragment.content !=null){
			ClipboardManager cmb = (ClipboardManager) parent.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);  
	        cmb.setText(parent.fragment.content); 
	        ToastUtil.showMessage(parent.fragment.getActivity(), parent.fragment.getText(R.string.try_copy_text).toString());
		}
	}
	
}
