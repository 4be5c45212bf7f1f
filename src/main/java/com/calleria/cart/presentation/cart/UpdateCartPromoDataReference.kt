/*
 * A reference bound to a CartFragment that passes CartPromoData to onPromoInfoChanged. The
 * constructor records updateCartPromoData as its name and signature.
 */
package com.calleria.cart.presentation.cart

import app.cart.CartPromoData
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpdateCartPromoDataReference(thisRef: Any) : FunctionReferenceImpl(
	/* arity = */ 1,
	/* receiver = */ thisRef,
	/* owner = */ CartFragment::class.java,
	/* name = */ "updateCartPromoData",
	/* signature = */"updateCartPromoData(Lcom/obnerel/albevo/core/cart/domain/entity/CartPromoData;)V",
/* flags = */ 0,

), Function1<@ParameterName(name = "p0") CartPromoData, Any?> {
	/**
	 * The cast fails with ClassCastException if the receiver is not a CartFragment.
	 */
	override fun invoke(p0: CartPromoData): Unit =
		(receiver as CartFragment).onPromoInfoChanged(p0)
}
