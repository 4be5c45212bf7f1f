/*
 * Forwards a click to ProductFragment.handleIncrementClick with the clicked view and the product,
 * count holder, limit, binding and fragment captured when the listener was built.
 */
package com.calleria.feature_product.presentation

import android.view.View
import app.binding.ProductPageBinding
import com.calleria.store.cart.MenuData
import kotlin.jvm.internal.Ref

class ProductClickListener(
    val menuData: MenuData,
    val countRef: Ref.IntRef,
    val orderLimit: Int,
    val productDetail: ProductDetail,
    val callback: ProductPageBinding,
    val fragment: ProductFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        ProductFragment.handleIncrementClick(menuData, countRef, orderLimit, productDetail, callback, fragment, view)
    }
}
