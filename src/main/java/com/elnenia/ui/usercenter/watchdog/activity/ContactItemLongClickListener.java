/*
 * Turns a long press on a contact row into a delete prompt: it shows a ConfirmDialog on the owning
 * tab's activity and gives the pressed index to a RefreshItemCallback, which handles the confirm.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import com.elnenia.ui.common.view.ConfirmDialog;
import com.elnenia.ui.common.view.charindex.OnItemLongClickListener;

final class ContactItemLongClickListener implements OnItemLongClickListener {
	ContactItemLongClickListener(ThirdTabHelper thirdTabHelper){
		this.owner=thirdTabHelper;
	}
	final ThirdTabHelper owner;

  @Override
  public final void onItemLongClick(final int index) {
    
	  ConfirmDialog confirmDialog=new ConfirmDialog(this.owner.activity);
	  confirmDialog.setTitle("提示");
	  confirmDialog.setMessage("确定要删除此条通讯录吗？");
	  confirmDialog.setListener(new RefreshItemCallback(this, index));
	  confirmDialog.show();
  }
}
