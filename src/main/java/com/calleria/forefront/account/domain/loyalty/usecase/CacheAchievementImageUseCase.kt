/*
 * Loads the image at a URL through Coil's shared image loader on the IO dispatcher, saves it as a
 * PNG in an "images" folder under the app cache directory, and returns a content Uri for that file
 * from FileProvider.
 */
package com.calleria.forefront.account.domain.loyalty.usecase

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import coil.Coil
import coil.request.ImageRequest
import androidx.core.graphics.drawable.toBitmap
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheAchievementImageUseCase(private val context: Context) {

    suspend operator fun invoke(url: String): Uri = withContext(Dispatchers.IO) {
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(url)
            .build()

        val result = imageLoader.execute(request)

        // mkdirs creates the folder on first use; its result is ignored because it returns false
        // when the folder already exists.
        val imagesDir = File(context.cacheDir, "images").apply { mkdirs() }
        // The name is fixed, so each call overwrites the previous image, and any Uri returned
        // earlier then points at the newest one.
        val imageFile = File(imagesDir, "achievement.png")

        // If loading fails or yields no drawable, nothing is written and no Uri is returned.
        val bitmap = result.drawable?.toBitmap()
            ?: throw IllegalStateException("Unable to load achievement image")
        if (bitmap != null) {
            FileOutputStream(imageFile).use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }

        return@withContext FileProvider.getUriForFile(
            context,
            "com.obnerel.albevo.fileprovider",
            imageFile
        )
    }

    companion object
}
