/*
 * Values the loading page component takes from the object passed to its factory.
 */
package com.calleria.merchantPage.di

import strings.StringProvider
import app.AppUseCase

interface LoadingPageDependencies {
    val appUseCase: AppUseCase
    val stringProvider: StringProvider
}
