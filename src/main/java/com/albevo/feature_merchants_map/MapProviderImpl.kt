/*
 * Drives a Google map through the clustering library, with one ClusterManager per marker group;
 * the null key is the default group. Managers are created on demand and join the camera-idle
 * dispatcher when they are made. bindCallbacks rebuilds the idle and move dispatchers and installs
 * them on the map. The click listeners read the stored callbacks at click time, so rebinding swaps
 * them without rebuilding the managers.
 */
package com.albevo.feature_merchants_map

import android.annotation.SuppressLint
import android.content.Context
import com.calleria.utils.lazyNone
import com.calleria.utils.model.LatitudeLongitude
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.BoundingBox
import com.albevo.feature_merchants_map.presentation.EvviNoItem
import com.albevo.feature_merchants_map.presentation.map.MapCluster
import com.albevo.feature_merchants_map.presentation.map.MapProviderDelegate
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import map.MapWrapper
import sensor.CallbackHolder

internal class MapProviderImpl(
    private val mapWrapper: MapWrapper,
    private val context: Context,
    private val featureManager: FeatureManager,
    rotationVectorSensor: CallbackHolder
) : MapProviderDelegate(mapWrapper, rotationVectorSensor) {

    override val mapRenderer: MapWrapper get() = mapWrapper

    /**
     * getOrPut keeps at most one manager per key, including null.
     */
    private var clusterManagers: HashMap<String?, ClusterManager<EvviNoClusterItem>> = hashMapOf()
    /**
     * Camera-idle listeners: the cluster managers, plus one CameraIdleListener added by
     * bindCallbacks.
     */
    private val clusterManager by lazyNone {
        CameraIdleDispatcher()
    }
    private val renderer by lazyNone {
        CameraMoveDispatcher()
    }
    /**
     * These stay null until bindCallbacks runs, so any earlier clicks are dropped.
     */
    private var onClickItem: ((EvviNoItem) -> Unit)? = null
    private var onClickCluster: ((MapCluster<EvviNoItem>) -> Unit)? = null

    /**
     * The renderer calls the callback to get the group's current markers, and hasKey tells it
     * whether the group is keyed.
     */
    private fun createClusterManager(
        context: Context,
        callback: () -> Set<EvviNoItem>,
        hasKey: Boolean
    ): ClusterManager<EvviNoClusterItem> = ClusterManager<EvviNoClusterItem>(context, map).apply {

        setRenderer(
            MerchantClusterRenderer(context, map = map, getCurrentMarkersSet = callback, featureManager, hasKey, this)
        )

        setOnClusterClickListener { cluster ->
            onClickCluster?.invoke(with(MerchantClusterRenderer) { cluster.toClusterData() })
            // Returning true marks the cluster click as handled.
            true
        }

        setOnClusterItemClickListener(object : ClusterManager.OnClusterItemClickListener<EvviNoClusterItem> {
            override fun onClusterItemClick(item: EvviNoClusterItem?): Boolean {
                // A null item is ignored, but the click is still reported as handled.
                onItemClick(item?.item)
                return true
            }

            fun onItemClick(item: EvviNoItem?): Boolean {
                onClickItem?.let {
                    if (item != null) {
                        it(item)
                    }
                }
                return true
            }
        })
    }

    private fun getOrCreateClusterManager(key: String?): ClusterManager<EvviNoClusterItem> {
        return clusterManagers.getOrPut(key) {
            // The lookup runs on every call, so it sees later updates and gives an empty set for a
            // key that has no group yet.
            createClusterManager(context, callback = {
                markersByGroup[key] ?: hashSetOf()
            }, key != null).also {
                // Managers made after a bind must join the dispatcher here, because bindCallbacks
                // re-adds only the managers that exist when it runs.
                this@MapProviderImpl.clusterManager.add(
                    it
                )
            }
        }
    }

    private fun updateMarkers(manager: ClusterManager<EvviNoClusterItem>, diff: MapProviderDelegate.MarkerDiff) {
        // Removing before adding means an item listed in both lists stays on the map; cluster()
        // then recomputes the clusters.
        manager.removeItems(diff.removed.map { EvviNoClusterItem(it) })
        manager.addItems(diff.added.map { EvviNoClusterItem(it) })
        manager.cluster()
    }

    override fun bindCallbacks(
        onBoundariesChanged: (BoundingBox, LatitudeLongitude) -> Unit,
        onCameraMove: () -> Unit,
        onClickItem: (EvviNoItem) -> Unit,
        onClickCluster: (MapCluster<EvviNoItem>) -> Unit,
    ) {
        this.onClickItem = onClickItem
        this.onClickCluster = onClickCluster
        super.bindCallbacks(
            onBoundariesChanged, onCameraMove, onClickItem, onClickCluster
        )

        // Clearing first stops repeated binds from registering each manager and boundary listener
        // twice.
        clusterManager.clear()
        clusterManagers.values.forEach { clusterManager.add(it) }
        // Sends the visible box together with the camera's current target.
        clusterManager.add(
            CameraIdleListener(
                map = this@MapProviderImpl.map,
            ) { boundary ->
                map.cameraPosition.target.let { latLng ->
                    onBoundariesChanged(boundary, LatitudeLongitude(latLng.latitude, latLng.longitude))
                }
            })
        this@MapProviderImpl.map.setOnCameraIdleListener(
            clusterManager
        )
        renderer.clear()
        renderer.add(GoogleMap.OnCameraMoveListener(onCameraMove))
        // On every camera move, each MerchantClusterRenderer also refreshes its highlight.
        renderer.add(GoogleMap.OnCameraMoveListener {
            clusterManagers.forEach { (_, manager) ->
                (manager.renderer as? MerchantClusterRenderer)?.updateHighlight()
            }
        })
        map.setOnCameraMoveListener(
            renderer
        )
    }

    override fun setQuery(query: String?) {
        // Both the default manager and the query's manager exist before filtering; with a null
        // query, both calls return the same manager.
        getOrCreateClusterManager(null)
        getOrCreateClusterManager(query)
        clusterManagers.forEach { (_, manager) ->
            (manager.renderer as? MerchantClusterRenderer)?.applyQueryFilter(query)
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    override suspend fun loadMerchants(merchants: List<EvviNoItem>) {
        // coroutineScope waits for the launched delay, so this call suspends about 400 ms before
        // it returns.
        coroutineScope {
            groupMarkers(merchants).let {
                it.merchantsGroup.map { (key, diff) ->
                    getOrCreateClusterManager(key).run {
                        // Animation is turned off in every group this load touches, and only the
                        // default group gets it back below.
                        setAnimation(false)
                        updateMarkers(this, diff)
                    }
                }
                // Installed after the loop, so it is built with any managers this load created.
                map.setOnMarkerClickListener(MarkerClickDispatcher(clusterManagers.values))

                // The default group gets its animation back once the first clustering pass is done
                clusterManagers[null]?.let { defaultCluster ->
                    launch {
                        delay(400)
                        defaultCluster.setAnimation(true)
                    }
                }
            }
        }
    }
}
