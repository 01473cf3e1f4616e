/*
 * A tree of space categories in which each kind holds an id, a name, a parent id and its child
 * kinds. fromJson builds the tree recursively from nested subSpaceKindList arrays. The second
 * constructor copies the id, name and parent id from a ZmSpaceKind and starts with no children.
 */
package com.elnenia.data.model;

import java.util.ArrayList;

import com.elnenia.base.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 空间分类
 */
public final class SpaceKind extends ZmEntity {

    private long spaceKindId;
    private String name;
    private long parentId;
    /**
     * Never null after construction. getSubKinds hands out this same list, so adding to it changes
     * this kind's children.
     */
    private ArrayList<SpaceKind> subKinds;

    public SpaceKind() {
        spaceKindId = 0;
        name = "";
        parentId = 0;
        subKinds = new ArrayList<SpaceKind>();
    }

    public SpaceKind(ZmSpaceKind zmSpaceKind) {
        spaceKindId = zmSpaceKind.computeId();
        name = zmSpaceKind.getName();
        parentId = zmSpaceKind.getParentId();

        subKinds = new ArrayList<SpaceKind>();
    }

    @Override
    public final long computeId() {
        return spaceKindId;
    }

    public final void setId(long id) {
        this.spaceKindId = id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final long getParentId() {
        return parentId;
    }

    public final void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public final ArrayList<SpaceKind> getSubKinds() {
        return subKinds;
    }

    public static SpaceKind fromJson(JSONObject json) {
        SpaceKind spaceKind = new SpaceKind();
        try {
            // id is the only required key. When parentId or name is absent or null, it keeps the
            // default of 0 or "".
            spaceKind.spaceKindId = json.getLong("id");

            if (!json.isNull("parentId")) {
                spaceKind.parentId = json.getLong("parentId");
            }

            if (!json.isNull("name")) {
                spaceKind.name = json.getString("name");
            }

            if (!json.isNull("subSpaceKindList")) {

                JSONArray jsubKinds = json.getJSONArray("subSpaceKindList");
                SpaceKind subKind = null;

                int num = jsubKinds.length();
                for (int i = 0; i < num; i++) {

                    // A child whose own parse fails returns null and is skipped, so its siblings
                    // still load. An element that is not a JSON object makes getJSONObject throw
                    // here instead, and then this whole kind returns null.
                    subKind = SpaceKind.fromJson(jsubKinds.getJSONObject(i));
                    if (subKind != null) {
                        spaceKind.subKinds.add(subKind);
                    }

                }
            }
            return spaceKind;
        } catch (JSONException e) {
            Logger.getLogger("Spacekind").error(e.getMessage(), e);
            return null;
        }
    }

}
