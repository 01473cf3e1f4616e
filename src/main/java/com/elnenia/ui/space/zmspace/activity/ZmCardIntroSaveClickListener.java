/*
 * Click handler that copies the card's name, id, target id, phone and image URL into a ContactInfo
 * and saves it through ContactManager. It then exports the card's details through ContactExporter.
 * If no card is loaded, it shows a failure toast.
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
final class ZmCardIntroSaveClickListener implements View.OnClickListener {
	final ZmCardIntroActivity activity;
	/**
	 * 构造函数
	 */
	ZmCardIntroSaveClickListener(ZmCardIntroActivity ac){
		activity = ac;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.card != null){
			ContactInfo contact = new ContactInfo();
			contact.setTitle(activity.card.getName());
			contact.setId(activity.card.getId());
			contact.setTargetId(activity.card.getTargetId());
			contact.setTelephone(activity.card.getPhone());
			contact.setImageUrl(activity.card.getImageUrl());
			// The second argument is true here, while ReputationSpaceIntroSaveClickListener passes
			// false.
			ContactManager.getInstance(activity).saveContact(contact, true, activity);
			activity.card.getImageUrl();
			// The first value exported is getZmid and the sixth is the QQ number, where the
			// reputation variant sends the name and null in those places.
			ContactExporter.export(activity,
					activity.card.getZmid(),
					activity.card.getPhone(), 
					activity.card.getCompany(), 
					activity.card.getAddress(), 
					activity.card.getEmail(), 
					activity.card.getQq(),
					null
			);
		}else{
			ToastUtil.showToast(activity.getApplicationContext(), "保存至本地通讯录失败");
		}
	}
}
