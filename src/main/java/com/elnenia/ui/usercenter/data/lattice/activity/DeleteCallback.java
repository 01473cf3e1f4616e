/*
 * Handles the server reply to a delete started by DeleteConfirmListener. It closes the progress
 * shown before the request. On success it drops the deleted Product from the info screen's shared
 * list; on failure it reports why.
 */
package com.elnenia.ui.usercenter.data.lattice.activity;

import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.Product;
import com.elnenia.ui.common.view.ToastUtil;

 final class DeleteCallback implements ApiConfig {
     public DeleteCallback(LatticeInfoActivity activity,Product lattice) {
         this.activity = activity;
         this.lattice = lattice;
     }

     @Override
     public final void onRequestStart(ProtocolHandlerBase writer) {
     }

     @SuppressWarnings("synthetic-access")
	@Override
     public final void onResponse(ProtocolHandlerBase reader) {

        // This runs first on every reply, so the progress indicator never stays up, whatever the
        // outcome.
        activity.dismissProgress();
        if (reader.isRequestOk()) {
            if (reader.isResultOk()) {
                ToastUtil.show(
                        activity.getApplicationContext(),
                        R.string.lattice_delete_success);
                // The Product is removed by equality from the shared list. Once the list is empty
                // the screen has nothing left to page through and closes; otherwise the pager is
                // redrawn.
                activity.lattices.remove(lattice);
                if(activity.lattices.size()<=0){
                	  activity.finish();
                } else {
                	activity.refreshPager();
                }
              
            } else {
                // A request that reached the server but was refused shows the server's own
                // message. A failed request falls through to the generic error below.
                ToastUtil.show(
                        activity.getApplicationContext(),
                        reader.getResultMessage(), Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtil.show(
                    activity.getApplicationContext(),
                    R.string.system_error, Toast.LENGTH_SHORT);
        }
    }
    private Product lattice;
    final LatticeInfoActivity activity;
}
