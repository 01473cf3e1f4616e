/*
 * Stores the fragment's content text as a favorite through the DiaryManager singleton. The same
 * text fills both title and content, with type 0, status 1 and the click time as creation time;
 * the fragment receives the result.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.Feedback;

final class QRContentSaveListener implements OnClickListener{

    final QRContentFragment fragment;
	
	QRContentSaveListener(QRContentFragment qreContentFragment) {
		fragment = qreContentFragment;
	}

	@Override
	public final void onClick(View v) {
		Feedback feedback=new Feedback();
		feedback.setStatus(1);
		feedback.setCreatedTime(System.currentTimeMillis());
		feedback.setTitle(fragment.content);
		feedback.setContent(fragment.content);
		feedback.setType(0);
		DiaryManager.getInstance(fragment.getActivity()).addFavorite(feedback,fragment);
	}

}
