/*
 * Handles the telephone action sheet from QRTagClickListener. The first item dials the captured
 * number through IntentUtils; the second opens the contacts insert screen prefilled with that
 * number.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elnenia.base.log.Logger;
import com.elnenia.ui.common.view.ActionSheetListener;
import com.elnenia.ui.image.IntentUtils;

final class QRTelMenuCallback implements ActionSheetListener {

	final QRTagClickListener parent;
	
	/**
	 * Keeps the tapped view for its context and the scanned text as the number.
	 */
	QRTelMenuCallback(QRTagClickListener qRTagClickListener, View view,String tagClassify) {
		this.parent=qRTagClickListener;
		this.view=view;
        this.text = tagClassify;
	}

	private final View view;
    private final String text;
	@Override
	public final void onItemSelected(int index) {
		if(index==0){
        	IntentUtils.dialPhone(view.getContext(),text);
        }else if(index==1){
            // Starting the insert intent can throw, for example when no app handles it. The
            // exception is logged under QRContentFragment's tag instead of crashing.
            try {  
                Intent intent = new Intent(Intent.ACTION_INSERT,  
                        Uri.withAppendedPath(  
                                Uri.parse("content://com.android.contacts"),  
                                "contacts"));   
                // The number goes under the plain "phone" extra key.
                intent.putExtra("phone", text);  
                parent.fragment.getActivity().startActivity(intent);
            } catch (Exception e) {  
                Logger.getLogger(QRContentFragment.TAG).error(e.getMessage(),e);
            } 
        }
	}
	
}
