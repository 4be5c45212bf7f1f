/*
 * A reference bound to a CartFragment. Calling it hands the MenuData to the fragment's
 * onMenuItemUpdated, and the constructor records invalidateItemsByItem as its name and signature.
 */
package com.calleria.cart.presentation.cart

import com.calleria.store.cart.MenuData
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

internal class InvalidateItemsByItemReference(thisRef: Any) : FunctionReferenceImpl(
	/* arity = */ 1,
	/* receiver = */ thisRef,
	/* owner = */ CartFragment::class.java,
	/* name = */ "invalidateItemsByItem",
	/* signature = */"invalidateItemsByItem(Lcom/calleria/store/cart/MenuData;)V",
/* flags = */ 0,

), Function1<@ParameterName(name = "p0") MenuData, Any?> {
	/**
	 * The receiver is cast to CartFragment, so if thisRef has any other type, calling this throws
	 * ClassCastException.
	 */
	override fun invoke(p0: MenuData): Unit =
		(receiver as CartFragment).onMenuItemUpdated(p0)
}
