/*
 * Click handler that copies the intro page's card into a ContactInfo and saves it through
 * ContactManager. It then exports the card's details to the system contacts through
 * ContactExporter. If no card is loaded, it shows a failure toast instead.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

import com.elnenia.data.cache.ContactManager;
import com.elnenia.data.model.ContactInfo;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.ContactExporter;

/**
 * 保存联系人按钮点击事件
 * 
 *
 */
final class ReputationSpaceIntroSaveClickListener implements View.OnClickListener {
	final ReputationSpaceIntroActivity activity;
	/**
	 * 构造函数
	 */
	ReputationSpaceIntroSaveClickListener(ReputationSpaceIntroActivity ac){
		activity = ac;
	}
	
	@Override
	public void onClick(View v) {
		// This check comes first because every value below is read from card.
		if(activity.card != null){
			// 保存通信录
			ContactInfo contact = new ContactInfo();
			contact.setTitle(activity.card.getName());
			contact.setId(activity.card.getId());
			contact.setTargetId(activity.card.getTargetId());
			contact.setTelephone(activity.card.getTelephone());
			contact.setImageUrl(activity.card.getImageUrl());
			// The second argument is false here, while ZmCardIntroSaveClickListener passes true in
			// the same call.
			ContactManager.getInstance(activity).saveContact(contact, false, activity);
			activity.card.getImageUrl();
			// Exports name, phone, company, address and email to the system contacts.
			ContactExporter.export(activity,
					activity.card.getName(),
					activity.card.getTelephone(), 
					activity.card.getFullName(), 
					activity.card.getAddress(), 
					activity.card.getEmail(),
					null,
					null
			);
		}else{
			ToastUtil.showToast(activity.getApplicationContext(), "保存至本地通讯录失败");
		}
	}
}
