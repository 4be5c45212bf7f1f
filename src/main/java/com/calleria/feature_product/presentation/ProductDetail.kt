/*
 * Bundles a menu item and its addons with its current cart count and the per-product order limit.
 */
package com.calleria.feature_product.presentation

import app.fee.MenuDataWithAddons

data class ProductDetail(val menuDataWithAddons: MenuDataWithAddons, val countInCart: Int, val productOrderLimit: Int)
