/*
 * Posts share text and an optional image through the com.tencent.weibo classes, or opens
 * QQShareActivity when no saved credential file exists. send() checks the file at
 * FileUtils.getOauthFilePath and deserializes it into the static weiboClient. It then shows a
 * progress dialog and starts a ShareTaskThread with the image path and the title. publish()
 * resolves the image URL, makes the post call and hands the response string to the helper's
 * handler as a Message. weiboClient is static, so every instance and publish() share the client
 * that was loaded last.
 */
package com.elnenia.ui.share;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tencent.weibo.e.b_2;
import com.elnenia.base.file.FileUtils;
import com.elnenia.base.cache.UrlMapper;
import com.elnenia.ui.activity.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public final class QqShareHelper {
    /**
     * Reassigned on each send() that finds the credential file, so all helpers read whichever
     * client was loaded most recently.
     */
    public static b_2 weiboClient;
    /**
     * Used only to build a fresh client after the saved one fails to load; it holds the literal
     * four-character text, not a null reference.
     */
    private String accessToken = "null";
    /**
     * 接收消息
     */
    Handler handler = new ShareMessageHandler(this);

    Context context;// 上下文
    BaseActivity activity;
    private String shareTitle;
    private String shareContent;

    public QqShareHelper(Context context, BaseActivity activity, String title, String content) {
        this.context = context;
        this.activity = activity;
        this.shareTitle = title;
        this.shareContent = content;

    }

    public final void send(String imgPath){
        // The existence of the credential file decides the branch: present means post directly,
        // absent means hand the title and content to QQShareActivity.
        File file = new File(FileUtils.getOauthFilePath(context));

        if(file.exists()){
            ObjectInputStream in = null;
            FileInputStream fis = null;

            try{
                fis = new FileInputStream(new File(FileUtils.getOauthFilePath(context)));
                in = new ObjectInputStream(fis);
                // A corrupt file, an unknown class or a wrong type in the cast all drop into the
                // catch, which builds a new client from accessToken instead of aborting the share.
                Object object = in.readObject();
                weiboClient = (b_2) object;

            }catch (Exception e) {
                e.printStackTrace();
                weiboClient = new b_2(accessToken);
                weiboClient.e("YOUR_QQ_WEIBO_APP_KEY");
                weiboClient.f("YOUR_QQ_WEIBO_APP_SECRET");// consumer key, secret
            }finally{
                // Each stream is closed in its own try, so a failure closing one does not skip
                // closing the other.
                if(in!=null)
                    try {
                        in.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                if(fis!=null)
                    try {
                        fis.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
            }
            com.tencent.weibo.e.c.a().a();
            com.tencent.weibo.e.c.a(new com.tencent.weibo.g.b_2());
            String imgest = imgPath;
            String title = shareTitle;
            // send() opens this dialog but never closes it; whatever consumes the thread's result
            // has to dismiss it.
            activity.showProgress("", "请稍等");
            new ShareTaskThread(this, imgest, title).start();

        }else{

            Intent intent = new Intent(context,QQShareActivity.class);
            // Share type 1, the title and the content are all QQShareActivity receives; imgPath is
            // not passed on this branch.
            intent.putExtra(QQShareActivity.EXTRA_SHARE_TYPE, 1);
            intent.putExtra(QQShareActivity.EXTRA_TITLE, shareTitle);
            intent.putExtra(QQShareActivity.EXTRA_CONTENT, shareContent);
            context.startActivity(intent);
        }


    }

    /**
     * 发送微博，结果通过 handler 返回 (what = 1)
     */
    static void publish(QqShareHelper helper, String imgPath, String content) {
        com.tencent.weibo.a.c api = new com.tencent.weibo.a.c("1.0");
        try {
            String imageUrl;
            // A path starting with "{" is resolved through UrlMapper.mapUrlWithWidth with an empty
            // mode; any other value, null included, is used unchanged.
            if (imgPath != null && imgPath.startsWith("{")) {
                imageUrl = UrlMapper.getInstance().mapUrlWithWidth(imgPath, "");
            } else {
                imageUrl = imgPath;
            }
            // A null or empty image URL selects the seven-argument call with fixed blank and "0"
            // arguments; otherwise the image URL goes in as the fifth argument.
            String result = imageUrl != null && !"".equals(imageUrl) ? api.a(weiboClient, "json", content, "127.0.0.1", imageUrl)
                    : api.a(weiboClient, "json", content, "127.0.0.1", " ", " ", "0");
            Message message = new Message();
            message.what = 1;
            message.obj = result;
            // The response string travels as message.obj. If anything above throws, no message is
            // sent and the exception is only printed.
            helper.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        api.a();
    }

}
