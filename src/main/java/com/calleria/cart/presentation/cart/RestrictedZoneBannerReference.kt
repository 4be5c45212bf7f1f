package com.calleria.cart.presentation.cart

import kotlin.Unit
import kotlin.jvm.internal.AdaptedFunctionReference
import app.result2.Result2
import fenterix.model.ZoneBanner

/**
 * Adapts updateRestrictedZoneBanner, which returns a Resource, to a Unit-returning function; the
 * receiver must be a CartFragment.
 */
internal class RestrictedZoneBannerReference(thisRef: Any) : AdaptedFunctionReference(
	/* arity = */ 1,
	/* receiver = */ thisRef,
	/* owner = */ CartFragment::class.java,
	/* name = */ "updateRestrictedZoneBanner",
	/* signature = */"updateRestrictedZoneBanner(Lcom/calleria/utils/model/Resource;)Lcom/calleria/utils/model/Resource;",
/* flags = */ 8,

), Function1<@ParameterName(name = "p0") Result2<ZoneBanner>, Any?> {
	// The returned resource is discarded by this adapted reference.
	override fun invoke(p0: Result2<ZoneBanner>) {
		(receiver as CartFragment).onRestrictedZoneChanged(p0)
	}
}
