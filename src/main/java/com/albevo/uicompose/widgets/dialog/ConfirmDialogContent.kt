/*
 * Lays out the confirmation card's body as a centered column: title, description, then a
 * full-width yes button above a full-width no button. The class only stores the texts and
 * callbacks it is given, and Content reads them when it is called from inside a composition.
 */
package com.albevo.uicompose.widgets.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.res.colors.ColorIds
import com.albevo.uicompose.widgets.OutlinedButtonStyleBase
import com.albevo.uicompose.widgets.drawTextButton as CommonButton
import com.albevo.uicompose.widgets.DefaultButtonStyle
import vectorres.resolveColor
import theme.appTypography

/**
 * Instances hold no Compose state, so rebuilding one on every recomposition loses nothing, and the
 * callbacks go to the buttons unchanged.
 */
internal class ConfirmDialogContent(
    private val title: String,
    private val description: String,
    private val yesBtnText: String,
    private val onClickYes: (() -> Unit),
    private val noBtnText: String,
    private val onClickNo: (() -> Unit),
) {

    @Composable
    fun Content() {

        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                title,
                style = appTypography().heading.bold,
                color = resolveColor(ColorIds.dialogTitle),
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(8.dp))

            Text(
                description,
                style = appTypography().body.medium,
                color = resolveColor(ColorIds.dialogDescription),
                textAlign = TextAlign.Center,
            )
            // This 24 dp gap sets the text apart from the buttons, while 8 dp gaps sit between the
            // title and description and between the two buttons.
            Spacer(Modifier.height(24.dp))

            CommonButton(
                yesBtnText,
                DefaultButtonStyle,
                Modifier.fillMaxWidth(),
                onClick = onClickYes,
            )
            Spacer(Modifier.height(8.dp))

            // The secondary outlined style makes the no button look different from the yes button
            // above it, which uses DefaultButtonStyle.
            CommonButton(
                noBtnText,
                OutlinedButtonStyleBase.SecondaryOutlinedButtonStyle(),
                Modifier.fillMaxWidth(),
                onClick = onClickNo,
            )

        }


    }

}
