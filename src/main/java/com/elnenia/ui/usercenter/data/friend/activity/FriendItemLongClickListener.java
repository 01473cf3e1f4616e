/*
 * Handles a long press on a friend row, which onCreate enables only when the list belongs to the
 * current user. It opens an action sheet anchored on the pressed row, with a delete title and
 * message, and hands the row position to ConfirmDeleteListener, which starts the delete once the
 * user confirms.
 */
package com.elnenia.ui.usercenter.data.friend.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheetDialog;

final class FriendItemLongClickListener implements AdapterView.OnItemLongClickListener {
   final FriendListActivity activity;

   FriendItemLongClickListener(FriendListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
      ActionSheetDialog dialog = new ActionSheetDialog(this.activity, view);
      dialog.setTitle(R.string.delete_dialog_title);
      dialog.setMessage(R.string.delete_dialog_message);
      dialog.setListener(new ConfirmDeleteListener(this, position));
      dialog.show();
      // Returning true consumes the long click.
      return true;
   }
}
