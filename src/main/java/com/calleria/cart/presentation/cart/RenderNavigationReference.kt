/*
 * Lets a CartFragment act as a suspend function that takes a CartNavigationTarget and passes it to
 * onCartEvent. The constructor metadata names renderNavigation with a CartNavAction signature.
 */
package com.calleria.cart.presentation.cart

import kotlin.jvm.internal.AdaptedFunctionReference

internal class RenderNavigationReference(thisRef: Any) : AdaptedFunctionReference(
	/* arity = */ 2,
	/* receiver = */ thisRef,
	/* owner = */ CartFragment::class.java,
	/* name = */ "renderNavigation",
	/* signature = */"renderNavigation(Lcom/calleria/cart/presentation/cart/CartNavAction;)V",
	/* flags = */ 4,
), suspend (CartNavigationTarget) -> Any? {
	override suspend fun invoke(p0: CartNavigationTarget): Unit =
		(receiver as CartFragment).onCartEvent(p0)
}
