/*
 * Keeps a three-level category tree in memory behind a lazily created singleton and mirrors it in
 * three database tables. getInstance loads the roots in ascending order from the root table, then
 * each root's level-two list and each level-two entry's level-three list. It puts a synthetic
 * entry with id -1 at the front of every child list, with the owning node as its parent.
 * replaceCategories rebuilds both memory and tables from a server tree, and the getters read the
 * maps. requestCategories fetches a subtree into a separate list.
 */
package com.elnenia.data.cache;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.SyncSpacekindDictProtocol;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.SpaceKind;
import com.elnenia.db.controller.SpaceMainTypeDao;
import com.elnenia.db.controller.SpaceRootTypeDao;
import com.elnenia.db.controller.SpaceSubTypeDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public final class CategoryCache extends BaseStore
{
    private static CategoryCache instance = null;

    /**
     * Maps each root's computed id to its level-two list, which holds the synthetic id -1 entry at
     * index 0.
     */
    private TreeMap<Long, ArrayList<SpaceKind>> levelTwo;
    private SpaceMainTypeDao levelTwoTable;
    /**
     * Maps each level-two computed id to its level-three list. Entries whose computed id is -1
     * share the single key -1, so the last list put under that key replaces earlier ones.
     */
    private TreeMap<Long, ArrayList<SpaceKind>> levelThree;
    private SpaceSubTypeDao levelThreeTable;
    /**
     * One list reused by every requestCategories call and emptied before each request.
     */
    private PagedList<SpaceKind> fetchedCategories;
    private PagedList<SpaceKind> rootCategories;
    private SpaceRootTypeDao rootTable;

    private CategoryCache(Context context)
    {
        levelTwo = new TreeMap<Long, ArrayList<SpaceKind>>();
        levelThree = new TreeMap<Long, ArrayList<SpaceKind>>();

        rootTable = new SpaceRootTypeDao(appContext);
        levelTwoTable = new SpaceMainTypeDao(appContext);
        levelThreeTable = new SpaceSubTypeDao(appContext);
        fetchedCategories = new PagedList<SpaceKind>();
    }

    /**
     * The first call loads both child levels from the tables, so it runs database queries. Later
     * calls return the same object until release drops it.
     */
    public static CategoryCache getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new CategoryCache(context);
            instance.rootCategories = new PagedList<SpaceKind>(instance.rootTable.queryAllAsc(), instance.rootTable);
            // every child list starts with an "all" entry (id -1) pointing at its parent
            for (SpaceKind root: instance.rootCategories.getItems())
            {
                long kindId = root.computeId();
                SpaceKind all = new SpaceKind();
                all.setId(-1);
                all.setName("\u5168\u90E8");
                all.setParentId(kindId);
                ArrayList<SpaceKind> children = instance.levelTwoTable.queryByParent(kindId);
                children.add(0, all);
                instance.levelTwo.put(kindId, children);
            }

            // This walks every level-two entry, including each root's synthetic entry, so every
            // list in levelTwo gets a key in levelThree.
            for (long rootId : instance.levelTwo.keySet())
            {
                for (SpaceKind level2 : instance.levelTwo.get(rootId))
                {
                    long kindId = level2.computeId();
                    SpaceKind all = new SpaceKind();
                    all.setId(-1);
                    all.setName("\u5168\u90E8");
                    all.setParentId(kindId);
                    ArrayList<SpaceKind> children = new ArrayList<SpaceKind>();
                    // An entry whose computed id is -1 gets no query, only a list holding the
                    // synthetic entry. Any other entry gets its table children with the synthetic
                    // entry prepended.
                    if (kindId != -1)
                    {
                        children = instance.levelThreeTable.queryByParent(kindId);
                        children.add(0, all);
                    } else
                    {
                        children.add(all);
                    }
                    instance.levelThree.put(kindId, children);
                }
            }
        }
        return instance;
    }

    /**
     * The maps are null after this and the instance is dropped, so the next getInstance builds
     * and loads a new one.
     */
    public final void release()
    {
        if (rootCategories != null)
        {
            rootCategories.clear();
        }
        if (levelTwo != null)
        {
            levelTwo.clear();
        }
        if (levelThree != null)
        {
            levelThree.clear();
        }
        if (fetchedCategories != null)
        {
            fetchedCategories.clear();
        }
        rootCategories = null;
        levelTwo = null;
        levelThree = null;
        fetchedCategories = null;
        instance = null;
        System.gc();
    }

    /**
     * Returns null for a root id that was never loaded. Otherwise it returns the stored list
     * itself, with the synthetic entry at index 0.
     */
    public final ArrayList<SpaceKind> getLevelTwo(long rootId)
    {
        return levelTwo.get(rootId);
    }

    public final ArrayList<SpaceKind> getLevelThree(long parentId)
    {
        return levelThree.get(parentId);
    }

    /**
     * Scans only the level-two list stored under rootId, checking each entry before its level-three
     * children. The first match on computed id wins, and null means no match. A missing rootId key
     * or missing level-three list throws NullPointerException.
     */
    public final String getCategoryName(long rootId, long kindId)
    {
        Iterator<SpaceKind> iterator = levelTwo.get(Long.valueOf(rootId)).iterator();
        do
        {
            if (!iterator.hasNext())
                break;
            SpaceKind level2 = (SpaceKind)iterator.next();
            if (level2.computeId() == kindId)
                return level2.getName();
            // Level-three lists are looked up under the level-two computed id, which is the same
            // key used when the maps were built.
            Iterator<SpaceKind> iterator1 = levelThree.get(level2.computeId()).iterator();
            while (iterator1.hasNext()) 
            {
                SpaceKind level3 = (SpaceKind)iterator1.next();
                if (level3.computeId() == kindId)
                    return level3.getName();
            }
        } while (true);
        return null;
    }

    public final void replaceCategories(ArrayList<SpaceKind> kinds)
    {
        // An empty list, or one whose first element is null, leaves memory and tables untouched.
        if (kinds.isEmpty() || kinds.get(0) == null)
            return;
        // Memory and all three tables are emptied before anything new is written.
        rootCategories.clear();
        rootTable.clearAll();
        levelTwo.clear();
        levelTwoTable.clearAll();
        levelThree.clear();
        levelThreeTable.clearAll();

        for (SpaceKind kind : kinds)
        {
            rootCategories.upsert(kind);
        }
        rootTable.insertAll(rootCategories.getItems());
        for (SpaceKind root: rootCategories.getItems())
        {
            ArrayList<SpaceKind> children = root.getSubKinds();
            long kindId = root.computeId();
            levelTwo.put(kindId, children);
            // The table insert runs before the synthetic entry is prepended, so stored rows never
            // include it but the in-memory list does. The map holds the same list object, so it
            // sees the prepended entry.
            levelTwoTable.insertAll(children);

            SpaceKind all = new SpaceKind();
            all.setId(-1);
            all.setName("\u5168\u90E8");
            all.setParentId(kindId);
            children.add(0, all);
            // The synthetic entry added just above is visited here too, so it also gets a
            // level-three key.
            for (SpaceKind level2 : children)
            {
                ArrayList<SpaceKind> grandChildren = level2.getSubKinds();
                long id = level2.computeId();
                levelThree.put(id, grandChildren);
                levelThreeTable.insertAll(grandChildren);

                SpaceKind childAll = new SpaceKind();
                childAll.setId(-1);
                childAll.setName("\u5168\u90E8");
                childAll.setParentId(id);
                // The level-three list under key -1 gets the synthetic entry appended. Every other
                // list gets it at index 0.
                if (id == -1)
                {
                    grandChildren.add(childAll);
                } else
                {
                    grandChildren.add(0, childAll);
                }
            }

        }
    }

    public final void requestCategories(long kindId, ApiConfig callback)
    {
        // The list is emptied first, then handed to the protocol together with the caller's
        // callback and the requested kind id.
        fetchedCategories.clear();
        new SyncSpacekindDictProtocol(appContext, true, fetchedCategories, callback).loadKindTree(kindId);
    }
}
