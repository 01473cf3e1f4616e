/*
 * Request callback that shows a progress dialog when a fetch starts. On response, it copies the
 * returned ZmObject into RecommendBottomListActivity and calls loadData. A transport failure shows
 * the network toast, while a failed result or a missing object shows the server's result message.
 */
package com.elnenia.ui.space.activity;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.log.Logger;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.protocol.SpaceFetchProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.common.view.ToastUtil;

final class RecommendBottomListCallback implements ApiConfig{

    final RecommendBottomListActivity activity;
	
	RecommendBottomListCallback(RecommendBottomListActivity recommendBottomListActivity) {
		activity = recommendBottomListActivity;
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase protocolHandler) {
		// If showing progress throws, the exception is logged as a warning and the request
		// continues.
		try {
			activity.showProgressById(null, R.string.load_processing );
		} catch (Exception e) {
			Logger.getLogger("RecommendBottomListActivity").warn(e.getMessage(),e);
		}		
	}

	@Override
	public final void onResponse(ProtocolHandlerBase protocolHandler) {
		// Progress is dismissed before any branch, so every outcome closes the dialog.
		activity.dismissProgress();
		if(protocolHandler.isRequestOk()){
			if(protocolHandler.isResultOk()){
				// The fetched object becomes activity.item; the owner, page and zone ids are read
				// from it.
				if(((SpaceFetchProtocol)protocolHandler).getZmObject()!=null){
					// The handler is cast to SpaceFetchProtocol, so this callback must only be
					// attached to that request type.
					ZmObject zmObject = activity.item = ((SpaceFetchProtocol)protocolHandler).getZmObject();
			        activity.ownerId = zmObject.getZmObjectId();
			        activity.pageNo = zmObject.getSpaceType();
			        activity.zoneId = zmObject.getCityId();
					// loadData is called only after ownerId, pageNo and zoneId have been updated
					// from the fetched object.
					activity.loadData();
				}else{
					ToastUtil.showMessage(activity.getSelf(), protocolHandler.getResultMessage());
				}
			}else{
				ToastUtil.showMessage(activity.getSelf(), protocolHandler.getResultMessage());
			}
		}else{
			NetworkToast.checkNetworkAndToast(activity.getSelf());
		}
	}

}
