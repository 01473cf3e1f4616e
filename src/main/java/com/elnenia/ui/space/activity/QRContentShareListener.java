/*
 * Shares the fragment's content as text. The scan_share_text resource is formatted with the
 * content, and the result is passed as both middle arguments of ShareContentFactory.create, with
 * null first and last. The share dialog then opens with share_menu.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.R;
import com.elnenia.data.model.ShareContent;
import com.elnenia.ui.share.ShareContentFactory;
import com.elnenia.ui.share.ShareHelper;

final class QRContentShareListener implements OnClickListener{

	final QRContentFragment fragment;
	
	QRContentShareListener(QRContentFragment qreContentFragment) {
		fragment = qreContentFragment;
	}

	@Override
	public final void onClick(View v) {
		// The format pattern comes from resources, so its placeholders decide where the content
		// appears.
		String description=String.format(fragment.getActivity().getResources().getString(R.string.scan_share_text), fragment.content);
		ShareContent shareContent = ShareContentFactory.create(null, description, description, null);
		ShareHelper.showShareDialog(fragment.activity, v, R.menu.share_menu, shareContent, null);
	}

}
