/*
 * A reference that delivers CartRecommendations to a CartFragment. Calling it casts the stored
 * receiver and calls onRecommendationsUpdated, while the constructor records setRecommendations as
 * its name and signature.
 */
package com.calleria.cart.presentation.cart

import app.cart.CartRecommendations
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetRecommendationsReference(thisRef: Any) : FunctionReferenceImpl(
	/* arity = */ 1,
	/* receiver = */ thisRef,
	/* owner = */ CartFragment::class.java,
	/* name = */ "setRecommendations",
	/* signature = */"setRecommendations(Lcom/obnerel/albevo/core/cart/domain/entity/CartRecommendations;)V",
/* flags = */ 0,

), Function1<@ParameterName(name = "p0") CartRecommendations, Any?> {
	/**
	 * Function1 allows Any?, but this always returns Unit.
	 */
	override fun invoke(p0: CartRecommendations): Unit =
		(receiver as CartFragment).onRecommendationsUpdated(p0)
}
