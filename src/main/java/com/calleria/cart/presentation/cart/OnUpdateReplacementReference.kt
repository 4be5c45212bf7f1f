/*
 * Function reference bound to a CartViewModel receiver; invoking it with a MenuData casts the
 * receiver and opens a replacement suggestion for that item.
 */
package com.calleria.cart.presentation.cart

import com.calleria.store.cart.MenuData
import kotlin.jvm.internal.FunctionReferenceImpl

class OnUpdateReplacementReference(
  receiver: Any?
) : FunctionReferenceImpl(
  1,
  receiver,
  CartViewModel::class.java,
  "onUpdateReplacement",
  "onUpdateReplacement(Lcom/calleria/store/cart/MenuData;)V",
  0
), Function1<MenuData, Any?> {
  override fun invoke(p1: MenuData) {
    (receiver as CartViewModel).openReplacementSuggestion(p1)
  }

}
