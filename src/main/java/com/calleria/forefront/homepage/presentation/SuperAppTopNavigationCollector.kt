package com.calleria.forefront.homepage.presentation

import com.calleria.forefront.homepage.presentation.superAppNavigation.SuperAppCategoriesSection
import app.result2.Result2

// Hands every emitted super app navigation result to the given callback.
internal class SuperAppTopNavigationCollector(private val onResult: (Result2<out SuperAppCategoriesSection>) -> Unit) :
    suspend (Result2<out SuperAppCategoriesSection>) -> Unit {
    /**
     * Runs on the collecting coroutine and passes every result unchanged, including error results,
     * so the callback must handle each case.
     */
    override suspend fun invoke(value: Result2<out SuperAppCategoriesSection>) = onResult(value)
}
