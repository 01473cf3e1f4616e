/*
 * Handler that turns the decode failure codes 201, 202 and 203 into two steps on the held
 * DecodeImageActivity: it dismisses the loading indicator, then shows a toast.
 */
package com.elnenia.ui.scancode.activity;

import android.os.Handler;
import android.os.Message;

import com.elnenia.ui.common.view.ToastUtil;

final class DecodeImageHandler extends Handler {
	final DecodeImageActivity activity;
	
    DecodeImageHandler(DecodeImageActivity act) {
    	this.activity = act;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        
        // Any other what value is ignored, so such a message leaves the loading indicator showing.
        switch (msg.what) {
	        case 201 : {
	        	activity.dismissLoading();
                ToastUtil.show( activity.getApplicationContext(), "解析失败");
	        } break; // 识别二维码失败
	        case 202 :
	        {
	        	activity.dismissLoading();
                ToastUtil.show( activity.getApplicationContext(), "加载图片失败");
	        } break; // 加载图片失败
	        case 203 :
	        {
	        	activity.dismissLoading();
                ToastUtil.show( activity.getApplicationContext(), "图片未找到");
	        } break; // 图片未找到
        }
    }
}
