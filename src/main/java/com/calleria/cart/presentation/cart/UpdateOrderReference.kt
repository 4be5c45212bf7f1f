/*
 * A reference bound to a CartFragment that passes a list of CartOrderItem to updateCartList. The
 * constructor records updateOrder as its name.
 */
package com.calleria.cart.presentation.cart

import com.calleria.cart.presentation.cart.adapter.CartOrderItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpdateOrderReference(thisRef: Any) : FunctionReferenceImpl(
	/* arity = */ 1,
	/* receiver = */ thisRef,
	/* owner = */ CartFragment::class.java,
	/* name = */ "updateOrder",
	/* signature = */"updateOrder(Ljava/util/List;)V",
/* flags = */ 0,

), Function1<@ParameterName(name = "p0") List<CartOrderItem>, Any?> {
	/**
	 * The list is passed on as it is, so an empty list also reaches updateCartList.
	 */
	override fun invoke(p0: List<CartOrderItem>): Unit =
		(receiver as CartFragment).updateCartList(p0)
}
