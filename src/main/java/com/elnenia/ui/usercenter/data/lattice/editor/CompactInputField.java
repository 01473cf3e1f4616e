/*
 * An input plugin that inflates the compact lattice input layout as its root view and exposes the
 * EditText found in it. setText writes straight to that EditText, and applyStyle ignores the
 * attributes it is given.
 */
package com.elnenia.ui.usercenter.data.lattice.editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.EditText;
import com.elnenia.R;

public final class CompactInputField extends BaseInputField {
   private EditText editText;

   public CompactInputField(Context context) {
      super(context);
      this.rootView = View.inflate(context, R.layout.lattice_input_compact, null);
      this.editText = (EditText)this.rootView.findViewById(R.id.edt_content);
   }

   @Override
   public final EditText getEditText() {
      return this.editText;
   }

   @Override
   public final void setText(String text) {
      this.editText.setText(text);
   }

   @Override
   public final void applyStyle(TypedArray attrs) {
   }
}
