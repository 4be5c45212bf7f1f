/*
 * Parses "#RRGGBB" or "#AARRGGBB" strings to color ints, giving null for other lengths or a
 * missing "#", and logging and giving null when parsing throws.
 */
package com.calleria.utils

import logging.ErrorLogger

import android.graphics.Color

object ColorParser {

    fun parseHexColor(colorHex: String): Int? {
        if (!colorHex.startsWith("#")) return null
        if (colorHex.length != 9 && colorHex.length != 7) return null
        return try {
            Color.parseColor(colorHex)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            null
        }
    }
}
