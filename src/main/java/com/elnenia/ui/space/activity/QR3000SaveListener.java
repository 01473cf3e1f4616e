/*
 * Saves the fragment's current scan result as a favorite through the fragment's space manager. It
 * copies the title, content, image URL and timestamp into a new Feedback. When there is no scan
 * result, the network toast is shown instead.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.model.Feedback;

final class QR3000SaveListener implements OnClickListener{

    final QR3000ContentFragment fragment;
	
	QR3000SaveListener(QR3000ContentFragment qR3000ContentFragment) {
		fragment = qR3000ContentFragment;
	}

	@Override
	public final void onClick(View view) {
		// Saving needs a loaded scan result; nothing is stored while scanResult is null.
		if(fragment.scanResult!=null){
			Feedback feedback=new Feedback();
			feedback.setStatus(1);
			feedback.setTitle(fragment.scanResult.getTitle());
			feedback.setContent(fragment.scanResult.getContent());
			// The image URL goes into the extra field rather than the content. Status 1 is set
			// before the save.
			feedback.setExtra(fragment.scanResult.getImageUrl());
			feedback.setTimestamp(fragment.scanResult.getTimestamp());
			// Type 21 here, while the plain text save listeners use 0. addFavorite reports back to
			// the fragment.
			feedback.setType(21);
			fragment.spaceManager.addFavorite(feedback,fragment);
		}else{
			NetworkToast.checkNetworkAndToast(fragment.getActivity());
		}
	}
    
}
