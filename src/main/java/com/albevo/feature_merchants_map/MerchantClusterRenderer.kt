/*
 * Draws merchant items on a Google Map through the clustering library, styling single items and
 * clusters with icons from a renderer delegate. markersByItem records which cluster marker holds
 * each item: onClusterRendered fills it, item rendering and removeStaleMarkers prune it, and
 * refreshMarker uses it to restyle an item without its own marker. updateHighlight moves one
 * highlight to the nearest eligible item near the viewport center, tracked in highlightedIds.
 */
package com.albevo.feature_merchants_map

import android.content.Context
import android.graphics.Bitmap
import com.calleria.utils.booleanOrFalse
import com.calleria.utils.distanceMeters
import com.calleria.utils.model.LatitudeLongitude
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.albevo.feature_merchants_map.presentation.EvviNoItem
import com.albevo.feature_merchants_map.presentation.map.MapCluster
import com.albevo.feature_merchants_map.presentation.map.AbstractMapView.IconData
import com.albevo.feature_merchants_map.presentation.map.MerchantMapItemRendererDelegate
import com.albevo.featuretoggle.FeatureManager
import com.google.maps.android.ui.IconGenerator

internal class MerchantClusterRenderer(
    context: Context,
    private val map: GoogleMap,
    private val getCurrentMarkersSet: () -> Set<EvviNoItem>,
    featureManager: FeatureManager,
    private val unlimitedClustering: Boolean,
    private val clusterManager: ClusterManager<EvviNoClusterItem>
) : DefaultClusterRenderer<EvviNoClusterItem>(context, map, clusterManager) {

    private val iconGenerator: IconGenerator = IconGenerator(context)
    /**
     * Lookups build a new EvviNoClusterItem each time, so they depend on its equals and hashCode
     * matching the stored key.
     */
    private val markersByItem: HashMap<EvviNoClusterItem, Marker> = hashMapOf()
    private val highlightedIds: HashSet<Int> = hashSetOf()

    /**
     * Its makeIcon draws through this class's iconGenerator and its renderMarker calls back into
     * refreshMarker.
     */
    private val rendererDelegate = object : MerchantMapItemRendererDelegate(
        context,
        featureManager,
        unlimitedClustering,
        getCurrentMarkersSet
    ) {

        override fun makeIcon(): Bitmap = iconGenerator.makeIcon()

        override fun renderMarker(item: EvviNoItem) {
            refreshMarker(item)
        }
    }

    init {
        val clusterAlgorithm = NonHierarchicalDistanceBasedAlgorithm<EvviNoClusterItem>()
        // Int.MAX_VALUE lets the algorithm group items regardless of screen distance, leaving
        // shouldRenderAsCluster to decide what is drawn as a cluster.
        clusterAlgorithm.setMaxDistanceBetweenClusteredItems(if (unlimitedClustering) Int.MAX_VALUE else 100)
        clusterManager.setAlgorithm(clusterAlgorithm)

        // Without a background, makeIcon renders just the delegate's content view rather than the
        // generator's default bubble.
        iconGenerator.setBackground(null)

        // makeIcon renders whatever content view is set here, so every delegate icon depends on
        // this call.
        iconGenerator.setContentView(rendererDelegate.iconRenderer)
    }

    // Drops the cluster markers that the cluster manager no longer shows
    private fun removeStaleMarkers() {
        // Stale keys are gathered first and removed afterwards, because removing from the map
        // while iterating its keys would throw ConcurrentModificationException.
        val markersToCheck: ArrayList<EvviNoClusterItem> = arrayListOf()

        val currentVisibleMarkers = clusterManager.clusterMarkerCollection.markers

        markersByItem.keys.forEach { markerCategory ->
            if (!currentVisibleMarkers.contains(markersByItem[markerCategory])) {
                markersToCheck.add(markerCategory)
            }
        }

        markersToCheck.forEach {
            markersByItem.remove(it)
        }

        markersToCheck.clear()
    }

    /**
     * Copies the marker's plain properties so the option hooks can be rerun on an existing marker;
     * icon and anchors are left out because the hooks set them.
     */
    private fun markerToOptions(marker: Marker): MarkerOptions {
        return MarkerOptions().apply {
            alpha(marker.alpha)
            draggable(marker.isDraggable)
            flat(marker.isFlat)
            position(marker.position)
            rotation(marker.rotation)
            title(marker.title)
            snippet(marker.snippet)
            visible(marker.isVisible)
            zIndex(marker.zIndex)
        }
    }

    private fun applyOptionsToMarker(marker: Marker, options: MarkerOptions) {
        marker.alpha = options.alpha
        marker.isDraggable = options.isDraggable
        marker.isFlat = options.isFlat
        marker.position = options.position
        marker.rotation = options.rotation
        marker.title = options.title
        marker.snippet = options.snippet
        marker.isVisible = options.isVisible
        marker.zIndex = options.zIndex
        marker.setIcon(options.icon)
        marker.setAnchor(options.anchorU, options.anchorV)
        marker.setInfoWindowAnchor(options.infoWindowAnchorU, options.infoWindowAnchorV)
    }

    private fun refreshMarker(item: EvviNoItem) {
        var fromClusterManager = false
        var marker: Marker? = getMarker(EvviNoClusterItem(item))
        if (marker == null) {
            // the item is not rendered on its own, so take the cluster marker that holds it
            marker = markersByItem[EvviNoClusterItem(item)]
            if (marker != null) {
                fromClusterManager = true
            }
        }
        marker?.let {
            val markerOptions = markerToOptions(it)
            if (fromClusterManager) {
                // A cluster marker with no cluster behind it ends the whole method here, so
                // clustering is not rerun in that case.
                val cluster = getCluster(it) ?: return
                onBeforeClusterRendered(cluster, markerOptions)
            } else {
                configureMarkerOptions(item, markerOptions)
            }
            applyOptionsToMarker(it, markerOptions)
        }
        // Clustering is rerun after every other refresh, including when the item has no marker at
        // all.
        clusterManager.cluster()
    }

    /**
     * Pushes each corner outward along the diagonal by half of byPercent times its length, so the
     * bounds grow: for a 1000 m diagonal and 0.7, each corner moves 350 m and the new diagonal is
     * about 1700 m.
     */
    private fun expandBounds(bounds: LatLngBounds, byPercent: Float): LatLngBounds {
        val widthBounds = SphericalUtil.computeDistanceBetween(bounds.northeast, bounds.southwest)
        val resizedWidthBounds = widthBounds * byPercent
        val resizedWidthBoundsEast =
            SphericalUtil.computeOffset(bounds.northeast, resizedWidthBounds / 2, SphericalUtil.computeHeading(bounds.southwest, bounds.northeast))

        val resizedWidthBoundsWest = SphericalUtil.computeOffset(
            bounds.southwest,
            resizedWidthBounds / 2.0, SphericalUtil.computeHeading(bounds.northeast, bounds.southwest)
        )

        return LatLngBounds.builder()
            .include(resizedWidthBoundsEast)
            .include(resizedWidthBoundsWest)
            .build()
    }

    private fun applyMarkerStyle(marker: Marker, iconData: IconData) {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconData.bitmap))
        marker.setAnchor(iconData.anchorU, iconData.anchorV)
    }

    private fun setHighlighted(item: EvviNoItem, highlighted: Boolean) {
        // Only items with their own marker can change highlight; for an item inside a cluster
        // nothing is restyled and highlightedIds is unchanged.
        val marker = getMarker(EvviNoClusterItem(item))
        marker?.let { m ->
            val style = rendererDelegate.getItemIcon(item, highlighted)
            applyMarkerStyle(m, style)
            // The highlighted marker is drawn at z-index 10, above unhighlighted ones reset to 1.
            m.zIndex = if (highlighted) 10.0f else 1F
            if (highlighted) highlightedIds.add(item.id) else highlightedIds.remove(item.id)
        }
    }

    protected override fun onBeforeClusterItemRendered(clusterItem: EvviNoClusterItem, markerOptions: MarkerOptions) {
        configureMarkerOptions(clusterItem.item, markerOptions)
    }

    protected override fun onBeforeClusterRendered(
        cluster: Cluster<EvviNoClusterItem>,
        markerOptions: MarkerOptions
    ) {
        // With a food court location in the cluster data, the marker sits there instead of at the
        // cluster's computed position.
        val clusterData = cluster.toClusterData()

        val iconData = rendererDelegate.getClusterIcon(clusterData)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconData.bitmap))
            .anchor(iconData.anchorU, iconData.anchorV)
            .apply {
                clusterData.foodCourtInfo?.location?.let { location ->
                    position(LatLng(location.latitude, location.longitude))
                }
            }
    }

    protected override fun onClusterItemRendered(clusterItem: EvviNoClusterItem, marker: Marker) {
        onItemMarkerRemoved(clusterItem.item, marker)
    }

    protected override fun onClusterItemUpdated(clusterItem: EvviNoClusterItem, marker: Marker) {
        styleMarker(clusterItem.item, marker)
    }

    override fun onClusterRendered(cluster: Cluster<EvviNoClusterItem>, marker: Marker) {
        super.onClusterRendered(cluster, marker)
        firstItemInfo(cluster)?.let { foodCourtInfo ->
            foodCourtInfo.location?.let { location ->
                marker.setPosition(LatLng(location.latitude, location.longitude))
            }
        }
        // Every item of this cluster now points at its marker, and entries whose marker is no
        // longer shown are pruned right after.
        for (item in cluster.items) {
            markersByItem[item] = marker
        }

        removeStaleMarkers()
    }

    protected override fun onClusterUpdated(cluster: Cluster<EvviNoClusterItem>, marker: Marker) {
        val clusterData = cluster.toClusterData()
        applyMarkerStyle(marker, rendererDelegate.getClusterIcon(clusterData))

        clusterData.foodCourtInfo?.location?.let { location ->
            marker.setPosition(LatLng(location.latitude, location.longitude))
        }
    }

    protected override fun shouldRenderAsCluster(cluster: Cluster<EvviNoClusterItem>): Boolean =
        rendererDelegate.shouldRenderCluster(cluster.toClusterData())

    fun updateHighlight() {
        // Highlighting only runs when hasTaldeTecImprovements returns true; otherwise existing
        // highlights are left as they are.
        val clearedType = rendererDelegate.hasTaldeTecImprovements

        if (!clearedType) return

        // The visible region is enlarged, not reduced, so items somewhat off screen can qualify,
        // while the center stays about the viewport center.
        val bounds = expandBounds(map.projection.visibleRegion.latLngBounds, 0.7F)

        var minimalDistance = Float.MAX_VALUE
        var nearestMarker: EvviNoItem? = null

        val newHighlightedIds = arrayListOf<EvviNoItem>()

        getCurrentMarkersSet.invoke().forEach {
            val distance = distanceMeters(
                it.location.latitude,
                it.location.longitude,
                bounds.center.latitude,
                bounds.center.longitude
            )

            val marker = getMarker(EvviNoClusterItem(it))
            val isMarkerVisible = marker?.isVisible.booleanOrFalse()

            val isSelected = it.isSelected

            // the nearest item that is not selected, has a visible marker and lies within the bounds
            if (!isSelected &&
                isMarkerVisible &&
                bounds.contains(LatLng(it.location.latitude, it.location.longitude))
            ) {
                if (distance < minimalDistance) {
                    minimalDistance = distance
                    nearestMarker = it
                }
            }

            // Only items in the current set are gathered, so an id whose item has left the set
            // stays in highlightedIds.
            if (highlightedIds.contains(it.id)) {
                newHighlightedIds.add(it)
            }
        }

        // clear old highlighted markers
        newHighlightedIds.forEach {
            // The nearest item is skipped so it is not switched off just before being switched on
            // again.
            if (nearestMarker != null && it.id == nearestMarker!!.id) {
                return@forEach
            }

            setHighlighted(it, false)
        }

        // With no eligible item every previous highlight is cleared and none is added.
        nearestMarker?.let { setHighlighted(it, true) }
    }

    /**
     * Shared by new item markers and refreshMarker, so both take the same delegate icon and
     * anchor.
     */
    protected fun configureMarkerOptions(
        clusterItem: EvviNoItem,
        markerOptions: MarkerOptions
    ) {
        val icon = rendererDelegate.getItemIcon(clusterItem)
        markerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(icon.bitmap)
        ).anchor(icon.anchorU, icon.anchorV)
    }

    /**
     * Calls the base handler, then drops the item's cluster-marker entry because it now has its
     * own marker, and prunes stale entries.
     */
    protected fun onItemMarkerRemoved(clusterItem: EvviNoItem, marker: Marker) {
        super.onClusterItemRendered(EvviNoClusterItem(clusterItem), marker)
        markersByItem.remove(EvviNoClusterItem(clusterItem))
        removeStaleMarkers()
    }

    protected fun styleMarker(clusterItem: EvviNoItem, marker: Marker) {
        val icon = rendererDelegate.getItemIcon(clusterItem)
        applyMarkerStyle(marker, icon)
    }

    fun applyQueryFilter(queryV2: String?) {
        // Clustering reruns only when the delegate reports that the selected id changed, so
        // repeating the same query does nothing.
        val selectedIdChanged = rendererDelegate.setSelectedId(queryV2)
        if (!selectedIdChanged) return

        clusterManager.cluster()
    }

    companion object ClusterConverter {
        /**
         * Only the first item's food court info is used for the whole cluster; a cluster with no
         * items yields null.
         */
        private fun firstItemInfo(cluster: Cluster<EvviNoClusterItem>): EvviNoItem.FoodCourtInfo? =
            cluster.items?.firstOrNull()?.item?.foodCourtInfo

        fun Cluster<EvviNoClusterItem>.toClusterData(): MapCluster<EvviNoItem> =
            MapCluster(
                LatitudeLongitude(position.latitude, position.longitude),
                items.map { it.item },
                firstItemInfo(this)
            )
    }
}
