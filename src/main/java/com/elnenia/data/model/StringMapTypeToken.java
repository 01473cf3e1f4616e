/*
 * Supplies Gson with the generic type Map<String, String> for parsing.
 */
package com.elnenia.data.model;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class StringMapTypeToken extends TypeToken<Map<String, String>> {
}
