/*
 * Exposes openVideoFeedPage on a HomepageFragmentV1 receiver as a no-argument function, for
 * callers that have no VideoItemState to pass.
 */
package com.calleria.forefront.homepage.presentation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

// Bound reference to HomepageFragmentV1.openVideoFeedPage, called with its default argument
internal class VideoFeedDefaultReference(init: Any) :
    AdaptedFunctionReference(0, init, HomepageFragmentV1::class.java, "openVideoFeedPage", "openVideoFeedPage(Lcom/calleria/forefront/homepage/domain/entity/VideoItemState;)V", 0),
    Function0<Any?> {
    /**
     * Calls openVideoFeedPage with no argument, so the default declared for its VideoItemState
     * parameter is used.
     */
    fun openVideoFeedPageDefault() {
        (receiver as HomepageFragmentV1).openVideoFeedPage()
    }

    override fun invoke() {
        openVideoFeedPageDefault()
    }
}
