package com.ralratec.cfleda.utils

import android.graphics.Bitmap

/**
 * Hands a bitmap from one screen to the next, by key.
 */
class BitmapCache private constructor() {
    private val bitmaps = HashMap<String, Bitmap>()

    fun put(key: String, bitmap: Bitmap) {
        bitmaps[key] = bitmap
    }

    fun getBitmap(key: String): Bitmap? = bitmaps[key]

    companion object {
        private val instance = BitmapCache()

        fun getInstance() = instance
    }
}
