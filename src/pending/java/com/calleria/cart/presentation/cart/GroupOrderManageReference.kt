/*
 * A zero-argument reference bound to a CartViewModel. Calling it casts the receiver and calls
 * onGroupOrderManageClicked, which matches the name recorded in the constructor.
 */
package com.calleria.cart.presentation.cart

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GroupOrderManageReference(thisRef: Any) : FunctionReferenceImpl(
	/* arity = */ 0,
	/* receiver = */ thisRef,
	/* owner = */ CartViewModel::class.java,
	/* name = */ "onGroupOrderManageClicked",
	/* signature = */"onGroupOrderManageClicked()V",
/* flags = */ 0,

), Function0<Unit> {
	override fun invoke(): Unit =
		(receiver as CartViewModel).onGroupOrderManageClicked()
}
