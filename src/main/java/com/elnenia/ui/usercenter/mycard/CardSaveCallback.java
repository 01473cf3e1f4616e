/*
 * Reports the outcome of a card image save started by CardSaveClickListener. onStart shows a
 * progress dialog, and onResult dismisses it and shows a success or failure toast.
 */
package com.elnenia.ui.usercenter.mycard;

import com.elnenia.R;
import com.elnenia.base.util.SaveCallback;
import com.elnenia.ui.common.view.ToastUtil;

final class CardSaveCallback implements SaveCallback
{
    CardSaveCallback(CardSaveClickListener listener)
    {
        saveListener = listener;
    }

    @Override
    public final void onResult(Boolean result)
    {
        saveListener.activity.dismissProgress();
        // A null result would throw here when it is unboxed.
        if(result.booleanValue())
            ToastUtil.show(saveListener.activity.getSelf(), saveListener.activity.getString(R.string.save_succeeded));
        else
            ToastUtil.show(saveListener.activity.getSelf(), saveListener.activity.getString(R.string.save_failed));
    }

    @Override
    public final void onStart()
    {
        saveListener.activity.showProgress("", "\u8BF7\u7A0D\u7B49...");
    }

    final CardSaveClickListener saveListener;
}
