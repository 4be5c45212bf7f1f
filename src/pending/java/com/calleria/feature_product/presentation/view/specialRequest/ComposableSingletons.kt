package com.calleria.feature_product.presentation.view.specialRequest

import androidx.compose.runtime.Composable
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_6_1.CellModel
import res.R

// Sample content: the widget with a replacement cell and a note cell and no-op clicks.
internal val specialRequestWidgetSample: @Composable () -> Unit = {
    SpecialRequestContainer(
        SpecialRequestCells(
            0,
            replacementCell = CellModel(
                ResourceHolder.Str("Replacement"),
                null,
                R.drawable.ic_replacement,
                trailingIcon = R.drawable.ic_cell_trailing
            ),
            noteCell = CellModel(
                ResourceHolder.Str("Note"),
                null,
                R.drawable.ic_note,
                trailingIcon = R.drawable.ic_cell_trailing
            )
        ),
        onReplacementClick = {},
        onNoteClick = {}
    )
}
