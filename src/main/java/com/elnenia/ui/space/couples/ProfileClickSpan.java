/*
 * A clickable text span that, when tapped, loads the card for the user id it was built with, using
 * a CardLoader on the plugin's activity and passing false.
 */
package com.elnenia.ui.space.couples;

import android.text.style.ClickableSpan;
import android.view.View;

import com.elnenia.ui.image.CardLoader;

final class ProfileClickSpan extends ClickableSpan
{
  final CouplesPlugin plugin;
  long userId;

  public ProfileClickSpan(CouplesPlugin plugin, long userId)
  {
    this.plugin = plugin;
    this.userId = userId;
  }

  @Override
  public final void onClick(View view)
  {
    new CardLoader(this.plugin.activity).loadCard(this.userId, false);
  }
}
