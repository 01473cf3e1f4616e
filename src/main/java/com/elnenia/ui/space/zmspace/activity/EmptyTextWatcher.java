/*
 * A TextWatcher bound to the comment activity whose three callbacks all have empty bodies, so
 * attaching it to a field causes no reaction to any edit.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class EmptyTextWatcher
    implements TextWatcher
{

    EmptyTextWatcher(ZmSpaceCommentActivity zmspacecommentactivity)
    {
        super();
        activity = zmspacecommentactivity;
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
    }

    final ZmSpaceCommentActivity activity;
}
