/*
 * Turns one added bundle into analytics events. trackBundleAdded sends a single BundleAdded event
 * for the bundle as a whole, then one ProductAdded event for each entry in bundleObjectItems, all
 * through the injected AnalyticsSender. UserStore is read only for the group-order admin flag on
 * the item events, and prices come from the same getTotalPrice helper applied to the bundle and to
 * each item's menu.
 */
package app.analytics.bundles

import app.analytics.di.AnalyticsEvents
import app.cart.util.getTotalPrice
import com.calleria.store.cart.MenuData
import com.calleria.store.UserStore
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants

/**
 * Analytics class for Bundle Menu-related events.
 */
class BundleMenuAnalytics(
    private val analyticsSender: AnalyticsSender,
    private val userStore: UserStore
) {
    /**
     * A bundle with three items makes four track calls in order: BundleAdded first, then three
     * ProductAdded events in list order. When bundleObjectItems is null, item_count is 0,
     * productList is empty and only BundleAdded is sent. Missing names and ids become empty
     * strings. sourceType goes only into the item events, because BundleAdded takes no such
     * argument here.
     */
    fun trackBundleAdded(
        menuData: MenuData,
        sourceType: String
    ) {
        // 1. Bundle level
        analyticsSender.track(
            AnalyticsEvents.BundleAdded(
                bundleId = menuData.productIdText ?: "",
                bundleName = menuData.englishName ?: "",
                bundle_price = menuData.getTotalPrice(),
                merchant_id = menuData.merchantId,
                merchantName = menuData.merchantEnglishName ?: "",
                brandId = menuData.brandId ?: "",
                item_count = menuData.bundleObjectItems?.size ?: 0,
                productList = menuData.bundleObjectItems?.map { it.menu.englishName ?: "" } ?: emptyList()
            )
        )

        // 2. Each item
        menuData.bundleObjectItems?.forEach { childData ->
            val childMenu = childData.menu
            // Each item is reported with quantity 1, no required options and multi_cart false.
            // Merchant and brand are taken from the parent bundle, not the item.
            analyticsSender.track(
                AnalyticsEvents.ProductAdded(
                    product_id = childMenu.id,
                    productName = childMenu.englishName ?: "",
                    product_price = childMenu.getTotalPrice(),
                    product_quantity = 1,
                    productAddons = childMenu.addons?.map { it.name } ?: emptyList(),
                    requiredOptions = emptyList(),
                    merchant_id = menuData.merchantId,
                    merchantName = menuData.merchantEnglishName ?: "",
                    brandId = menuData.brandId ?: "",
                    sourceType = sourceType,
                    mainCategoryId = childMenu.businessUnitMainCategoryId ?: "",
                    multi_cart = false,
                    marketplaceMainCategories = childMenu.marketplaceMainCategories ?: emptyList(),
                    marketplaceSubCategories = childMenu.marketplaceSubCategories ?: emptyList(),
                    group_order_role = AnalyticsConstants.CommonParams.GroupOrderRole.fromOwnerFlag(userStore.groupOrderInfo?.isAdmin),
                )
            )
        }
    }
}
