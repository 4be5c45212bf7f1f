/*
 * A reference bound to a CartViewModel that maps a CartOrderItem to its CartOrderLimitType through
 * getCartOrderLimitType. Unlike the Unit-returning references, it gives the result back to the
 * caller.
 */
package com.calleria.cart.presentation.cart

import com.calleria.cart.presentation.cart.adapter.CartOrderLimitType
import kotlin.jvm.internal.FunctionReferenceImpl
import com.calleria.cart.presentation.cart.adapter.CartOrderItem

internal class OrderLimitTypeReference(thisRef: Any) : FunctionReferenceImpl(
	/* arity = */ 1,
	/* receiver = */ thisRef,
	/* owner = */ CartViewModel::class.java,
	/* name = */ "getCartOrderLimitType",
	/* signature = */"getCartOrderLimitType(Lcom/calleria/cart/presentation/cart/adapter/CartOrderItem;)Lcom/calleria/cart/presentation/cart/adapter/CartOrderLimitType;",
/* flags = */ 0,

), Function1<@ParameterName(name = "p0") CartOrderItem, CartOrderLimitType> {
	/**
	 * The receiver must be a CartViewModel, because any other thisRef makes the cast throw
	 * ClassCastException when this is called.
	 */
	override fun invoke(p0: CartOrderItem): CartOrderLimitType = (receiver as CartViewModel).getCartOrderLimitType(p0)
}
