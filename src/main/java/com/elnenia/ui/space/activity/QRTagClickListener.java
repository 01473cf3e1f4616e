/*
 * Reacts to taps on tagged views in QRContentFragment; the ScanResult stored as the view's tag
 * decides the action. A telephone result opens a two-item action sheet handled by
 * QRTelMenuCallback. A URI result opens WebBrowserActivity with the text as its first extra. Any
 * other type does nothing.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheet;
import com.elnenia.ui.scancode.model.ScanCodeType;
import com.elnenia.ui.scancode.model.ScanResult;

public final class QRTagClickListener implements OnClickListener {

	final QRContentFragment fragment;
	
	public QRTagClickListener(QRContentFragment qRContentFragment) {
		this.fragment = qRContentFragment;
	}

	@Override
	public final void onClick(View view) {
		// 如果是电话号码的话，弹出对话框选择拨号或存为联系人。
		// 如果是网址的话，跳转到WebBrowserActivity展示。
		
		ScanResult scanResult = (ScanResult) view.getTag();
		
		// The view must carry a ScanResult tag, or the cast or the getText call throws. This text
		// is the phone number or address passed on below.
		String tagClassify = scanResult.getText();
		
		if(scanResult.getType() == ScanCodeType.TEL){
			ActionSheet menuSheet = new ActionSheet(view.getContext());
	        menuSheet.setTitle(R.string.check);
	        menuSheet.setItems(new String[]{"拨     号","保存联系人"}); 
	        // The callback also receives the tapped view, for its context, and the text it acts
	        // on.
	        menuSheet.setOnItemSelectedListener(new QRTelMenuCallback(this, view, tagClassify));
	        menuSheet.show();
		}else if(scanResult.getType() == ScanCodeType.URI){
			Intent intent = new Intent(fragment.getActivity(),WebBrowserActivity.class);
			intent.putExtra("activity_extra", tagClassify);
			intent.putExtra("activity_extra2", fragment.getActivity().getString(R.string.sequency_qrcontent));
			fragment.getActivity().startActivity(intent);
		}

	}

}
