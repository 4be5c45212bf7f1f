/*
 * Turns map items and clusters into marker icon data drawn by one of two marker views, picked once
 * from a feature flag. Icons backed by an image URL are served from an in-memory bitmap cache. On
 * a cache miss, a Glide load starts and the caller gets the placeholder icon in the meantime. When
 * a load succeeds, the bitmap is cached and every current marker using that URL is passed to the
 * subclass's renderMarker, so it can be rebuilt with the real image. pendingRequests keeps a URL
 * from being loaded twice while a request is in flight.
 */
package com.albevo.feature_merchants_map.presentation.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.collection.LruCache
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.calleria.utils.dpToPxInt
import com.calleria.utils.lazyNone
import com.albevo.feature_merchants_map.presentation.EvviNoItem
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.isFeatureEnabled
import app.featureflags3.TaldeTecImprovementsState
import app.featureflags3.TaldeTecMapState
import app.featureflags3.TaldeTecOrderFlowState
import java.util.Collections

/**
 * Мапит [MapIcon] → [AbstractMapView.IconData]; картинки грузятся через Glide и кешируются в [bitmapCache].
 * После успешной загрузки вызывает [renderMarker] для маркеров с этой картинкой.
 */
abstract class MerchantMapItemRendererDelegate(
    context: Context,
    featureManager: FeatureManager,
    private val useMerchantLogos: Boolean,
    private val getCurrentMarkersSet: () -> Set<EvviNoItem>
) {

    /**
     * Flags are read lazily on first access and then kept for the lifetime of this delegate.
     */
    private val isTaldeTecMapEnabled by lazyNone {
        featureManager.isFeatureEnabled<TaldeTecMapState>()
    }

    private val drawInsideCircle by lazyNone {
        featureManager.isFeatureEnabled<TaldeTecOrderFlowState>()
    }

    private val isTaldeTecImprovementsEnabled by lazyNone {
        featureManager.isFeatureEnabled<TaldeTecImprovementsState>()
    }

    val hasTaldeTecImprovements: Boolean
        get() = isTaldeTecImprovementsEnabled

    /**
     * Chosen once at construction, which forces the improvements flag to be read here; a later
     * flag change does not swap the view.
     */
    val iconRenderer: AbstractMapView = if (isTaldeTecImprovementsEnabled) {
        MerchantMarkerView2(context)
    } else {
        MerchantMarkerView(context)
    }

    private var selectedId: String? = null
    /**
     * Default LruCache sizing counts entries, so at most 60 bitmaps are kept. An evicted URL is
     * requested again the next time an icon needs it.
     */
    private val bitmapCache: LruCache<String, Bitmap> = LruCache(60)
    /**
     * URLs with a load in flight; each entry is removed when its target reports success, failure
     * or clearing, so a failed URL can be requested again.
     */
    private val pendingRequests =
        Collections.synchronizedMap(mutableMapOf<String, SimpleTarget<Bitmap>>())

    abstract fun makeIcon(): Bitmap

    private fun updateMarkersForImage(url: String, bitmap: Bitmap) {
        // put returns the previous bitmap for the URL; markers are re-rendered only when nothing
        // was cached before, so a repeated load does not redraw them again.
        val oldBitmap = bitmapCache.put(url, bitmap)

        if (oldBitmap == null) {
            getCurrentMarkersSet().forEach { marker ->
                if (marker.getCurrentIcon().url == url || marker.foodCourtInfo?.url == url) {
                    renderMarker(marker)
                }
            }
        }
    }

    private fun requestBitmap(url: String, makeCircle: Boolean) {
        if (pendingRequests.containsKey(url)) return

        // Both sides are 60dp in pixels, so every image is requested as a square.
        val targetSize = 60.dpToPxInt()
        val target = BitmapTarget(url, targetSize, targetSize)

        pendingRequests[url] = target

        // circleCrop is applied only for round icons; the with block returns the builder in both
        // cases so the chain continues with load.
        with(Glide.with(iconRenderer).asBitmap()) { if (makeCircle) circleCrop() else this }
            .load(url).into(target)
    }

    /**
     * Only placeholder icons are resolved: a cache hit becomes a BitmapIcon, while a miss starts a
     * load and returns the placeholder unchanged; other icon types pass through as they are.
     */
    private fun resolveIcon(icon: MapIcon): MapIcon {
        if (icon is MapIcon.PlaceholderIcon) {
            val bitmap = bitmapCache.get(icon.url)
            if (bitmap == null) {
                requestBitmap(icon.url, icon.makeCircle)
            }

            if (bitmap != null) {
                return MapIcon.BitmapIcon(icon.url, bitmap)
            }
        }
        return icon
    }

    abstract fun renderMarker(marker: EvviNoItem)

    /**
     * With merchant logos on and a food court on the first item, the cluster is drawn as a round
     * food court logo with item count and name; otherwise as a plain count cluster.
     */
    fun getClusterIcon(cluster: MapCluster<EvviNoItem>): AbstractMapView.IconData {
        val foodCourtInfo = cluster.items.firstOrNull()?.foodCourtInfo
        return if (useMerchantLogos && foodCourtInfo != null) {
            iconRenderer.addMarker(AbstractMapView.MarkerModel.FoodCourt(
                mapMarkerIcon = resolveIcon(
                    MapIcon.PlaceholderIcon(
                        url = foodCourtInfo.url, makeCircle = true
                    )
                ),
                count = cluster.items.size,
                title = foodCourtInfo.name
            ),
                bitmapProvider = ::makeIcon)
        } else {
            iconRenderer.addMarker(AbstractMapView.MarkerModel.Cluster(
                count = cluster.items.size,
                useBigIcons = drawInsideCircle && isTaldeTecMapEnabled
            ), ::makeIcon)
        }
    }

    /**
     * isHovered reaches only the V2 marker model; the older model does not receive it.
     */
    fun getItemIcon(marker: EvviNoItem, isHovered: Boolean = false): AbstractMapView.IconData {
        if (isTaldeTecImprovementsEnabled) {
            return iconRenderer.addMarker(AbstractMapView.MarkerModel.MarkerV2(
                item = marker, mapMarkerIcon = resolveIcon(marker.getCurrentIcon()), isHovered = isHovered
            ), ::makeIcon)
        } else {
            val icon = resolveIcon(marker.getCurrentIcon())
            return iconRenderer.addMarker(AbstractMapView.MarkerModel.Marker(
                mapMarkerIcon = icon,
                hasBadge = marker.hasBadge,
                title = marker.merchantName,
                showMarkerDefaultTitle = marker.showMapTitle,
                drawInsideCircle = drawInsideCircle && marker.isBrandLogo,
                useBigIcons = drawInsideCircle && isTaldeTecMapEnabled,
                isSelected = marker.isSelected,
                iconIndicator = marker.iconIndicator
            ), ::makeIcon)
        }
    }

    /**
     * Stores the id that shouldRenderCluster compares against and returns useMerchantLogos, the
     * only mode in which that id is checked.
     */
    fun setSelectedId(id: String?): Boolean {
        selectedId = id
        return useMerchantLogos
    }

    /**
     * With logos, a cluster whose food court id equals the selected id is not rendered; without
     * logos, the size must reach 3, e.g. 2 items returns false and 3 returns true.
     */
    fun shouldRenderCluster(cluster: MapCluster<EvviNoItem>): Boolean {
        if (useMerchantLogos) {
            if (selectedId != null && selectedId == cluster.foodCourtInfo?.id) {
                return false
            }
        } else if (cluster.items.size < 3) return false

        return true
    }

    inner class BitmapTarget(
        private val imageUrl: String,
        width: Int,
        height: Int
    ) : SimpleTarget<Bitmap>(width, height) {
        private fun removePending() {
            pendingRequests.remove(imageUrl)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            removePending()
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            super.onLoadCleared(placeholder)
            removePending()
        }

        /**
         * The bitmap is cached before markers re-render, so resolveIcon finds it then instead of
         * requesting it again.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            removePending()
            updateMarkersForImage(imageUrl, resource)
        }
    }

    companion object
}
