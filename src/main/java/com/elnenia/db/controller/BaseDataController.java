package com.elnenia.db.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.elnenia.base.task.TaskExecutor;
import com.elnenia.data.model.ZmEntity;
import com.elnenia.db.provider.ProviderTable;
import com.elnenia.db.util.DatabaseUtil;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 本地个人相关数据库操作，包括收藏夹，查询历史，收藏夹通讯录等。
 *
 * @param <T> the generic type
 */
public abstract class BaseDataController<T extends ZmEntity> {
    /**
     * Static, so every controller subclass queues its DataTasks on this one shared executor.
     */
    public static TaskExecutor executor = new TaskExecutor(5);
    /**
     * The unflushed.
     */
    protected ArrayList<T> pending = null;// 待刷数据
    protected long pendingId = -1L;
    /** The context. */
    protected Context context = null;
    /** The handler. */
    protected Handler handler;
    /** The provider. */
    protected ProviderTable provider;

    /**
     * Instantiates a new base data controller.
     *
     * @param context the context
     */
    public BaseDataController(Context context) {
        super();
        this.context = context;
        pending = new ArrayList<T>();
        // Runs on the main looper, so the pending swap for message 0 happens on the UI thread.
        handler = new FlushHandler(this, Looper.getMainLooper());
    }

    /**
     * Gets the version.
     *
     * @return always 0
     */
    public static int getVersion() {
        return 0;
    }

    /**
     * Gets the 数据库表。<br>
     *
     * @return the provider
     */
    public final ProviderTable getProvider() {
        return provider;
    }

    /**
     * Gets the columns(database).
     *
     * @return the columns
     */
    public abstract String[] getColumns();

    /**
     * Read item.
     *
     * @param cursor the cursor
     * @return the t
     */
    public abstract T readItem(Cursor cursor);

    /**
     * Builds the values.
     *
     * @param t the t
     * @return the content values
     */
    public abstract ContentValues buildValues(T t);

    /**
     * Puts the base values.
     *
     * @param t the t
     * @return the content values
     */
    public static ContentValues putBaseValues(ZmEntity t) {
        ContentValues values = new ContentValues();
        // Every row is keyed by computeId() in the "id" column, and all tasks look rows up by this
        // same value.
        values.put("id", t.computeId());
        return values;
    }

    /**
     * Gets the values.
     *
     * @param item the item
     * @return the values
     */
    public final ContentValues getValues(T item) {
        return buildValues(item);
    }

    /**
     * Creates the task.
     *
     * @param type         the type: 1 save, 2 insert, 3 update, 4 delete, 5 delete all
     * @param dataListener the data listener
     * @return the async task, or null for an unknown type
     */
    public final AsyncTask<Object, Void, Void> createTask(int type,
                                                          DataTask dataListener) {
        // Returns null for any type other than 1 to 5. DataTask.run calls execute on the result
        // directly, so only these codes may be queued.
        AsyncTask<Object, Void, Void> task = null;
        switch (type) {
            case 1:
                task = new SaveTask(this, dataListener);
                break;
            case 2:
                task = new InsertTask(this, dataListener);
                break;
            case 3:
                task = new UpdateTask(this, dataListener);
                break;
            case 4:
                task = new DeleteTask(this, dataListener);
                break;
            case 5:
                task = new DeleteAllTask(this, dataListener);
                break;
        }
        return task;
    }

    /**
     * Deletes the row with the given id.
     *
     * @param id      the id
     * @return true, if the delete did not fail
     */
    public final boolean existsById(long id) {
        int result = 0;
        // Shares the class-wide lock with the write tasks, so this delete never interleaves with
        // them.
        synchronized (BaseDataController.class) {
            result = DatabaseUtil.delete(context, provider.getContentUri(),
                "id = ?", new String[]{String.valueOf(id)});
        }
        // Any non-negative count is a success, including zero rows deleted.
        return result >= 0 ? true : false;
    }

    /**
     * Query all to a map.
     *
     * @return the tree map
     */
    public final TreeMap<Long, T> queryAllMap() {
        // Keyed by computeId(), so rows with the same id keep only the last one read. Null items
        // from readItem are skipped.
        TreeMap<Long, T> list = new TreeMap<Long, T>();
        T bundlingSpace = null;
        Cursor cursor = DatabaseUtil.query(context,
            provider.getContentUri(), getColumns(), null, null,
            null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                bundlingSpace = readItem(cursor);
                if (bundlingSpace != null) {
                    list.put(bundlingSpace.computeId(), bundlingSpace);
                }
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Query all asc.
     *
     * @return the array list
     */
    public final ArrayList<T> queryAllAsc() {
        return querySorted("id ASC");
    }

    /**
     * Query all desc.
     *
     * @return the array list
     */
    public final ArrayList<T> queryAllDesc() {
        return querySorted("id DESC");
    }

    /**
     * The order is passed through as the sort clause, for example "id ASC". A null cursor yields
     * an empty list.
     */
    private ArrayList<T> querySorted(String order) {
        ArrayList<T> list = new ArrayList<T>();
        T bundlingSpace = null;
        String[] columns = getColumns();
        Cursor cursor = DatabaseUtil.query(context,
            provider.getContentUri(), columns, null, null, order);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                bundlingSpace = readItem(cursor);
                if (bundlingSpace != null) {
                    list.add(bundlingSpace);
                }
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Returns rows whose pid column equals pid, sorted by id ascending. The list is empty when
     * nothing matches or no cursor comes back.
     */
    public final ArrayList<T> queryByParent(long pid) {
        ArrayList<T> list = new ArrayList<T>();
        T bundlingSpace = null;
        String[] columns = getColumns();
        Cursor cursor = DatabaseUtil.query(context,
            provider.getContentUri(), columns,
            "pid=?",
            new String[]{String.valueOf(pid)}, "id ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                bundlingSpace = readItem(cursor);
                if (bundlingSpace != null) {
                    list.add(bundlingSpace);
                }
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Deletes all rows.
     */
    public final void clearAll() {
        // Queued as type 5, which is DeleteAllTask, with no data.
        executor.enqueue(new DataTask(this, null, 5));
    }

    /**
     * Insert all.
     *
     * @param objs the items.
     */
    public final void insertAll(ArrayList<T> objs) {
        // Copies the caller's list, so later changes to it do not reach the queued task.
        ArrayList<T> list = new ArrayList<T>();
        list.addAll(objs);
        executor.enqueue(new DataTask(this, list, 2));
    }

    /**
     * Update all.
     *
     * @param objs the objs
     */
    public final void updateAll(ArrayList<T> objs) {
        ArrayList<T> list = new ArrayList<T>();
        list.addAll(objs);
        // Type 3 runs UpdateTask, which inserts items with no matching row and updates the rest.
        executor.enqueue(new DataTask(this, list, 3));
    }

}
