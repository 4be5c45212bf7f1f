/*
 * Adapts two optional callbacks to Glide's drawable request listener, passing the loaded drawable
 * on success and a bare signal on failure.
 */
package com.calleria.merchantPage.presentation.global

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class SimpleGlideRequestListener(
    private val onResourceReady: (Drawable) -> Unit = {},
    private val onResourceFailed: () -> Unit = {},
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onResourceReady.invoke(resource)
        // Returning false lets Glide still set the drawable on its target; true would mark the
        // event as already handled.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean {
        onResourceFailed.invoke()
        // False leaves failure handling, such as an error drawable, to Glide.
        return false
    }
}
