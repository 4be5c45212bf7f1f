/*
 * Forwards a nullable VideoItemState to a HomepageFragmentV1's openVideoFeedPage, letting callers
 * hold a Function1 in place of the fragment method.
 */
package com.calleria.forefront.homepage.presentation

import app.merchant.VideoItemState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference to HomepageFragmentV1.openVideoFeedPage
internal class VideoFeedClickReference(init: Any) :
    FunctionReferenceImpl(1, init, HomepageFragmentV1::class.java, "openVideoFeedPage", "openVideoFeedPage(Lcom/calleria/forefront/homepage/domain/entity/VideoItemState;)V", 0),
    Function1<VideoItemState?, Any?> {
    /**
     * Null is accepted and passed through unchanged, so openVideoFeedPage alone decides what an
     * absent item means.
     */
    override fun invoke(p1: VideoItemState?) {
        openVideoFeedPage2(p1)
    }

    fun openVideoFeedPage2(p0: VideoItemState?) {
        (receiver as HomepageFragmentV1).openVideoFeedPage(p0)
    }
}
