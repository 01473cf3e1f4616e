/*
 * Holds a list of entities loaded page by page, kept in display order, plus a TreeMap index from
 * computeId to item. appendPage adds each fetched page, moves page forward after a full page and
 * sets reachedEnd after a short one. prepend and upsert change single items. After prepend, upsert
 * and appendPage, the whole list is passed to the optional BaseDataController through insertAll.
 */
package com.elnenia.data.model;

import com.elnenia.db.controller.BaseDataController;

import lombok.Getter;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 
 * 封装具有分页性质的列表数据。
 * 
 */
public final class PagedList<T extends ZmEntity> {

    private ArrayList<T> items;
    private TreeMap<Long, T> itemsById;
    private boolean reachedEnd = false;
    private long cursor = 0L;
    /** 指明下一页的起始加载位置 */
    @Getter
    private int page = 1;
    @Getter
    private int pageSize = 20;
    private boolean loadedAny = false;

    private int sortOrder = 0;

    private BaseDataController<T> listener;

    /**
     * A non-null list is used as given and indexed into the given map. With a null list, a new
     * empty list is made and the map is kept as passed, so PagedList(TreeMap) starts with no
     * ordered items.
     */
    private PagedList(ArrayList<T> items, TreeMap<Long, T> itemsById) {
        this.itemsById = itemsById;
        if (items != null) {
            this.items = items;
            for (T item : items) {
                this.itemsById.put(item.computeId(), item);
            }
        } else {
            this.items = new ArrayList<T>();
        }
    }

    public PagedList() {
        this.items = new ArrayList<T>();
        this.itemsById = new TreeMap<Long, T>();
    }

    public PagedList(TreeMap<Long, T> items) {
        this(null, items);
    }

    public PagedList(ArrayList<T> items) {
        this(items, new TreeMap<Long, T>());
    }

    public PagedList(ArrayList<T> items, BaseDataController<T> listener) {
        this(items);
        this.listener = listener;
    }

    public void setOrderFromFirst(int sort) {
        sortOrder = sort;
    }

    public TreeMap<Long, T> getItemsById() {
        return itemsById;
    }

    public boolean isEmpty() {
        return this.items == null || this.items.isEmpty();
    }

    public void clear() {
        this.page = 1;
        this.items.clear();
        this.itemsById.clear();
    }

    public boolean isReachedEnd() {
        return reachedEnd;
    }

    public void setReachedEnd(boolean reachedEnd) {
        this.reachedEnd = reachedEnd;
    }

    /**
     * sortOrder 0 takes getId of the last item and 1 takes getId of the first. An empty list, or
     * any other sortOrder, gives -1.
     */
    public long getCursor() {
        long cur = -1;
        if (items.size() != 0) {
            if (this.sortOrder == 0) {
                cur = items.get(items.size() - 1).getId();
            } else if (this.sortOrder == 1) {
                cur = items.get(0).getId();
            }
        }
        return cur;

    }

    public T getById(long id) {
        return itemsById.get(id);
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public void prepend(int position, T item) {
        // Any older item with the same id is found through the index and removed by equals, so the
        // new item appears only once, at the head.
        if (itemsById.get(item.computeId()) != null
                && items.contains(itemsById.get(item.computeId()))) {
            items.remove(itemsById.get(item.computeId()));
        }
        this.items.add(0, item);
        this.itemsById.put(item.computeId(), item);
        if (listener != null) {
            listener.insertAll(items);
        }
    }

    public void upsertAll(ArrayList<T> items) {
        for (T item : items) {
            upsert(item);
        }
    }

    /**
     * If the item's id is indexed and that item is in the list, the new item replaces it in place:
     * id 9 at index 2 stays at index 2. Otherwise the item is appended.
     */
    public void upsert(T item) {

        int ips = -1;
        if (itemsById.get(item.computeId()) != null) {
            ips = items.indexOf(itemsById.get(item.computeId()));
        }
        if (ips >= 0) {
            this.items.set(ips, item);
        } else {
            this.items.add(item);
        }

        this.itemsById.put(item.computeId(), item);
        if (listener != null) {
            listener.insertAll(items);
        }
    }

    public void appendPage(ArrayList<T> items, ArrayList<Long> hottestIds) {

        if (items != null) {
            // A page of at least pageSize (20) items moves page forward, say from 1 to 2. A
            // shorter page, such as 7 items, marks the end and leaves page unchanged.
            if (items.size() >= pageSize) {
                // 取满一页，页码后移
                this.page++;
            } else {
                // 我们得到了少于请求的项，所以我们已经位于该流的最后。
                this.reachedEnd = true;
            }

            if (items.size() == 0) {
                this.reachedEnd = true;
            }

            this.loadedAny = items.size() > 0 ? true : false;

            // 有可能我们拿到的是重复的数据，所以在這裡進行去重操作
            for (T item : items) {
                // Each incoming id removes at most one held item with that id, searched from the
                // end, so a re-fetched item moves to the end of the list.
                long id = item.computeId();
                for (int i = this.items.size() - 1; i >= 0; i--) {
                    if (this.items.get(i).computeId() == id) {
                        this.items.remove(i);
                        break;
                    }
                }
            }

            this.items.addAll(items);
            for (T item : items) {
                itemsById.put(item.computeId(), item);
            }

        } else {
            this.reachedEnd = true;
        }
        if (listener != null) {
            listener.insertAll(this.items);
        }
    }

    public void removeById(long id) {
        // Nothing is removed when there is no listener or when the listener does not report the id
        // as existing.
        if (listener != null && listener.existsById(id)) {
            this.removeLocal(id);
        }
    }

    public void removeLocal(long id) {
        for (T item : items) {
            if (item.computeId() == id) {
                this.loadedAny = true;
                // The break is needed because continuing a for-each after removing from the
                // ArrayList throws ConcurrentModificationException. Only items changes; itemsById
                // keeps the entry.
                this.items.remove(item);
                break;
            }
        }
    }
}
