/*
 * Shows a modal yes/no confirmation as an elevated card with 32 dp rounded corners, laid out by
 * ConfirmDialogContent. Compose shows a Dialog for as long as it stays in composition, so callers
 * close it by no longer calling this from their callbacks.
 */
package com.albevo.uicompose.widgets.dialog

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.res.colors.ColorIds
import vectorres.resolveColor

@Composable
fun ConfirmDialog(
    title: String, description: String,
    onClickYes: (() -> Unit),
    onClickNo: (() -> Unit),
    yesBtnText: String,
    noBtnText: String
) {
    // Dismissing the dialog is treated like pressing the "no" button.
    Dialog(onDismissRequest = {
        onClickNo()
    }) {
        Surface(
            elevation = 4.dp,
            shape = RoundedCornerShape(32.dp), color = resolveColor(ColorIds.dialogBackground)
        ) {

            // A new holder is built on each recomposition; it keeps no state, only these
            // arguments.
            ConfirmDialogContent(
                title = title,
                description = description,
                yesBtnText = yesBtnText,
                onClickYes = onClickYes,
                noBtnText = noBtnText,
                onClickNo = onClickNo,
            ).Content()
        }
    }

}
