/*
 * Receives request lifecycle callbacks for the test screen and reports them on screen.
 * onRequestStart and onResponse each send one what-1 message to the activity's uiHandler, which
 * appends its text to the bottom view. onResponse picks a branch by the handler's state code,
 * casts the handler to the protocol class that code is paired with, then logs or toasts the parsed
 * result. For some codes it starts follow-up requests that pass this same listener, so their
 * replies re-enter onResponse. In onResponse the request's cookie string is what gets logged and
 * shown, whatever the outcome.
 */
package com.elnenia.test;

import android.os.Message;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.ChannelListByKindProtocol;
import com.elnenia.base.protocol.SpaceFetchProtocol;
import com.elnenia.base.protocol.RecommendedSpaceListProtocol;
import com.elnenia.base.protocol.DoPraiseProtocol;
import com.elnenia.base.protocol.GetPraiseCountProtocol;
import com.elnenia.base.protocol.GetZMObjectAlbumListProtocol;
import com.elnenia.base.protocol.LoginProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SyncSpacekindDictProtocol;
import com.elnenia.data.model.CommentItem;
import com.elnenia.data.model.ContactInfo;
import com.elnenia.data.model.Feedback;
import com.elnenia.data.model.KindCounts;
import com.elnenia.data.model.MediaItem;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.common.view.ToastUtil;

final class ProtocolResponseListener implements ApiConfig {
    /**
     * Activity whose uiHandler, context and listener field this class reads; it is held for the
     * listener's whole lifetime.
     */
    final ProtocolTestActivity activity;

    ProtocolResponseListener(ProtocolTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase request) {
        // Message.obtain takes a pooled message; code 1 is the one ProtocolMessageHandler renders,
        // so this text appears as a new line.
        Message message = Message.obtain();
        message.what = 1;
        message.obj = "开始发送异步请求...";
        activity.uiHandler.sendMessage(message);
    }

