/*
 * Adapts two optional callbacks to Glide's RequestListener for drawable loads: a finished load
 * hands the drawable to the first callback and a failed load calls the second. Both callbacks do
 * nothing by default.
 */
package glide.listener

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class DrawableRequestListener(
    private val onResourceReady: (Drawable) -> Unit = {},
    private val onResourceFailed: () -> Unit = {}
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onResourceReady.invoke(resource)
        // Returning false lets Glide still put the resource into its target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        onResourceFailed.invoke()
        return false
    }
}
