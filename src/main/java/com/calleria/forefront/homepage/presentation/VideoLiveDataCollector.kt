package com.calleria.forefront.homepage.presentation

import app.result2.Result2
import app.merchant.VideoCarousel

// Hands every emitted video result to the given callback.
internal class VideoLiveDataCollector(private val onResult: (Result2<VideoCarousel>) -> Unit) :
    suspend (Result2<VideoCarousel>) -> Unit {
    /**
     * Every video result goes straight to the callback with no filtering or transformation.
     */
    override suspend fun invoke(value: Result2<VideoCarousel>) = onResult(value)
}
