/*
 * Lets a CartFragment act as a suspend function that takes a VoucherViewState and passes it to
 * onVoucherStateChanged. The constructor metadata names updateVoucherData.
 */
package com.calleria.cart.presentation.cart

import kotlin.jvm.internal.AdaptedFunctionReference

internal class VoucherDataReference(thisRef: Any) : AdaptedFunctionReference(
	/* arity = */ 2,
	/* receiver = */ thisRef,
	/* owner = */ CartFragment::class.java,
	/* name = */ "updateVoucherData",
	/* signature = */"updateVoucherData(Lcom/calleria/cart/presentation/cart/VoucherViewState;)V",
	/* flags = */ 4,
), suspend (VoucherViewState) -> Any? {
	/**
	 * If the receiver is not a CartFragment, the cast throws when this is called.
	 */
	override suspend fun invoke(p0: VoucherViewState): Unit =
		(receiver as CartFragment).onVoucherStateChanged(p0)
}
