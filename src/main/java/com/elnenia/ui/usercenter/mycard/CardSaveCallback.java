package com.elnenia.ui.usercenter.mycard;

import com.elnenia.base.util.SaveCallback;
import com.elnenia.ui.common.view.ToastUtil;

/**
 * Receives download events from CardSaveClickListener. The progress shown in onStart is dismissed
 * before either message appears.
 */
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
        // result is unboxed here, so a null result throws NullPointerException.
        if(result.booleanValue())
            ToastUtil.show(saveListener.activity.getSelf(), saveListener.activity.getString(0x7f0a0007));
        else
            ToastUtil.show(saveListener.activity.getSelf(), saveListener.activity.getString(0x7f0a0006));
    }

    @Override
    public final void onStart()
    {
        saveListener.activity.showProgress("", "\u8BF7\u7A0D\u7B49...");
    }

    final CardSaveClickListener saveListener;
}
