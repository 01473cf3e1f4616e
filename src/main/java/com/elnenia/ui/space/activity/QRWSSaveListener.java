/*
 * Saves QRWSContentFragment's content as a favorite through the DiaryManager singleton. It uses
 * the same text for title and content, type 0, status 1 and the click time as creation time.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.Feedback;

final class QRWSSaveListener implements OnClickListener{

	final QRWSContentFragment fragment;
	
	QRWSSaveListener(QRWSContentFragment views) {
		fragment = views;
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
