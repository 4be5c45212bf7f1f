/*
 * Turns a merchant's menu products into MenuState rows, loading the first page with loadInitial
 * and later pages with loadRange. loadInitial must run first, because it copies the
 * open-for-orders flag, the view type and the menu id into fields that loadRange reads. A feature
 * toggle picks which use case fetches each page. List view gives MenuDataState rows, Grid gives
 * MenuDataUpdate rows, and any other view type gives none.
 */
package com.calleria.merchantPage.presentation.page.delegate

import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.merchantPage.presentation.page.MenuState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase2
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.isFeatureEnabled
import app.common2.orZero
import app.featureflags3.KmmMerchantProductsState
import app.cart2.toMenuData
import app.fee.MerchantDetails

class MerchantPageLoadDelegate(
    private val merchantUseCase: MerchantUseCase,
    private val kmmMerchantUseCase: MerchantUseCase2,
    private val featureManager: FeatureManager,
    private val merchant: MerchantDetails,
    private var menuId: Int? = null,
) {
    private var viewType: ProductViewType = ProductViewType.List
    private var showUnavailable = true

    suspend fun loadInitial(startPosition: Int): List<MenuState> {
        if (startPosition != 1) {
            throw IllegalArgumentException("Start position != 1 is not supported")
        }

        // Products can be added only while the merchant is open for orders, and this flag is
        // copied onto every loaded item.
        showUnavailable = merchant.merchant.isOpenForOrders
        viewType = merchant.merchant.productViewType
        menuId = menuId ?: merchant.menu.firstOrNull()?.id

        return mutableListOf<MenuState>().apply {
            if (viewType in setOf(ProductViewType.List, ProductViewType.Grid)) {
                // The first menu is already loaded with the merchant, so its products are reused.
                val cache = merchant.menu.firstOrNull()
                // If the merchant has no menus and no id was given, both sides are null, so this
                // branch runs with null data and the result is an empty list.
                val data = if (menuId == cache?.id) {
                    cache?.data
                } else {
                    if (featureManager.isFeatureEnabled<KmmMerchantProductsState>()) {
                        kmmMerchantUseCase.getMerchantProducts(menuId.orZero(), startPosition).map { it.toMenuData() }
                    } else {
                        merchantUseCase.getMenuDataPage(menuId.orZero(), startPosition)
                    }
                }
                // Mutates the items in place, so cached products inside merchant.menu also get the
                // new canAdd value.
                data?.forEach {
                    it.canAdd = showUnavailable
                }
                when (viewType) {
                    ProductViewType.List -> addAll(
                        data?.map { MenuState.MenuDataState(it) }.orEmpty()
                    )
                    ProductViewType.Grid -> addAll(
                        data?.map { MenuState.MenuDataUpdate(it) }.orEmpty()
                    )
                    else -> {
                    }
                }
            }
        }
    }

    suspend fun loadRange(startPosition: Int): List<MenuState> {
        if (viewType == ProductViewType.View || menuId == null) return emptyList()

        // Items from both branches have canAdd set from
        // showUnavailable.
        val products = if (featureManager.isFeatureEnabled<KmmMerchantProductsState>()) {
            // menuId is a mutable property, so the compiler cannot smart-cast it after the null
            // check above and a fallback is still needed here.
            kmmMerchantUseCase.getMerchantProducts(menuId ?: -1, startPosition).map {
                it.toMenuData().apply { canAdd = showUnavailable }
            }
        } else {
            merchantUseCase.getMenuDataPage(menuId ?: -1, startPosition).map {
                it.canAdd = showUnavailable
                it
            }
        }
        // An empty page gives an empty result in every view type.
        if (products.isEmpty()) return emptyList()

        return mutableListOf<MenuState>().apply {
            when (viewType) {
                ProductViewType.List -> addAll(products.map { MenuState.MenuDataState(it) })
                ProductViewType.Grid -> addAll(products.map { MenuState.MenuDataUpdate(it) })
                else -> {}
            }
        }
    }
}
