/*
 * Captures the nullable Map<String, String> type so Gson can deserialize option JSON.
 */
package com.ralratec.cfleda.ui.exercise

import com.google.gson.reflect.TypeToken

internal class StringMapTypeToken : TypeToken<Map<String, String>?>()
