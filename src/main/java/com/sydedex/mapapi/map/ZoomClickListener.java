/*
 * Click handler that sets a ZoomPanel's enabled flag according to which of its four buttons was
 * clicked.
 */
package com.sydedex.mapapi.map;

import android.view.View;

final class ZoomClickListener
  implements View.OnClickListener
{
  final ZoomPanel host;

  ZoomClickListener(ZoomPanel host)
  {
    this.host = host;
  }

  @Override
  public final void onClick(View anotherView) {
    // Buttons at index 0 and 1 clear enabled, and buttons 2 and 3 set it; a view matching none of
    // them leaves it unchanged.
    for (int i = 0; i < 4; i++)
      if (this.host.zoomButtons[i].equals(anotherView))
      {
        if (i > 1)
          this.host.enabled = true;
        else {
          this.host.enabled = false;
        }
        break;
      }
    if (this.host.controller != null) {
      // the value is read but not used
      MapEngine engine = this.host.controller;
    }
  }
}
