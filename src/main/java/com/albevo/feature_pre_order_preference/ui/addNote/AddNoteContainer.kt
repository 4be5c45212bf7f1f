/*
 * Renders a panel with rounded top corners and square bottom corners, holding a title, one note
 * input and a save button. The caller owns the note text: each edit goes to
 * `contract.updateNoteText`, and the field only shows new text once the caller passes it back in
 * `text`. The input gets focus once, when the panel first appears. Both buttons call
 * `contract.saveNote`; only their style and label change with whether `text` is empty.
 */
package com.albevo.feature_pre_order_preference.ui.addNote

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.albevo.feature_pre_order_preference.presentation.addNote.AddNoteContract
import com.albevo.uicompose.widgets.PrimaryButton
import com.albevo.uicompose.widgets.DefaultButtonStyle
import com.albevo.uicompose.widgets.TertiaryButton
import com.albevo.uicompose.widgets.TextInputField
import resources.Colors
import resources.Dimens
import resources.Strings
import theme.appTypography

/**
 * Container composable for adding notes
 */
@Composable
fun AddNoteContainer(
    modifier: Modifier = Modifier,
    labelId: Int,
    text: String,
    contract: AddNoteContract
) {
    // `remember` keeps one requester across recompositions, so the one attached to the field below
    // is the same one the effect asks for focus.
    val focusRequester = remember { FocusRequester() }

    // The `Unit` key runs this once on entering composition, not on every keystroke. Effects run
    // after composition is applied, so the field's `focusRequester` modifier is already attached.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Clip comes before background so the fill follows the rounded top corners. Padding comes
    // after background so the padded area is filled too.
    Column(
        modifier
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(Dimens.cornerRadius),
                    topEnd = dimensionResource(Dimens.cornerRadius),
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            )
            .background(colorResource(Colors.surfaceBackground))
            .padding(top = dimensionResource(Dimens.topPadding))
    ) {

        // `labelId` must be a valid string resource id, or `stringResource` throws.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    dimensionResource(Dimens.horizontalPadding)
                ),
            color = colorResource(Colors.titleText),
            style = appTypography().body.medium,
            text = stringResource(labelId)
        )

        // A controlled field: typing only reports the new value, and the field can show up to
        // three lines.
        TextInputField(
            text = text,
            onTextChanged = contract::updateNoteText,
            modifier = Modifier
                .padding(
                    start = dimensionResource(Dimens.horizontalPadding),
                    end = dimensionResource(Dimens.horizontalPadding),
                    bottom = dimensionResource(Dimens.verticalPadding)
                )
                .fillMaxWidth()
                .focusRequester(focusRequester),
            hintText = stringResource(Strings.addNoteHint),
            hintColor = Colors.hintText,
            maxLines = 3,
            isHintDisplayed = true
        )
        // Any character counts as non-empty, including a space. So `""` shows the tertiary button
        // and `" "` shows the primary one.
        if (text.isNotEmpty()) {
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(Dimens.horizontalPadding),
                        vertical = dimensionResource(Dimens.verticalPadding)
                    ),
                title = stringResource(Strings.primaryActionLabel),
                onClick = contract::saveNote
            )
        } else {
            // It triggers the same `saveNote` as the primary button, so an empty note can still be
            // submitted from here.
            TertiaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(Dimens.horizontalPadding),
                        vertical = dimensionResource(Dimens.verticalPadding)
                    ),
                text = stringResource(Strings.secondaryActionLabel),
                style = DefaultButtonStyle,
                onClick = contract::saveNote
            )
        }
    }
}
