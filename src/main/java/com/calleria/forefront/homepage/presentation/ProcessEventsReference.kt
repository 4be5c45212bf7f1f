/*
 * Lets a HomepageFragmentV1's processEvents handler be passed as a two-argument function. Both
 * invoke paths cast the stored receiver to the fragment and give it the action.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.forefront.homepage.presentation.HomepageAction as HomePageAction
import kotlin.jvm.internal.AdaptedFunctionReference

// Bound reference to HomepageFragmentV1.processEvents, collected as a suspending callback.
internal class ProcessEventsReference(obj: Any?) : AdaptedFunctionReference(
    2, obj, HomepageFragmentV1::class.java, "processEvents",
    "processEvents(Lcom/calleria/forefront/homepage/presentation/HomePageAction;)V", 4
), Function2<Any?, Any?, Any?> {

    /**
     * The action goes to the fragment's handler.
     */
    suspend fun invoke(homePageAction: HomePageAction) {
        (receiver as HomepageFragmentV1).processEvents(homePageAction)
    }

    /**
     * Only p1 is read, and it must be a HomePageAction or the cast throws; p2 is ignored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (receiver as HomepageFragmentV1).processEvents(p1 as HomePageAction)
        // Unit fills the Any? result that Function2 requires.
        return Unit
    }
}