    @Override
    public final void onResponse(ProtocolHandlerBase handler) {
        Message msg = Message.obtain();
        msg.what = 1;
        // Fetched before the outcome check because both paths read its cookie for the log and the
        // screen.
        HttpRequest request = handler.getRequest();

        // When this is false no protocol result is parsed at all; only the network-failure toast
        // and the cookie are reported.
        if (handler.isRequestOk()) {
            // A code that matches none of the branches below skips straight to logging the cookie.
            int state = handler.getState();
            String result = request.getCookie();

            if (state == 9) {
                if (handler.isResultOk()) {
                    // State 9 ties the handler to SpaceFetchProtocol; a handler of another class
                    // arriving with this state would throw ClassCastException here.
                    ZmObject obj = ((SpaceFetchProtocol) handler).getZmObject();
                    if (obj != null) {
                        Logger.forTag("ProtocolTestActivity").log(obj.toString());

                        // These two run synchronously before the type check: the first does
                        // nothing, and the second calls DiaryManager.fetchJokes with this
                        // listener.
                        new EmptyTaskRunnable(activity).run();
                        new SetFlagRunnable(activity).run();

                        // Type 0 builds a Feedback from the object's created time, type 0 and its
                        // id as timestamp, sent through addFavorite; every other type builds a
                        // ContactInfo sent through addContact.
                        if (obj.getType() == 0) {
                            Feedback contentModel = new Feedback();
                            contentModel.setCreatedTime(obj.getCreatedTime());
                            contentModel.setType(0);
                            contentModel.setTimestamp(obj.getZmObjectId());

                            new SubmitRequestRunnable(activity, contentModel).run();
                        } else {
                            ContactInfo model = new ContactInfo();
                            model.setTitle(obj.getTitle());
                            model.setTargetType(obj.getType());
                            model.setTargetId(obj.getZmObjectId());
                            model.setTelephone("010-55501234");
                            model.setImageUrl(obj.getImageUrl());

                            new SubmitModelRunnable(activity, model).run();
                        }

                        // This check is separate from the if/else above, so for type 4 a
                        // ContactInfo has already been submitted before this no-op runnable runs.
                        if (obj.getType() == 4) {
                            new PlaceholderRunnable(activity).run();
                        }
                    } else {
                        Logger.forTag("ProtocolTestActivity").log("没有解析出zmobject");
                    }
                } else {
                    // A request that arrived but carries a failed result shows a toast instead of
                    // logging.
                    ToastUtil.show(activity, "获取扫码结果失败！", 1);
                }
            } else if(state == 34) {
                if (handler.isResultOk()) {
                    // Each MediaItem in the page is logged on its own line before the success
                    // toast.
                    PagedList<MediaItem> list = ((ChannelListByKindProtocol) handler).getPagedList();
                    for (MediaItem item : list.getItems()){
                        Logger.forTag("ProtocolTestActivity").log(item.toString());
                    }
                    ToastUtil.show(activity, "知天使才艺成功！", 1);
                } else {
                    ToastUtil.show(activity, "知天使才艺失败！", 1);
                }
            } else if (state == 43) {
                // Only the outcome is reported; nothing beyond isResultOk is read from the
                // handler, and the next branch does the same.
                if (handler.isResultOk()) {

                    ToastUtil.show(activity, "收藏成功！", 1);
                } else {
                    ToastUtil.show(activity, "收藏失败！", 1);
                }
            } else if (state == 47) {
                if (handler.isResultOk()) {
                    ToastUtil.show(activity, "保存通讯录成功！", 1);
                } else {
                    ToastUtil.show(activity, "保存通讯录失败！", 1);
                }
            } else if (state == 22) {
                if (handler.isResultOk()) {
                    // A null page on success is logged as a message, not treated as failure; only
                    // a false isResultOk shows a toast.
                    PagedList<ZmObject> list = ((RecommendedSpaceListProtocol) handler).getPagedList();
                    if (list != null) {
                        Logger.forTag("ProtocolTestActivity").log(list.toString());
                    } else {
                        Logger.forTag("ProtocolTestActivity").log("没有解析出推荐ZMObject");
                    }
                } else {
                    ToastUtil.show(activity, "获取推荐失败！", 1);
                }
            } else if (state == 15) {
                if (handler.isResultOk()) {
                    // States 15 and 14 both yield KindCounts, but through different protocol
                    // classes, so each branch casts separately.
                    KindCounts obj = ((DoPraiseProtocol) handler).getPraise();
                    if (obj != null) {
                        Logger.forTag("ProtocolTestActivity").log(obj.toString());
                    } else {
                        Logger.forTag("ProtocolTestActivity").log("没有解析出PraiseInfo");
                    }
                } else {
                    ToastUtil.show(activity, "获取赞信息失败！", 1);
                }
            } else if (state == 14) {
                if (handler.isResultOk()) {
                    KindCounts obj = ((GetPraiseCountProtocol) handler).getPraise();
                    if (obj != null) {
                        Logger.forTag("ProtocolTestActivity").log(obj.toString());
                    } else {
                        Logger.forTag("ProtocolTestActivity").log("没有解析出PraiseInfo");
                    }
                } else {
                    ToastUtil.show(activity, "获取赞信息失败！", 1);
                }
            } else if (state == 13) {
                if (handler.isResultOk()) {
                    PagedList<CommentItem> list = ((GetZMObjectAlbumListProtocol) handler).getPagedList();
                    if (list != null) {
                        Logger.forTag("ProtocolTestActivity").log(list.toString());
                    } else {
                        Logger.forTag("ProtocolTestActivity").log("没有解析出ZMObjectAlbum");
                    }
                } else {
                    ToastUtil.show(activity, "获取相册信息失败！", 1);
                }
            } else if (state == 67) {
                if (handler.isResultOk()) {
                    // The cast ties state 67 to LoginProtocol; its response is read below only to
                    // test whether the token is null.
                    LoginProtocol loginProtocol = (LoginProtocol) handler;
                    // Its reply comes back into onResponse through the same listener.
                    new LoginRunnable(activity, "123456", "123456").run();
                    // 不在日志中输出token的明文
                    Logger.forTag("ProtocolTestActivity").log("本次登录用户的token:"
                            + (loginProtocol.getResponse().getToken() != null ? "***" : "null"));

                } else {
                    ToastUtil.show(activity, "获取消息总数失败！", 1);
                }
            } else if (state == 50) {
                if (handler.isResultOk()) {
                    // Raw PagedList type; only its toString is used, so the element type is not
                    // needed.
                    PagedList pagedList = ((SyncSpacekindDictProtocol) handler).getPagedList();
                    // Unlike the other branches, a null list on success is ignored without any log
                    // line.
                    if (pagedList != null){
                        Logger.forTag("ProtocolTestActivity").log("获取空间类型字典成功:" + pagedList.toString());
                    }
                } else {
                    ToastUtil.show(activity, "获取空间类型字典失败！", 1);
                }
            }
            // Runs for every state, handled or not, after the branch's own logging.
            Logger.forTag("ProtocolTestActivity").log(result);
            msg.obj = result;
        } else {
            // When the request itself failed, the toast comes first, then the cookie is logged and
            // shown just as on success.
            ToastUtil.show(activity, "网络处理失败！", 1);
            String result = request.getCookie();
            Logger.forTag("ProtocolTestActivity").log(result);
            msg.obj = result;
        }

        // One UI message is sent per onResponse call on either path; any follow-up requests above
        // were started before this line runs.
        activity.uiHandler.sendMessage(msg);
    }
}
