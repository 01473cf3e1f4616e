package com.elnenia.ui.usercenter.data.lattice.editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.EditText;

/**
 * Same as PlainInputField but inflates a different layout. The EditText is looked up under the
 * same id.
 */
public final class MultiLineInputField extends BaseInputField {
   private EditText editText;

   public MultiLineInputField(Context context) {
      super(context);
      this.rootView = View.inflate(context, 2130903278, null);
      this.editText = (EditText)this.rootView.findViewById(2131165284);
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
