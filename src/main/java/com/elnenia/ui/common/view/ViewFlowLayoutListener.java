/*
 * On a global layout, unregisters the flow's stored globalLayoutListener, then selects the flow's
 * currentAdapterIndex, so the selection is applied after the view has been laid out.
 */
package com.elnenia.ui.common.view;

import android.view.ViewTreeObserver;

final class ViewFlowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

    final ViewFlow flow;

    ViewFlowLayoutListener(ViewFlow flow)
    {
        this.flow = flow;
    }

    @Override
    public void onGlobalLayout()
    {
        flow.getViewTreeObserver().removeGlobalOnLayoutListener(
                flow.globalLayoutListener);
        flow.setSelection(flow.currentAdapterIndex);
    }

}
