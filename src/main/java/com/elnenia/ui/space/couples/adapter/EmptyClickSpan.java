/*
 * A ClickableSpan whose click does nothing; it gives SpanHighlighter a span for the owner's tip,
 * while DiaryEditClickListener handles the actual click.
 */
package com.elnenia.ui.space.couples.adapter;

import android.text.style.ClickableSpan;
import android.view.View;

final class EmptyClickSpan extends ClickableSpan {
    final DiaryListAdapter adapter;

    public EmptyClickSpan(DiaryListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View widget) {

    }
}
