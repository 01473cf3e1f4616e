/*
 * Syncs the linked card after the choice in scoreDialog changes, using the same steps as
 * ReputationSpaceIntroLocationListener: it takes the selection or the default card, updates cardId
 * and the card's kind id, and saves the space.
 */
package com.elnenia.ui.space.zmspace.activity;


import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.common.view.CardRefreshable;

/**
 * 名片选择变化后，更新并保存关联的名片ID
 * 
 *
 */
final class ReputationSpaceIntroRefreshListener implements CardRefreshable {
	final ReputationSpaceIntroActivity activity;
	/**
	 * 构造函数
	 */
	ReputationSpaceIntroRefreshListener(ReputationSpaceIntroActivity ac){
		activity = ac;
	}
	
	@Override
	public void refresh() {
		activity.cardInfo = activity.scoreDialog.getSelectedKind();
		if(activity.cardInfo == null || activity.cardInfo.computeId() == -1){
			activity.cardInfo = activity.scoreDialog.getDefaultCard();
		}
		// Nothing is written unless a card was found and its id differs from cardId, so choosing
		// the card already linked saves nothing.
		if(activity.cardInfo != null && activity.cardId != activity.cardInfo.computeId()){
			// A -1 id from the default card falls back to userId.
			activity.cardId = activity.cardInfo.computeId() != -1 ? activity.cardInfo.computeId() : activity.userId;	
			activity.card.setKindId(activity.cardId);
			DataManager.getInstance(activity.getSelf()).saveSpace(activity.card, activity.getSelf());
		}
	}
}
