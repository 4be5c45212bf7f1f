/*
 * Shrinks a bitmap to about a target pixel count while keeping its aspect ratio; bitmaps at or
 * below the target come back unchanged.
 */
package com.calleria.utils

import android.graphics.Bitmap
import android.util.Log
import kotlin.math.roundToInt
import kotlin.math.sqrt

class ImageResizer {
    fun downscaleBitmap(bitmap: Bitmap, scaledSize: Int = SMALL_BITMAP_SCALE): Bitmap {
        val bitmapSize = bitmap.height * bitmap.width
        val factor = bitmapSize.toDouble() / scaledSize
        if (factor <= 1) {
            return bitmap
        }

        // Both sides shrink by the square root, so the area drops by factor. For example,
        // 1200x1200 is 1,440,000 pixels, giving factor 4, ratio 2 and a 600x600 result.
        val ratio = sqrt(factor)
        Log.d("imageResizer", "Ratio: $ratio")
        val scaledWidth: Int = (bitmap.width / ratio).roundToInt()
        val scaledHeight: Int = (bitmap.height / ratio).roundToInt()
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false)
    }

    companion object {
        private const val SMALL_BITMAP_SCALE = 600*600
    }
}
