/*
 * Turns a HomepageFragmentV1's updateSuperAppTopNavigation into a Function1. The generic invoke
 * casts the argument to a Resource and delegates to the typed invoke, which casts the receiver and
 * calls the fragment.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.forefront.homepage.presentation.superAppNavigation.SuperAppCategoriesSection
import kotlin.jvm.internal.FunctionReferenceImpl
import app.result2.Result2 as Resource

// Bound reference to HomepageFragmentV1.updateSuperAppTopNavigation.
internal class UpdateSuperAppTopNavigationReference(obj: Any?) : FunctionReferenceImpl(
    1, obj, HomepageFragmentV1::class.java, "updateSuperAppTopNavigation",
    "updateSuperAppTopNavigation(Lcom/calleria/utils/model/Resource;)V", 0
), Function1<Any?, Any?> {

    /**
     * The out projection accepts a Resource of SuperAppCategoriesSection or any of its subtypes,
     * read-only.
     */
    fun invoke(result: Resource<out SuperAppCategoriesSection>) {
        (receiver as HomepageFragmentV1).updateSuperAppTopNavigation(result)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Null is rejected, because Resource here is a non-null type.
        invoke(p1 as Resource<out SuperAppCategoriesSection>)
        return Unit
    }
}
