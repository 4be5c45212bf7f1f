package com.calleria.forefront.homepage.presentation

import app.result2.Result2
import app.merchant.ActionItem

// Hands every emitted top navigation result to the given callback.
internal class TopNavigationCollector(private val onResult: (Result2<out List<ActionItem>>) -> Unit) :
    suspend (Result2<out List<ActionItem>>) -> Unit {
    /**
     * Forwards each result as is; the callback sees loading, success and error emissions in order.
     */
    override suspend fun invoke(value: Result2<out List<ActionItem>>) = onResult(value)
}
