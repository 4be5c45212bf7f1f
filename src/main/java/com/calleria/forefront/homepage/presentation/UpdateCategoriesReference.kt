/*
 * Wraps a HomepageFragmentV1 so its category update handler can be called through Function1. The
 * generic invoke narrows the argument, and the typed invoke calls updateCategories on the stored
 * receiver.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.forefront.homepage.presentation.delegate.SubcategoryList
import kotlin.jvm.internal.FunctionReferenceImpl
import app.result2.Result2 as Resource

// Bound reference to HomepageFragmentV1.updateCategories.
internal class UpdateCategoriesReference(obj: Any?) : FunctionReferenceImpl(
    1, obj, HomepageFragmentV1::class.java, "updateCategories",
    "updateCategories(Lcom/calleria/utils/model/Resource;)V", 0
), Function1<Any?, Any?> {

    fun invoke(result: Resource<SubcategoryList>) {
        (receiver as HomepageFragmentV1).updateCategories(result)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The SubcategoryList type argument cannot be checked after erasure. A Resource holding
        // some other payload passes this cast unnoticed.
        invoke(p1 as Resource<SubcategoryList>)
        return Unit
    }
}
