/*
 * Cell model contract that adds a CheckableState, which cell views bind to their checkable
 * control.
 */
package com.albevo.core.ui_kit.cells.base

import com.albevo.core.ui_kit.base.checkable.CheckableState

interface CheckableCell : CellMarker {
    val checkableState: CheckableState
}
