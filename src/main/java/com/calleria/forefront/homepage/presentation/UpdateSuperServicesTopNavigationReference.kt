/*
 * Turns a HomepageFragmentV1's updateSuperServicesTopNavigation into a Function1. The untyped
 * invoke casts its argument and hands it, through the typed invoke, to the fragment.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.forefront.homepage.domain.entity.SuperAppBlock
import kotlin.jvm.internal.FunctionReferenceImpl
import app.result2.Result2 as Resource

// Bound reference to HomepageFragmentV1.updateSuperServicesTopNavigation.
internal class UpdateSuperServicesTopNavigationReference(obj: Any?) : FunctionReferenceImpl(
    1, obj, HomepageFragmentV1::class.java, "updateSuperServicesTopNavigation",
    "updateSuperServicesTopNavigation(Lcom/calleria/utils/model/Resource;)V", 0
), Function1<Any?, Any?> {

    /**
     * The type argument is nullable, so a Resource that carries no SuperAppBlock is still
     * accepted.
     */
    fun invoke(result: Resource<SuperAppBlock?>) {
        (receiver as HomepageFragmentV1).updateSuperServicesTopNavigation(result)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // A Resource is still required: a null p1 throws, even though its content may be null.
        invoke(p1 as Resource<SuperAppBlock?>)
        return Unit
    }
}
