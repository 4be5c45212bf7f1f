/*
 * Loads remote images with Coil. RemoteImage builds a crossfading request from the composition's
 * context and hands it to AsyncImage. preloadImage sends a request for the same URL through the
 * app-wide loader ahead of display.
 */
package com.albevo.uicompose.widgets

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.imageLoader
import coil.request.ImageRequest
import resources.Drawables

@Composable
fun RemoteImage(
    url: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    placeholder: Int? = Drawables.imagePlaceholder,
    colorFilter: ColorFilter? = null,
) {
    // The request is rebuilt on every recomposition because nothing remembers it; crossfade fades
    // the loaded image in over the placeholder.
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(url)
        .crossfade(true)
        .build()

    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = modifier,
        placeholder = placeholder?.let { painterResource(id = placeholder) },
        error = placeholder?.let { painterResource(id = placeholder) },
        alignment = alignment,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}

// Enqueues the image on the shared loader so it is cached before it is shown.
fun preloadImage(context: Context, url: String?) {
    // A null url skips the request entirely, so nothing is enqueued.
    url?.let {
        val imageLoader = context.imageLoader
        val request = ImageRequest.Builder(context)
        .data(url)
        .build()
        imageLoader.enqueue(request)
    }
}
