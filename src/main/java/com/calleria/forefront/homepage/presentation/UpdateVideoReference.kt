/*
 * Exposes a HomepageFragmentV1's updateVideo as a Function1. The untyped invoke casts its argument
 * and then delegates to the typed invoke.
 */
package com.calleria.forefront.homepage.presentation

import app.merchant.VideoCarousel
import kotlin.jvm.internal.FunctionReferenceImpl
import app.result2.Result2 as Resource

// Bound reference to HomepageFragmentV1.updateVideo.
internal class UpdateVideoReference(obj: Any?) : FunctionReferenceImpl(
    1, obj, HomepageFragmentV1::class.java, "updateVideo",
    "updateVideo(Lcom/calleria/utils/model/Resource;)V", 0
), Function1<Any?, Any?> {

    /**
     * The VideoCarousel type argument is nullable, so the Resource may carry no carousel.
     */
    fun invoke(result: Resource<VideoCarousel?>) {
        (receiver as HomepageFragmentV1).updateVideo(result)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // p1 itself must be a non-null Resource, or this cast throws.
        invoke(p1 as Resource<VideoCarousel?>)
        return Unit
    }
}
