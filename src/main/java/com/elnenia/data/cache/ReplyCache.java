/*
 * Caches paged media lists keyed by ids taken from idols and target objects, behind a lazily
 * created singleton, and starts the requests that fill them. requestReplies and getReplies use the
 * idol's computed id as the key. requestCommentsByTarget and getChildren use the target object's
 * id, or the stored target id when there is no target object. Each request method stores its list
 * in the map before the protocol receives it, so the matching getter returns the list being
 * filled. clearCaches empties all four maps.
 */
package com.elnenia.data.cache;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.ChannelListByKindProtocol;
import com.elnenia.base.protocol.MultimediaListProtocol;
import com.elnenia.data.model.IdolInfo;
import com.elnenia.data.model.MediaItem;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.WeddingComment;
import com.elnenia.data.model.ZmObject;

import java.util.TreeMap;

public final class ReplyCache extends BaseStore
{
    private static ReplyCache instance = null;

    /**
     * Only clearCaches and release touch this map and weddingComments.
     */
    private TreeMap<Long, PagedList<MediaItem>> pendingComments;
    private TreeMap<Long, PagedList<MediaItem>> replyComments;
    private TreeMap<Long, PagedList<WeddingComment>> weddingComments;
    private TreeMap<Long, PagedList<MediaItem>> targetComments;

    private ReplyCache(Context context)
    {
        pendingComments = new TreeMap<Long, PagedList<MediaItem>>();
        replyComments = new TreeMap<Long, PagedList<MediaItem>>();
        weddingComments = new TreeMap<Long, PagedList<WeddingComment>>();
        targetComments = new TreeMap<Long, PagedList<MediaItem>>();
    }

    public static ReplyCache getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new ReplyCache(context);
        }
        return instance;
    }

    /**
     * A null idol throws NullPointerException. The key is derived the same way as in
     * requestCommentsByTarget, so both methods reach the same list; an unknown key gives a fresh
     * list that is not stored.
     */
    public final PagedList<MediaItem> getChildren(IdolInfo idol)
    {
        long id = 0;
        // without a target object the stored target id is used
        if (idol.getTarget() == null)
        {
            id = idol.getTargetId();
        } else
        {
            id = idol.getTarget().getId();
        }
        PagedList<MediaItem> comments = null;
        if (targetComments.containsKey(Long.valueOf(id)))
        {
            comments = targetComments.get(Long.valueOf(id));
        } else
        {
            comments = new PagedList<MediaItem>();
        }
        return comments;
    }

    /**
     * Keyed by computeId; an unknown key gives a new empty list that is not stored in the map.
     */
    public final PagedList<MediaItem> getReplies(IdolInfo idol)
    {
        PagedList<MediaItem> result = null;
        if (replyComments.containsKey(Long.valueOf(idol.computeId())))
        {
            result = replyComments.get(Long.valueOf(idol.computeId()));
        } else
        {
            result = new PagedList<MediaItem>();
        }
        return result;
    }

    public final void requestReplies(IdolInfo idol, boolean read, ApiConfig callback)
    {
        PagedList<MediaItem> comments = null;
        if (!replyComments.containsKey(Long.valueOf(idol.computeId())))
        {
            comments = new PagedList<MediaItem>();
            replyComments.put(idol.computeId(), comments);
        } else
        {
            comments = replyComments.get(Long.valueOf(idol.computeId()));
        }
        // The list is stored under computeId but the request is sent with getZmObjectId, so
        // getReplies finds it through the same computeId.
        new MultimediaListProtocol(appContext, read, comments, callback).loadByIdol(idol.getZmObjectId());
    }

    public final void requestCommentsByTarget(ZmObject target, boolean read, ApiConfig callback)
    {
        long targetId;
        if (target.getTarget() == null)
        {
            targetId = target.getTargetId();
        } else
        {
            targetId = target.getTarget().getId();
        }

        PagedList<MediaItem> comments = null;
        if (!targetComments.containsKey(Long.valueOf(targetId)))
        {
            comments = new PagedList<MediaItem>();
            targetComments.put(targetId, comments);
        } else
        {
            comments = targetComments.get(Long.valueOf(targetId));
        }

        // The derived target id is both the map key and the value passed to loadByKind.
        new ChannelListByKindProtocol(appContext, read, comments, callback).loadByKind(targetId);
    }

    /**
     * The maps are null afterwards and the instance is dropped, so the next getInstance builds a
     * new one.
     */
    public final void release()
    {
        // clearCaches runs first, so the lists are emptied before the maps are nulled.
        clearCaches();
        pendingComments = null;
        replyComments = null;
        weddingComments = null;
        targetComments = null;
        instance = null;
        System.gc();
    }

    /**
     * The null checks let this run on an instance whose maps release has already nulled, without
     * throwing.
     */
    public final void clearCaches()
    {
        if (pendingComments != null)
            pendingComments.clear();
        if (replyComments != null)
            replyComments.clear();
        if (weddingComments != null)
            weddingComments.clear();
        if (targetComments != null)
            targetComments.clear();
    }
}
