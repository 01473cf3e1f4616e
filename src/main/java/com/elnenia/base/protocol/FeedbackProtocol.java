/*
 * Posts the user's feedback text as a JSON body and reports success only when the server answers
 * with result code 0. The body is built by serializing a VoContent through one Gson instance
 * shared by all handlers of this class. Nothing is changed locally after success.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.google.gson.Gson;
import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.protocol.vo.VoContent;

/**
 * 用户建议和反馈功能
 */
public final class FeedbackProtocol extends ProtocolHandlerBase {
    private static Gson gson = null;

    static {
        // The static block runs once at class load, so gson is already set before any sendFeedback
        // call uses it.
        if (gson == null) {
            gson = new Gson();
        }

    }

    public FeedbackProtocol(Context context, ApiConfig apiConfig) {
        super(context, apiConfig);
    }

    /**
     * 提交用户反馈的意见
     * 
     * @param content
     *            反馈内容
     */
    public final void sendFeedback(String content) {
        this.path = "feedback";
        String str = this.baseUrl + this.path;
        HttpRequest request = new HttpRequest(str);
        request.setMethod(HttpMethod.POST);

        // 直接用json格式填充请求体
        VoContent vo = new VoContent();
        vo.setContent(content);
        // The request body is the Gson serialization of the VoContent holding the text.
        request.setBody(gson.toJson(vo));

        setRequest(request);
        this.state = 5;
        this.dataStore.submitRequest(this);
    }

    @Override
    public final boolean parseSuccess() {
        boolean result = false;
        try {
            if (this.resultCode == 0) {
                result = true;
            }
        } catch (Exception e) {
            // The raw response body is logged with the exception to help with failure diagnosis.
            Logger
                    .forTag("AddFeedbackProtocolHandler")
                    .error(
                            "接收到的数据包:<" + this.responseBody + ">", e);
        }
        return result;
    }

    @Override
    public final void handleSuccess() {
    }
}
