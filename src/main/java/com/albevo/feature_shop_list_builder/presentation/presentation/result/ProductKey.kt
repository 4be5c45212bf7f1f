package com.albevo.feature_shop_list_builder.presentation.presentation.result

import app.cart2.ProductIds
import com.calleria.store.cart.MenuData

/**
 * The cart's key of a product: its menu id and product id.
 */
internal fun MenuData.getProductKey(): ProductIds = ProductIds(id, productId)
