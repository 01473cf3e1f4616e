/*
 * Keeps an in-memory three-level region tree read from CityController: the province list, each
 * province's cities and each city's districts. The tree is built once when the singleton is
 * created and rebuilt by initRegions. getRegionName walks it upward from an id to produce a
 * dash-joined path. The child getters return lists with or without their leading placeholder
 * entry. clearRegions drops all state and the instance, so the next getInstance reads the database
 * again.
 */
package com.elnenia.data.cache;

import android.content.Context;
import android.text.TextUtils;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.SyncRegionDictProtocol;
import com.elnenia.data.model.City;
import com.elnenia.data.model.PagedList;
import com.elnenia.db.controller.CityController;
import com.elnenia.db.controller.ProviderBackedController;
import com.elnenia.db.controller.ProviderDataController;
import com.elnenia.db.controller.RegionDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.TreeMap;

public final class RegionService extends BaseStore {

	private static RegionService instance = null;

	/**
	 * Province list with the id -1 placeholder first; getRegionName resolves province names
	 * through getById on it.
	 */
	private PagedList<City> regionList;
	/**
	 * Province id to its cities, each list starting with an id -1 placeholder whose parent is that
	 * province.
	 */
	private TreeMap<Long, ArrayList<City>> childrenByParent;
	/**
	 * City id to its districts; key -1 holds only a single placeholder entry.
	 */
	private TreeMap<Long, ArrayList<City>> allByParent;
	/**
	 * List handed to SyncRegionDictProtocol by loadRegions and emptied before each load.
	 */
	private PagedList<City> selectedRegions;

	@SuppressWarnings("unused")
	private ProviderDataController cityDb;
	@SuppressWarnings("unused")
	private ProviderBackedController regionDbNavigator;
	@SuppressWarnings("unused")
	private RegionDao streetDb;
	private CityController regionDb;

	private RegionService(Context context) {
		childrenByParent = new TreeMap<Long, ArrayList<City>>();
		allByParent = new TreeMap<Long, ArrayList<City>>();
		regionDbNavigator = new ProviderBackedController(this.context);
		cityDb = new ProviderDataController(this.context);
		streetDb = new RegionDao(this.context);
		selectedRegions = new PagedList<City>();
	}

	/**
	 * Stores the city dictionary the server sent in tcCityNew and rebuilds the region lists from
	 * it.
	 */
	public final void initRegions(ArrayList<City> regions) {
		regionDb.saveCities(regions);
		childrenByParent.clear();
		allByParent.clear();
		buildRegions();
	}

	public static RegionService getInstance(Context context) {
		if (instance == null) {
			instance = new RegionService(context);
			// regionDb has to be assigned before buildRegions reads from it, because the
			// constructor does not set it.
			instance.regionDb = new CityController(instance.context);
			instance.buildRegions();
		}
		return instance;
	}

	/**
	 * Builds the province list (with "中国" first), each province's cities and each city's
	 * districts (each list with a "全部" entry) from tcCityNew.
	 */
	private void buildRegions() {
		ArrayList<City> children = regionDb.getProvinces();
		City model = new City();
		model.setId(-1);
		model.setName("中国");
		model.setParentId(-1);
		children.add(0, model);
		regionList = new PagedList<City>(children);
		// The loop includes the id -1 province, so childrenByParent also gets key -1, holding
		// getCities(-1) after its placeholder.
		for (City child : regionList.getItems()) {
			long id = child.getId();
			City nationModel = new City();
			nationModel.setId(-1);
			nationModel.setName("全部");
			nationModel.setParentId(id);
			
			ArrayList<City> subRegions = regionDb.getCities(id);
			subRegions.add(0, nationModel);
			childrenByParent.put(id, subRegions);
		}
		
		long parent;
		for (Long key : childrenByParent.keySet()) {
			// Every city is visited, placeholders included; each placeholder has id -1, so key -1
			// is written several times, each time with the same one-entry list.
			for (City region : childrenByParent.get(key)) {
				parent = region.getId();
				City allModel = new City();
				allModel.setId(-1);
				allModel.setName("全部");
				allModel.setParentId(parent);

				// Placeholders get no database lookup; real cities get their districts with the
				// placeholder put in front.
				ArrayList<City> districts = parent == -1 ? new ArrayList<City>() : regionDb.getDistricts(parent);
				if (parent == -1) {
					districts.add(allModel);
				} else {
					districts.add(0, allModel);
				}
				allByParent.put(parent, districts);
			}
		}
	}

