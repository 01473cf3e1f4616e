/*
 * Opens the share dialog for the fragment's scan result, using content built by
 * ShareContentFactory and the share_menu resource. When there is no scan result, the network toast
 * is shown.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.model.ShareContent;
import com.elnenia.ui.share.ShareContentFactory;
import com.elnenia.ui.share.ShareHelper;

final class QR3000ShareListener implements OnClickListener{
	
    final QR3000ContentFragment fragment;
	
	QR3000ShareListener(QR3000ContentFragment qR3000ContentFragment) {
		fragment = qR3000ContentFragment;
	}

	@Override
	public final void onClick(View v) {
		// Reads the same scanResult field that the save listener checks.
		if(fragment.scanResult!=null){
			ShareContent shareContent = ShareContentFactory.create(fragment.scanResult);
			ShareHelper.showShareDialog(fragment.activity, v, R.menu.share_menu, shareContent, null);
		}else{
			NetworkToast.checkNetworkAndToast(fragment.getActivity());
		}
	}
    
}
