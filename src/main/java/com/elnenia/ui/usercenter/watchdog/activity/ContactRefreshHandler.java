/*
 * Rebuilds ThirdTabHelper's contact list on this handler's thread. Message 100 refreshes the empty
 * view and installs a new ContactAdapter linked to the side bar; other messages are ignored.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.os.Handler;
import android.os.Message;

import com.elnenia.ui.common.view.charindex.ContactAdapter;

final class ContactRefreshHandler extends Handler
{
  final ThirdTabHelper owner;

  ContactRefreshHandler(ThirdTabHelper paramThirdTabHelper)
  {
    this.owner = paramThirdTabHelper;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    switch (msg.what)
    {
    case 100:
      // The handler always goes back to the full list, even if switchMode had selected the
      // filtered one.
      this.owner.displayedContacts = this.owner.allContacts;
      this.owner.updateEmptyState();
      this.owner.adapter = new ContactAdapter(this.owner.activity, this.owner.displayedContacts);
      this.owner.listView.setAdapter(this.owner.adapter);
      this.owner.sideBar.setListView(this.owner.listView);
      break;
    default:
      break;
    }
  }
}
