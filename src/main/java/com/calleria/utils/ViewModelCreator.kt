/*
 * Builds a ViewModel from the SavedStateHandle it is given.
 */
package com.calleria.utils

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

fun interface ViewModelCreator<T : ViewModel> {
    fun create(handle: SavedStateHandle): T
}
