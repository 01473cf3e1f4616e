/*
 * Opens CoupleIntroActivity for the couple shown by the owning CouplesActivity, passing the
 * couple's computeId() as "activity_extra" and reading the couple at tap time.
 */
package com.elnenia.ui.space.couples;

import android.content.Intent;
import android.view.View;

import com.elnenia.ui.space.zmspace.activity.CoupleIntroActivity;

final class IntroClickListener
  implements View.OnClickListener
{
  final CouplesActivity activity;

  IntroClickListener(CouplesActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity.getSelf(), CoupleIntroActivity.class);
    intent.putExtra("activity_extra", this.activity.couple.computeId());
    this.activity.startActivity(intent);
  }
}
