/*
 * A standalone input plugin, not a BaseInputField, that inflates the multi-line lattice layout and
 * wraps the EditText found there by the edit_content id. Callers can read that EditText or set its
 * text, and applyStyle ignores the attributes it is given.
 */
package com.elnenia.ui.usercenter.data.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.EditText;

import com.elnenia.R;
import com.elnenia.core.PluginBase;

public final class InputField extends PluginBase {
   private EditText editText;

   public InputField(Context context) {
      super(context);
      this.rootView = View.inflate(context, R.layout.lattice_input_multiline, null);
      this.editText = (EditText)this.rootView.findViewById(R.id.edit_content);
   }

   public final EditText getEditText() {
      return this.editText;
   }

   public final void setText(String text) {
      this.editText.setText(text);
   }

   @Override
   public final void applyStyle(TypedArray attrs) {
   }
}
