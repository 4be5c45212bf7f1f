/*
 * Int callback singleton that does nothing and is private to this file.
 */
package com.albevo.feature_favorite_product.presentation.widget

private object IntNoOpListener : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
