/*
 * Deletes a record after the user confirms the sheet from FourthTabHelper.showRecordActions. The
 * entry is read from recordPage by the stored position at confirm time. Its type and computed id
 * go to requestGroupRemove, and recordObserver receives the reply.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import com.elnenia.data.model.UserRecordEntry;
import com.elnenia.ui.common.view.ConfirmListener;

final class RecordDeleteConfirmListener implements ConfirmListener {
  final FourthTabHelper owner;
  private final int position;

  RecordDeleteConfirmListener(FourthTabHelper paramFourthTabHelper, int paramInt)
  {
    this.owner = paramFourthTabHelper;
    this.position = paramInt;
  }

  @Override
  public final void onConfirm() {
    if ((this.owner.recordPage == null) || (this.owner.recordPage.isEmpty()))
    	return;
    UserRecordEntry localUserRecordEntry = (UserRecordEntry)this.owner.recordPage.getItems().get(this.position);
    this.owner.profileCache.requestGroupRemove(localUserRecordEntry.getRecordType(), localUserRecordEntry.computeId(), this.owner.recordObserver);
  }
}
