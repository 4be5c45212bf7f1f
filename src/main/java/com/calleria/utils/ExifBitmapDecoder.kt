/*
 * Decodes an image from a content URI and turns it upright by its EXIF orientation tag. The URI is
 * opened twice, once to decode the pixels and once to give ExifInterface a fresh stream, because
 * the first one has been read.
 */
package com.calleria.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.exifinterface.media.ExifInterface

import com.bumptech.glide.load.resource.bitmap.TransformationUtils

object ExifBitmapDecoder {

    /**
     * Only the three plain rotations are applied; a missing tag (default 0), normal or mirrored
     * orientation returns the bitmap as it is.
     */
    private fun rotateByOrientation(bitmap: Bitmap, exif: ExifInterface) =
        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> TransformationUtils.rotateImage(bitmap, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> TransformationUtils.rotateImage(bitmap, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> TransformationUtils.rotateImage(bitmap, 270)
            else -> bitmap
        }

    /**
     * Null when the resolver gives no stream or decoding fails; when no second stream is given,
     * the bitmap is returned unrotated.
     */
    fun loadBitmap(context: Context, uri: Uri): Bitmap? {
        return context.contentResolver.openInputStream(uri)?.use { input ->
            val bitmap = BitmapFactory.decodeStream(input) ?: return null
            val exif = context.contentResolver.openInputStream(uri)?.use { ExifInterface(it) } ?: return bitmap
            rotateByOrientation(bitmap, exif)
        }
    }
}
