/*
 * Returns a lambda that yields the same given factory on every call.
 */
package com.calleria.merchantPage.presentation.commerce

import androidx.lifecycle.ViewModelProvider

private fun viewModelFactoryProvider(factory: ViewModelProvider.Factory): () -> ViewModelProvider.Factory =
    { factory }
