/*
 * Supplies Gson with the generic type Map<String, Integer> for KindCounts.fromJson.
 */
package com.elnenia.data.model;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class KindCountsTypeToken extends TypeToken<Map<String, Integer>> {
}
