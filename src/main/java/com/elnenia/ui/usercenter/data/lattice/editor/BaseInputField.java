/*
 * Base type for the lattice editor input plugins, each of which wraps one EditText and must expose
 * it and let callers set its text.
 */
package com.elnenia.ui.usercenter.data.lattice.editor;

import android.content.Context;
import android.widget.EditText;

import com.elnenia.core.PluginBase;

public abstract class BaseInputField extends PluginBase {
   public BaseInputField(Context context) {
      super(context);
   }

   public abstract void setText(String text);

   public abstract EditText getEditText();
}
