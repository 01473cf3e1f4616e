/*
 * Holds per-id paged lists of photo, video and wedding comments behind a lazily created singleton.
 * clearCaches empties the three maps. release does the same, then nulls them and drops the
 * instance.
 */
package com.elnenia.data.cache;

import android.content.Context;

import com.elnenia.data.model.MediaItem;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.WeddingComment;

import java.util.TreeMap;

public final class CommentCache extends BaseStore
{
    private static CommentCache instance = null;

    /**
     * The three maps are keyed by a long id and hold one paged list per key.
     */
    private TreeMap<Long, PagedList<MediaItem>> photoComments;
    private TreeMap<Long, PagedList<MediaItem>> videoComments;
    private TreeMap<Long, PagedList<WeddingComment>> weddingComments;

    private CommentCache(Context context)
    {
        photoComments = new TreeMap<Long, PagedList<MediaItem>>();
        videoComments = new TreeMap<Long, PagedList<MediaItem>>();
        weddingComments = new TreeMap<Long, PagedList<WeddingComment>>();
    }

    public static CommentCache getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new CommentCache(context);
        }
        return instance;
    }

    /**
     * The maps are cleared and then nulled, and the instance is dropped, so the next getInstance
     * builds a new one.
     */
    public final void release()
    {
        clearCaches();
        photoComments = null;
        videoComments = null;
        weddingComments = null;
        instance = null;
        System.gc();
    }

    /**
     * The null checks let this run on an instance whose maps release has already nulled, without
     * throwing.
     */
    public final void clearCaches()
    {
        if (photoComments != null)
            photoComments.clear();
        if (videoComments != null)
            videoComments.clear();
        if (weddingComments != null)
            weddingComments.clear();
    }
}
