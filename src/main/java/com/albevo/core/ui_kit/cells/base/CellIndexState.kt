package com.albevo.core.ui_kit.cells.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Holds the selected cell index, or null when nothing is selected.
 */
class CellIndexState {
    /**
     * Starts as null, so no index is selected until one is written.
     */
    val selectedIndex: MutableState<Int?> = mutableStateOf(null)
}
