package imagetransform

import android.graphics.Bitmap
import coil.size.Size

/**
 * Implementations turn a bitmap into another bitmap for a requested size.
 */
interface BitmapTransformation {

    /** A unique string that identifies this transformation. */
    val cacheKey: String

    /** Transform [input] for the given [size]. */
    suspend fun transform(input: Bitmap, size: Size): Bitmap
}