	public final ArrayList<City> getRegions() {
		return regionList.getItems();
	}

	/**
	 * With includeEmpty the stored list itself is returned, so caller changes alter the cache, and
	 * an unknown key yields null. Otherwise a copy without the leading placeholder is made: [全部,
	 * A, B] gives size 2 and subList(1, 3) = [A, B], a placeholder-only list gives an empty list,
	 * and an unknown key throws NullPointerException.
	 */
	public final ArrayList<City> getChildRegions(long key, boolean includeEmpty) {
		ArrayList<City> children;
		if (includeEmpty) {
			children = (ArrayList<City>) childrenByParent.get(key);
		} else {
			children = (ArrayList<City>) childrenByParent.get(key);
			int size = children.size() - 1;
			children = size <= 0 ? new ArrayList<City>() : new ArrayList<City>(
					children.subList(1, size + 1));
		}
		return children;
	}

	/**
	 * Same rules as getChildRegions, applied to the city-to-districts map.
	 */
	public final ArrayList<City> getAllChildRegions(long key, boolean includeEmpty) {
		ArrayList<City> children;
		if (includeEmpty) {
			children = (ArrayList<City>) allByParent.get(key);
		} else {
			children = (ArrayList<City>) allByParent.get(key);
			int size = children.size() - 1;
			children = size <= 0 ? new ArrayList<City>() : new ArrayList<City>(
					children.subList(1, size + 1));
		}
		return children;
	}

	/**
	 * Builds a province-city-district path from any id. Example with district 101 in city 10 in
	 * province 1: the first pass finds 101 and sets gid = 10, the second finds city 10 and sets
	 * ppid = 1, and regionList supplies province 1, giving all three names. For a city id the
	 * first pass finds nothing, so pid falls back to the id itself; for a province id only the
	 * last lookup matches.
	 */
	public final String getRegionName(long id) {
		long gid = 0;
		String regionName = "";
		for (Iterator<ArrayList<City>> i = allByParent.values().iterator(); i
				.hasNext();) {
			// break leaves only the inner loop, so a match in a later list overwrites an earlier
			// one.
			for (City model : i.next()) {
				if (model.getId() == id) {
					regionName = model.getName();
					gid = model.getParentId();
					break;
				}
			}
		}

		long pid = gid > 0 ? gid : id;

		long ppid = 0;
		String pregionName = "";
		for (Iterator<ArrayList<City>> i = childrenByParent.values().iterator(); i
				.hasNext();) {
			for (City model : i.next()) {
				if (model.getId() == pid) {
					pregionName = model.getName();
					ppid = model.getParentId();
					break;
				}
			}
		}

		long ppppid = ppid > 0 ? ppid : id;
		String ppregionName = regionList != null && regionList.getById(ppppid) != null
				? regionList.getById(ppppid).getName()
				: "";
		String location = "";
		// The LinkedHashSet keeps level order and drops a name repeated at two levels; empty names
		// are skipped when joining with '-'.
		LinkedHashSet<String> list = new LinkedHashSet<String>();
		list.add(ppregionName);
		list.add(pregionName);
		list.add(regionName);
		for (String regionPart : list) {
			if (!TextUtils.isEmpty(regionPart)) {
				if (TextUtils.isEmpty(location)) {
					location += regionPart;
				} else {
					location += "-" + regionPart;
				}
			}
		}
		return location;
	}

	public final void loadRegions(long region, ApiConfig callback) {
		// Empties the shared list so it starts without the previous region's entries.
		selectedRegions.clear();
		new SyncRegionDictProtocol(context, true,
				selectedRegions, callback).setCityId(region);
	}

	/**
	 * Also nulls the instance: references kept to this object afterwards see null maps, while
	 * getInstance builds and loads a fresh service.
	 */
	public final void clearRegions() {

		if (regionList != null) {
			regionList.clear();
		}
		if (childrenByParent != null) {
			childrenByParent.clear();
		}
		if (allByParent != null) {
			allByParent.clear();
		}
		if (selectedRegions != null) {
			selectedRegions.clear();
		}
		regionList = null;
		childrenByParent = null;
		allByParent = null;
		selectedRegions = null;
		instance = null;
		System.gc();
	}
}
