/*
 * Supplies AdapterDelegates that bind lists of image URL strings on the product page. One shows a
 * plain image whose click reports the holder's adapter position; the other shows a ZoomageView at
 * original size. While that view is not zoomed, its touches are also fed to a gesture detector
 * built from onCloseImage. Views, listeners and detectors are created once per holder, and each
 * bind only starts a new Glide load for the current item.
 */
package com.calleria.feature_product.presentation.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.GestureDetector
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.calleria.createColorDrawable
import com.calleria.feature_product.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.jsibbold.zoomage.ZoomageView

object ProductPageDelegates {

    /**
     * Adapter delegate for binding an image presented by a [String] url to the view.
     */
    fun productImageAdapterDelegateV2(
        onImageClicked: (position: Int) -> Unit
    ): AdapterDelegate<List<String>> = adapterDelegate<String, String>(
        R.layout.item_product_image
    ) { bindImageDelegate(onImageClicked, this) }

    /**
     * The touch listener set later never calls performClick, which this lint check would flag.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun productZoomableImageAdapter(
        onCloseImage: () -> Unit
    ): AdapterDelegate<List<String>> = adapterDelegate<String, String>(
        R.layout.item_product_zoom_image
    ) { bindZoomableDelegate(onCloseImage, this) }

    private fun bindImageDelegate(
        onImageClicked: (position: Int) -> Unit,
        dh: AdapterDelegateViewHolder<String>
    ) {
        val imageView = dh.findViewById<ImageView>(R.id.iv_product_image)
        imageView.setOnClickListener {
            // A holder that is being removed or is not yet bound reports NO_POSITION, so the click
            // is dropped instead of passing -1.
            if (dh.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onImageClicked(dh.bindingAdapterPosition)
            }
        }
        dh.bind { items ->
            loadImage(imageView, dh, items)
        }
    }

    private fun loadImage(
        imageView: ImageView,
        dh: AdapterDelegateViewHolder<String>,
        items: List<*>
    ) {
        // DATA caches the fetched source bytes, and the same drawable serves as placeholder and
        // error image.
        Glide.with(imageView)
            .load(dh.item)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(R.drawable.ph_image)
            .error(R.drawable.ph_image)
            .into(imageView)
    }

    private fun bindZoomableDelegate(
        onCloseImage: () -> Unit,
        dh: AdapterDelegateViewHolder<String>
    ) {
        val photoView = dh.findViewById<ZoomageView>(R.id.iv_zoom_image)
        // The colour placeholder is made once per holder and reused on every bind.
        val imagePlaceholder = photoView.createColorDrawable(R.color.image_bg)
        val gestureDetector = GestureDetector(dh.context, SwipeGestureListener(onCloseImage))
        dh.bind { items ->
            loadZoomableImage(dh, photoView, imagePlaceholder, gestureDetector, items)
        }
    }

    /**
     * Returns true if the image is not zoomed
     */
    private fun ZoomageView.isAtFitScale(): Boolean = currentScaleFactor == 1.0f

    private fun loadZoomableImage(
        dh: AdapterDelegateViewHolder<String>,
        photoView: ZoomageView,
        imagePlaceholder: ColorDrawable,
        gestureDetector: GestureDetector,
        items: List<*>
    ) {
        // Any exception while setting the listener or starting the load is swallowed, and the view
        // keeps whatever it showed before.
        runCatching {
            // Returning false leaves the event to ZoomageView, so pinch and pan still work while
            // the detector only watches.
            photoView.setOnTouchListener { _, event ->
                if (photoView.isAtFitScale()) gestureDetector.onTouchEvent(event)
                false
            }
            // SIZE_ORIGINAL loads the full-resolution image rather than one scaled to the view, so
            // zooming in keeps detail.
            Glide.with(photoView)
                .load(dh.item)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .apply(RequestOptions().override(Target.SIZE_ORIGINAL))
                .placeholder(imagePlaceholder)
                .into(photoView)
        }
    }

}
