/*
 * Shows a modal dialog on a rounded surface card holding a centred title, a description and two
 * full-width buttons, with the yes button stacked above the no button. The dialog has no
 * visibility state of its own. It stays on screen while it is composed, so the caller must stop
 * composing it from the callbacks.
 */
package com.albevo.uicompose.widgets.dialog

import D.ColorResources
import Ke.ColorIds
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.albevo.uicompose.theme.getLocalTypography
import com.albevo.uicompose.widgets.ButtonKind
import com.albevo.uicompose.widgets.ButtonStyle
import com.albevo.uicompose.widgets.CommonButton

@Composable
fun SimpleConfirmationDialogWithTitleV2(
    title: String,
    description: String,
    onClickYes: () -> Unit,
    onClickNo: () -> Unit,
    yesBtnText: String,
    noBtnText: String
) {
    // onDismissRequest fires when the dialog is dismissed without pressing a button. It routes to
    // onClickNo, so the caller sees dismissal and the no button as the same action.
    Dialog(onDismissRequest = { onClickNo() }) {
        Card(
            shape = RoundedCornerShape(32.dp),
            elevation = 4.dp,
            backgroundColor = ColorResources.color(ColorIds.surface),
        ) {
            // The 24 dp padding surrounds all content. The spacers below leave 8 dp between the
            // title and the description, 24 dp before the buttons and 8 dp between the two
            // buttons.
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Centre-aligned so that a title wrapping onto several lines stays centred like
                // the description.
                Text(
                    text = title,
                    style = getLocalTypography().headline.medium,
                    color = ColorResources.color(ColorIds.titleText),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = description,
                    style = getLocalTypography().paragraph.small,
                    color = ColorResources.color(ColorIds.bodyText),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(24.dp))

                // The yes button comes first. It receives onClickYes directly, and its type value
                // differs from the one given to the no button.
                CommonButton(
                    text = yesBtnText,
                    type = ButtonKind,
                    onClick = onClickYes, modifier = Modifier.fillMaxWidth()
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Calls the same onClickNo as dismissal, so any cleanup placed there runs on both
                // paths.
                CommonButton(
                    text = noBtnText,
                    type = ButtonStyle.Config(),
                    onClick = onClickNo, modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
