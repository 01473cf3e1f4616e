/*
 * Reads and replaces rows of a region table reached through a CityNewTable content URI. The three
 * readers share one projection and map each cursor row into a City in the same column order. They
 * pick rows by the low four bits of id (2, 3 or 4), and the last two also filter by parent id.
 * saveCities deletes first and then inserts one row per City.
 */
package com.elnenia.db.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.elnenia.data.model.City;
import com.elnenia.db.provider.CityNewTable;
import com.elnenia.db.util.DatabaseUtil;

import java.util.ArrayList;

/**
 * 城市管理器。<br/>
 * <p>
 */
public final class CityController {
    private Uri uri;
    private Context context;
    /**
     * This order fixes the cursor indexes 0 to 5 used by every reader, so reordering it means
     * changing all three mappings.
     */
    private String[] columns = {"id", "cityName",
        "pyName", "pid", "isOpen",
        "postcode"};
    private CityNewTable provider;

    /**
     * Instantiates a new cities manager.
     *
     * @param context the context
     */
    public CityController(Context context) {
        super();
        this.context = context;
        this.provider = new CityNewTable();
        uri = provider.getContentUri();
    }

    /**
     * Gets the provinces.
     *
     * @return the provinces
     */
    public final ArrayList<City> getProvinces() {
        City city = null;
        ArrayList<City> list = new ArrayList<City>();
        // Matches ids whose low four bits equal 2: id 18 (binary 10010) gives 18 & 15 = 2 and
        // matches, while id 19 gives 3 and does not.
        String selection = "(id & 15 = 2) ";
        Cursor cursor = DatabaseUtil.query(context, uri, columns, selection,
            null, null);
        if (null != cursor) {
            while (cursor.moveToNext()) {
                city = new City();
                city.setId(cursor.getLong(0));
                city.setName(cursor.getString(1));
                city.setPyName(cursor.getString(2));
                city.setPid(cursor.getLong(3));
                // isOpen is stored as an integer; only 1 reads as true, and any other value reads
                // as false.
                city.setOpen(cursor.getInt(4) == 1 ? true : false);
                city.setPostcode(cursor.getInt(5));
                list.add(city);
            }
            // The cursor is closed after the loop; a null cursor yields an empty list, never null.
            cursor.close();
        }
        return list;
    }

    /**
     * Gets the cities.
     *
     * @param pid the pid
     * @return the cities
     */
    public final ArrayList<City> getCities(long pid) {
        City city = null;
        ArrayList<City> list = new ArrayList<City>();
        // pid is a long concatenated straight into the SQL, so for pid 7 the selection becomes (id
        // & 15 = 3) AND pid = 7.
        String selection = "(id & 15 = 3) AND pid = "
            + pid;
        Cursor cursor = DatabaseUtil.query(context, provider.getContentUri(),
            columns, selection, null, null);
        if (null != cursor) {
            while (cursor.moveToNext()) {
                city = new City();
                city.setId(cursor.getLong(0));
                city.setName(cursor.getString(1));
                city.setPyName(cursor.getString(2));
                city.setPid(cursor.getLong(3));
                city.setOpen(cursor.getInt(4) == 1 ? true : false);
                city.setPostcode(cursor.getInt(5));
                list.add(city);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Gets the districts.
     *
     * @param pid the pid
     * @return the districts
     */
    public final ArrayList<City> getDistricts(long pid) {
        City city = null;
        ArrayList<City> list = new ArrayList<City>();
        // Same filter shape as getCities but for ids whose low four bits equal 4, e.g. id 20 gives
        // 20 & 15 = 4.
        String selection = "(id & 15 = 4"
            + ") AND pid = " + pid;
        Cursor cursor = DatabaseUtil.query(context, provider.getContentUri(),
            columns, selection, null, null);
        if (null != cursor) {
            while (cursor.moveToNext()) {
                city = new City();
                city.setId(cursor.getLong(0));
                city.setName(cursor.getString(1));
                city.setPyName(cursor.getString(2));
                city.setPid(cursor.getLong(3));
                city.setOpen(cursor.getInt(4) == 1 ? true : false);
                city.setPostcode(cursor.getInt(5));
                list.add(city);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Replaces every stored region with the given ones. pyName may not be null in the table, so
     * a missing one is stored as "".
     *
     * @param cities the regions
     */
    public final void saveCities(ArrayList<City> cities) {
        // Runs once before the loop with no selection, and each City then gets its own insert
        // call; an empty list therefore performs only the delete.
        DatabaseUtil.delete(context, uri, null, null);
        for (City city : cities) {
            ContentValues values = new ContentValues();
            values.put("id", city.getId());
            values.put("cityName", city.getName() == null ? "" : city.getName());
            values.put("pyName", city.getPyName() == null ? "" : city.getPyName());
            values.put("pid", city.getPid());
            // The open flag is written as 1 or 0, matching the == 1 check the readers use.
            values.put("isOpen", city.isOpen() ? 1 : 0);
            values.put("postcode", city.getPostcode());
            DatabaseUtil.insert(context, uri, values);
        }
    }
}
