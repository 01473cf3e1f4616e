/*
 * Keeps the counter of a CountingInputField current, rewriting it after every text change with the
 * number of characters still allowed.
 */
package com.elnenia.ui.usercenter.data.lattice.editor;

import android.text.Editable;
import android.text.TextWatcher;

final class CountTextWatcher implements TextWatcher {
   final CountingInputField inputField;

   CountTextWatcher(CountingInputField inputField) {
      this.inputField = inputField;
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   // Shows how many of the 140 characters are left.
   @Override
   public final void afterTextChanged(Editable s) {
      // The remaining count is 140 minus the current length, which matches the field's length
      // filter; with 25 characters typed, the counter shows 115.
      this.inputField.counterView.setText(String.format("\u8fd8\u53ef\u4ee5\u8f93\u5165%s\u4e2a\u5b57", new Object[]{Integer.valueOf(140 - s.length())}));
   }
}
