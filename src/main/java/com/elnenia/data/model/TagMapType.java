/*
 * Keeps Map<String, Long> as a runtime type so Gson can deserialize into it.
 */
package com.elnenia.data.model;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class TagMapType extends TypeToken<Map<String,Long>> {}
