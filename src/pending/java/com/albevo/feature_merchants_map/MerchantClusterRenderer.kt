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
import com.google.maps.android.clustering.algo.c_2
import com.google.maps.android.clustering.view.f_2
import com.albevo.feature_merchants_map.presentation.EvviNoItem
import com.albevo.feature_merchants_map.presentation.map.MapCluster
import com.albevo.feature_merchants_map.presentation.map.MarkerIcons.IconData
import com.albevo.feature_merchants_map.presentation.map.MerchantMapItemRendererDelegate
import com.albevo.featuretoggle.FeatureManager
import com.google.maps.android.ui.IconGenerator

/**
 * Renders merchant items and clusters on the map, keeps a map from each clustered item to the
 * cluster marker that currently holds it, and highlights the nearest unselected visible item.
 */
internal class MerchantClusterRenderer(
    context: Context,
    private val map: GoogleMap,
    private val getCurrentMarkersSet: () -> Set<EvviNoItem>,
    featureManager: FeatureManager,
    private val unlimitedClustering: Boolean,
    private val clusterManager: ClusterManager<Category>
) : f_2<Category>(context, map, clusterManager) {

    private val iconGenerator: IconGenerator = IconGenerator(context)
    private val markersByItem: HashMap<Category, Marker> = hashMapOf()
    private val highlightedIds: HashSet<Int> = hashSetOf()

    private val rendererDelegate = object : MerchantMapItemRendererDelegate(
        context,
        featureManager,
        unlimitedClustering,
        getCurrentMarkersSet
    ) {

        override fun makeIcon2(): Bitmap = iconGenerator.c()

        override fun renderMarker(item: EvviNoItem) {
            refreshMarker(item)
        }
    }

    init {
        val clusterAlgorithm = c_2<Category>()
        // With unlimited clustering the algorithm threshold is Int.MAX_VALUE, otherwise 100.
        clusterAlgorithm.i(if (unlimitedClustering) Int.MAX_VALUE else 100)
        clusterManager.m(clusterAlgorithm)

        iconGenerator.e(null)

        iconGenerator.g(rendererDelegate.getIconRenderer())
    }

    // Drops the cluster markers that the cluster manager no longer shows
    private fun removeStaleMarkers() {
        // Keys are collected first and removed afterwards, because removing from markersByItem
        // while iterating its keys would throw a ConcurrentModificationException.
        val markersToCheck: ArrayList<Category> = arrayListOf()

        val currentVisibleMarkers = clusterManager.h().k()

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
     * Copies the marker's current state into fresh options, so restyling can start from what is
     * shown and change only the icon and anchor.
     */
    private fun markerToOptions(marker: Marker): MarkerOptions {
        return MarkerOptions().apply {
            k(marker.a())
            q(marker.g())
            t(marker.h())
            position(marker.b())
            m2(marker.c())
            o2(marker.e())
            n2(marker.d())
            p2(marker.j())
            q2(marker.f())
        }
    }

    /**
     * Writes every option back onto the existing marker instead of replacing it, so the same
     * Marker instance stays in markersByItem.
     */
    private fun applyOptionsToMarker(marker: Marker, options: MarkerOptions) {
        marker.l(options.C())
        marker.n(options.i2())
        marker.o(options.j2())
        marker.setPosition(options.Z0())
        marker.s(options.z1())
        marker.u(options.f2())
        marker.t(options.e2())
        marker.v(options.k2())
        marker.w(options.g2())
        marker.setIcon(options.s0())
        marker.m(options.a0(), options.n0())
        marker.q(options.w0(), options.G0())
    }

    private fun refreshMarker(item: EvviNoItem) {
        var fromClusterManager = false
        // A marker of its own for the item takes precedence over the cluster marker that holds it.
        var marker: Marker? = O(Category(item))
        if (marker == null) {
            // the item is not rendered on its own, so take the cluster marker that holds it
            marker = markersByItem[Category(item)]
            if (marker != null) {
                fromClusterManager = true
            }
        }
        marker?.let {
            val markerOptions = markerToOptions(it)
            if (fromClusterManager) {
                // If no cluster is found for the marker, the refresh stops here and the cluster
                // manager is not asked to redraw.
                val cluster = J(it) ?: return
                X(cluster, markerOptions)
            } else {
                configureMarkerOptions(item, markerOptions)
            }
            applyOptionsToMarker(it, markerOptions)
        }
        clusterManager.e()
    }

    /**
     * Only the southwest and northeast corners are moved, each by half the scaled diagonal along
     * the line joining them; with byPercent 0.7 and a 1000 m diagonal, each corner moves 350 m.
     */
    private fun expandBounds(bounds: LatLngBounds, byPercent: Float): LatLngBounds {
        val widthBounds = SphericalUtil.b(bounds.b, bounds.a)
        val resizedWidthBounds = widthBounds * byPercent
        val resizedWidthBoundsEast =
            SphericalUtil.d(bounds.b, resizedWidthBounds / 2, SphericalUtil.c(bounds.b, bounds.a))

        val resizedWidthBoundsWest = SphericalUtil.d(
            bounds.a,
            resizedWidthBounds / 2.0, SphericalUtil.c(bounds.a, bounds.b)
        )

        return LatLngBounds.k()
            .b(resizedWidthBoundsEast)
            .b(resizedWidthBoundsWest)
            .a()
    }

    private fun applyMarkerStyle(marker: Marker, iconData: IconData) {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconData.bitmap))
        marker.m(iconData.anchorU, iconData.anchorV)
    }

    private fun setHighlighted(item: EvviNoItem, highlighted: Boolean) {
        val marker = O(Category(item))
        marker?.let { m ->
            val style = rendererDelegate.getItemIcon(item, highlighted)
            applyMarkerStyle(m, style)
            // The highlighted marker is drawn at z-index 10 so it sits above ordinary markers at
            // 1.
            m.w(if (highlighted) 10.0f else 1F)
            // highlightedIds is changed only when a marker was found, so an item without its own
            // marker keeps its previous highlight state.
            if (highlighted) highlightedIds.add(item.merchantId) else highlightedIds.remove(item.merchantId)
        }
    }

    protected override fun W(clusterItem: Category, markerOptions: MarkerOptions) {
        configureMarkerOptions(clusterItem.item, markerOptions)
    }

    protected override fun X(
        cluster: Cluster<Category>,
        markerOptions: MarkerOptions
    ) {
        val clusterData = cluster.toClusterData()

        val iconData = rendererDelegate.getClusterIcon(clusterData)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconData.bitmap))
            .l(iconData.anchorU, iconData.anchorV)
            .apply {
                // A food court cluster is placed at the food court's location instead of the
                // cluster's computed position.
                clusterData.foodCourtInfo?.location?.let { location ->
                    position(LatLng(location.latitude, location.longitude))
                }
            }
    }

    protected override fun Y(clusterItem: Category, marker: Marker) {
        onItemMarkerRemoved(clusterItem.item, marker)
    }

    protected override fun Z(clusterItem: Category, marker: Marker) {
        styleMarker(clusterItem.item, marker)
    }

    override fun a0(cluster: Cluster<Category>, marker: Marker) {
        super.a0(cluster, marker)
        firstItemInfo(cluster)?.let { foodCourtInfo ->
            foodCourtInfo.location?.let { location ->
                marker.setPosition(LatLng(location.latitude, location.longitude))
            }
        }
        // Every item of the newly rendered cluster points to this marker, so refreshMarker can
        // find it for an item that is not drawn alone.
        for (item in cluster.a()) {
            markersByItem[item] = marker
        }

        removeStaleMarkers()
    }

    protected override fun b0(cluster: Cluster<Category>, marker: Marker) {
        val clusterData = cluster.toClusterData()
        applyMarkerStyle(marker, rendererDelegate.getClusterIcon(clusterData))

        clusterData.foodCourtInfo?.location?.let { location ->
            marker.setPosition(LatLng(location.latitude, location.longitude))
        }
    }

    protected override fun d0(cluster: Cluster<Category>): Boolean =
        rendererDelegate.shouldRenderCluster(cluster.toClusterData())

    fun updateHighlight() {
        // Highlighting only runs when hasTaldeTecImprovements returns true; otherwise existing
        // highlights are left as they are.
        val clearedType = rendererDelegate.hasTaldeTecImprovements()

        if (!clearedType) return

        // The bounds used for highlighting come from the current visible region, put through
        // expandBounds with a factor of 0.7.
        val bounds = expandBounds(map.h().a().e, 0.7F)

        var minimalDistance = Float.MAX_VALUE
        var nearestMarker: EvviNoItem? = null

        val newHighlightedIds = arrayListOf<EvviNoItem>()

        getCurrentMarkersSet.invoke().forEach {
            // Distance is measured to the centre of the bounds, so the highlighted item is the one
            // nearest the centre.
            val distance1 = distanceMeters(
                it.location.latitude,
                it.location.longitude,
                bounds.q().a,
                bounds.q().b
            )

            val marker = O(Category(it))
            // A missing marker counts as not visible.
            val isMarkerVisible = marker?.j().booleanOrFalse()

            val isSelected = it.isSelected

            // the nearest item that is not selected, has a visible marker and lies within the bounds
            if (!isSelected &&
                isMarkerVisible &&
                bounds.l(LatLng(it.location.latitude, it.location.longitude))
            ) {
                if (distance1 < minimalDistance) {
                    minimalDistance = distance1
                    nearestMarker = it
                }
            }

            // Items already highlighted are gathered so that all except the new nearest one can be
            // cleared.
            if (highlightedIds.contains(it.merchantId)) {
                newHighlightedIds.add(it)
            }
        }

        // clear old highlighted markers
        newHighlightedIds.forEach {
            // The new nearest item is skipped, so its highlight is not cleared and then set again.
            if (nearestMarker != null && it.merchantId == nearestMarker!!.merchantId) {
                return@forEach
            }

            setHighlighted(it, false)
        }

        nearestMarker?.let { setHighlighted(it, true) }
    }

    protected fun configureMarkerOptions(
        clusterItem: EvviNoItem,
        markerOptions: MarkerOptions
    ) {
        val icon = rendererDelegate.getItemIcon(clusterItem)
        markerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(icon.bitmap)
        ).l(icon.anchorU, icon.anchorV)
    }

    protected fun onItemMarkerRemoved(clusterItem: EvviNoItem, marker: Marker) {
        // The base class handles the marker removal first; only then is the item's cluster entry
        // dropped and stale cluster entries pruned.
        super.Y(Category(clusterItem), marker)
        markersByItem.remove(Category(clusterItem))
        removeStaleMarkers()
    }

    protected fun styleMarker(clusterItem: EvviNoItem, marker: Marker) {
        val icon = rendererDelegate.getItemIcon(clusterItem)
        applyMarkerStyle(marker, icon)
    }

    fun applyQueryFilter(queryV2: String?) {
        val selectedIdChanged = rendererDelegate.setSelectedId(queryV2)
        // The cluster manager is asked to redraw only when setSelectedId reports a change.
        if (!selectedIdChanged) return

        clusterManager.e()
    }

    companion object ClusterConverter {
        private fun firstItemInfo(cluster: Cluster<Category>): EvviNoItem.FoodCourtInfo? =
            cluster.a()?.firstOrNull()?.item?.foodCourtInfo

        /**
         * Items are mapped with a safe call, so a null entry becomes a null item rather than a
         * crash.
         */
        fun Cluster<Category>.toClusterData(): MapCluster<EvviNoItem> =
            MapCluster(
                LatitudeLongitude(position.a, position.b),
                a().map { it?.item },
                firstItemInfo(this)
            )
    }
}
