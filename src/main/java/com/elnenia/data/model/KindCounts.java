/*
 * Keeps a count for each integer kind and builds one from a JSON object of string keys.
 * RatingCategories turns each key into a kind id, and parsing uses one Gson shared by the class
 * and the type from KindCountsTypeToken.
 */
package com.elnenia.data.model;

import com.google.gson.Gson;
import com.elnenia.base.lookup.RatingCategories;

import lombok.Setter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class KindCounts extends ZmEntity {

	/** ID */
	private long countsId = 0;

	/** 时间 */
	@Setter
	private long time;

	/** 数量列表 */
	private Map<Integer, Integer> counts = new HashMap<Integer, Integer>();

	private static Gson gson;
	static {
		if (null == gson) {
			gson = new Gson();
		}
	}

	@Override
	public long computeId() {
		return countsId;
	}

	public void putCount(int kind, int count) {
		counts.put(kind, count);
	}

	/**
	 * A kind that was never stored reads as 0, so an absent count and a zero count look the same.
	 */
	public int getCount(int kind) {
		if (counts.containsKey(kind))
			return counts.get(kind);
		else
			return 0;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (Integer kind : counts.keySet()) {
			// Kind 2 with count 5 gives kind_2:5, with a trailing comma. HashMap order is
			// unspecified, and an empty map gives an empty string.
			sb.append("kind_" + kind + ":" + String.valueOf(counts.get(kind)) + ",");
		}
		return sb.toString();
	}

	public static KindCounts fromJson(String jsonKindCounts) {
		KindCounts kindCounts = new KindCounts();
		Type stringMapType = new KindCountsTypeToken().getType();

		Map<String, Integer> counts = gson.fromJson(jsonKindCounts, stringMapType);
		// Null input, empty input or an empty object yields a KindCounts with no counts.
		if (null == counts || counts.isEmpty()) {
			return kindCounts;
		}
		for (String key : counts.keySet()) {
			// If two keys map to the same category id, only the count put last is kept.
			kindCounts.putCount(RatingCategories.getCategoryId(key), counts.get(key));
		}
		return kindCounts;
	}
}
