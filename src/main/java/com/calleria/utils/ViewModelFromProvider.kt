package com.calleria.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A fragment-scoped view model built by [create] (usually an injected Provider's get) the first
 * time the fragment's ViewModelStore has none of this type; later reads reuse the stored one.
 */
inline fun <reified VM : ViewModel> Fragment.viewModelFromProvider(noinline create: () -> VM): Lazy<VM> =
    viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
        }
    }
