/*
 * Shows one stored item as a content fragment plus a hidden idol fragment. The item is looked up
 * by a timestamp and a type read from the intent, and an optional bitmap from the intent's bundle
 * goes to the content fragment. onResponse replaces the held item with the fetched object for
 * successful replies in state 9. For failed requests in state 43 it shows a network toast.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.protocol.SpaceFetchProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.MessageContent;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;

public class ZMProductActivity extends BaseActivity {
	
	private DiaryManager productManager;
	MessageContent product; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_frame);

		productManager = DiaryManager.getInstance(this);

		Intent intent = getIntent();
		// A missing extra defaults to -1 for both the timestamp and the type, and that pair is
		// still passed to findDiary.
		long timestamp = intent.getLongExtra("activity_extra", -1);
		int type = intent.getIntExtra("activity_extra2", -1);
		Bitmap bitmap = null;
		Bundle mBundle = intent.getBundleExtra("bundle");
		if (mBundle != null) {
			bitmap = mBundle.getParcelable("bitmap");
		}

		product = (MessageContent) productManager.findDiary(timestamp, type);

		// When no item is found, no fragments are added and the frame stays empty. A re-created
		// screen gets its fragments back from the fragment manager.
		if (product != null && savedInstanceState == null) {

			Fragment product_item_fragment = null;
			Fragment member_fragment = null;
			FragmentTransaction t = getSupportFragmentManager().beginTransaction();
			product_item_fragment = QR3000ContentFragment.newInstance(this, product, bitmap, getTopbar());
			member_fragment = IdolFragment.newInstance(
					getSupportFragmentManager());
			t.add(R.id.fragment_container, product_item_fragment);
			t.add(R.id.idol_container, member_fragment);
			// The idol fragment is added in the same transaction but starts hidden, so it exists
			// without being displayed when the screen opens.
			t.hide(member_fragment);
			t.commit();
		}		
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase request) {

	}

	@Override
	public final void onResponse(ProtocolHandlerBase request) {

		dismissProgress();

		if (request.isRequestOk()) {
			switch (request.getState()) {
			case 9:
				SpaceFetchProtocol diaryFetchRequest = (SpaceFetchProtocol) request;
				if (request.isResultOk()) {
					product = (MessageContent) diaryFetchRequest.getZmObject();
				} else {
					ZmObject object = diaryFetchRequest.getZmObject();
					if (object != null && object instanceof MessageContent) {
						product = (MessageContent) object;
					}
				}
				break;
			}
		} else {
			if (request.getState() == 43) {
				ToastUtil.show(this, R.string.al_network_not_work,
						Toast.LENGTH_SHORT);
			} 
		}

	}
}
