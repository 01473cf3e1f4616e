/*
 * Reads the choice from expiryDialog and falls back to its default card. If that card's id differs
 * from userId, it stores the id as userId and as the card's kind id, then saves the space.
 */
package com.elnenia.ui.space.zmspace.activity;


import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.common.view.CardRefreshable;

/**
 * 名片选择变化后，更新并保存关联的名片ID
 * 
 *
 */
final class ZmCardIntroRefreshListener implements CardRefreshable {
	final ZmCardIntroActivity activity;
	/**
	 * 构造函数
	 */
	ZmCardIntroRefreshListener(ZmCardIntroActivity ac){
		activity = ac;
	}
	
	@Override
	public void refresh() {
		activity.pendingCard = activity.expiryDialog.getSelectedKind();
		if(activity.pendingCard == null || activity.pendingCard.computeId() == -1){
			activity.pendingCard = activity.expiryDialog.getDefaultCard();
		}
		if(activity.pendingCard != null && activity.userId != activity.pendingCard.computeId()){
			// A -1 id from the default card falls back to spaceId. For example, a default card
			// that reports -1 sets both userId and the kind id to spaceId.
			activity.userId = activity.pendingCard.computeId() != -1 ? activity.pendingCard.computeId() : activity.spaceId;
			activity.card.setKindId(activity.userId);
			DataManager.getInstance(activity).saveSpace(activity.card, activity);
		}
	}
}
