/*
 * Turns an order's products, bundles and group order members into a flat list of adapter rows. Two
 * feature flags, each read through a blocking coroutine call, decide the shape. In group order
 * mode each member row is followed by that member's line items; otherwise plain product rows are
 * used. Bundle rows are added after these only when bundles are enabled.
 */
package com.albevo.orderinfo.presentation.mapper

import app.carousel.AdapterItem
import app.featureflags3.GroupOrderState
import app.featureflags3.ProductBundlesState
import com.calleria.utils.lazyNone
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberDetail
import com.albevo.featuretoggle.FeatureManager
import com.albevo.order.domain.entity.OrderInformation
import kotlinx.coroutines.runBlocking
import order.ui.item.BundleTitleItem
import order.ui.item.EmptyItem
import order.ui.item.GroupOrderProductItem
import order.ui.item.GroupOrderUserItem
import order.ui.item.ProductItem

class OrderInformationAdapterItemsMapper(private val featureManager: FeatureManager) {

    /**
     * The first read runs runBlocking, which blocks the calling thread until getFeature returns.
     */
    private val isBundleEnabled: Boolean by lazyNone {
        runBlocking {
            val bundleState = featureManager.getFeature(ProductBundlesState::class.java)
            bundleState.isEnabled
        }
    }

    private val isGroupOrderEnabled: Boolean by lazyNone {
        runBlocking {
            val groupOrderEnabled = featureManager.getFeature(GroupOrderState::class.java)
            groupOrderEnabled.isEnabled()
        }
    }


    fun buildAdapterItems(
        orderItems: List<OrderInformation.OrderProduct2>,
        bundleItems: List<OrderInformation.OrderBundle>,
        groupOrderMemberDetails: List<GroupOrderMemberDetail>
    ): List<AdapterItem> {
        val adapterItems = mutableListOf<AdapterItem>()
        // If the flag is on but there are no member details, the code still falls back to plain
        // product rows from orderItems.
        if (isGroupOrderEnabled && groupOrderMemberDetails.isNotEmpty()) {
            groupOrderMemberDetails.forEach { memberDetail ->
                adapterItems.add(
                    GroupOrderUserItem(
                        OrderInformation.OrderGroupUser(
                            memberDetail.customerName,
                            memberDetail.totalAmount
                        )
                    )
                )
                memberDetail.memberLineItems.forEach {
                    adapterItems.add(
                        GroupOrderProductItem(it)
                    )
                }
            }
        } else {
            orderItems.forEach {
                adapterItems.add(ProductItem(it))
            }
        }

        // When bundles are disabled, bundleItems is ignored entirely.
        if (!isBundleEnabled) {
            return adapterItems
        }

        for (bundle in bundleItems) {
            // An EmptyItem separates each bundle from any rows before it. For example, two
            // products and then one bundle give product, product, EmptyItem, title, then the
            // bundle's items. A list with only a bundle starts with its title.
            if (adapterItems.isNotEmpty()) {
                adapterItems += EmptyItem
            }
            adapterItems += BundleTitleItem(
                bundle.name,
                bundle.basePrice,
                bundle.price,
                bundle.count,
            )
            adapterItems += bundle.bundleItems.map {
                ProductItem(it)
            }
        }

        return adapterItems
    }
}
