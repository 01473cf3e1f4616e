/*
 * An input plugin that limits its EditText to 140 characters and shows the remaining count in a
 * counter view. The constructor inflates the counted layout, installs a 140-character
 * LengthFilter, and writes the starting count of 140 through the input_count_left format. It then
 * registers LimitTextWatcher, which rewrites the counter after each change. counterView is
 * package-visible so that the watcher can reach it.
 */
package com.elnenia.ui.usercenter.data.lattice.editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.elnenia.R;

public final class LimitedInputField extends BaseInputField {
   private EditText editText;
   TextView counterView;

   public LimitedInputField(Context context) {
      super(context);
      this.rootView = View.inflate(context, R.layout.lattice_input_counted, null);
      this.editText = (EditText)this.rootView.findViewById(R.id.edt_content);
      this.counterView = (TextView)this.rootView.findViewById(R.id.txt_prompt);
      EditText edt = this.editText;
      // setFilters replaces any filters the inflated EditText already had, leaving only this
      // length limit.
      InputFilter[] inf = new InputFilter[]{new InputFilter.LengthFilter(140)};
      edt.setFilters(inf);
      // Sets the starting count here because the watcher only writes the counter after the first
      // text change.
      this.counterView.setText(String.format(context.getString(R.string.input_count_left), new Object[]{Integer.valueOf(140)}));
      this.editText.addTextChangedListener(new LimitTextWatcher(this));
   }

   @Override
   public final EditText getEditText() {
      return this.editText;
   }

   @Override
   public final void applyStyle(TypedArray attrs) {
   }

   @Override
   public final void setText(String text) {
      this.editText.setText(text);
   }
}
