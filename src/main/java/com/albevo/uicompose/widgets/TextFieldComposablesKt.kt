/*
 * Wraps the Material text field in a column with design-system colors, a label shown only when
 * needed, a placeholder and an error message that animates in below it. The caller owns the
 * string. Each composition rebuilds the field value from [text] and keeps the locally stored
 * selection and IME composition, unless the string changed from outside, in which case the cursor
 * moves to the end. A SideEffect writes that rebuilt value back into local state. Edits leave
 * through onValueChange, which enforces maxLength and reports only real text changes to
 * onTextChanged.
 */
package com.albevo.uicompose.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import designsystem.R
import theme.appTypography

/**
 * Text input that follows [text] from the caller while keeping its own selection and composition,
 * with an optional label, a placeholder and an animated error message below the field.
 */
@Composable
fun TextField(
    text: String,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    errorText: String = "",
    label: String = placeholder,
    minLines: Int = 1,
    maxLength: Int? = null,
    isSingleLine: Boolean = minLines == 1,
    isError: Boolean = false,
    requester: FocusRequester = remember { FocusRequester() },
    labelTextStyle: TextStyle = appTypography().label.medium,
    alwaysShowLabel: Boolean = false,
    shape: RoundedCornerShape = RoundedCornerShape(dimensionResource(R.dimen.input_corner_radius)),
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    colorIdCursor: Int = R.color.text_primary,
    isEnabled: Boolean = true
) {
    // The label is only shown once there is text, unless it should always be visible.
    val showLabel = label.isNotEmpty() && (text.isNotEmpty() || alwaysShowLabel)
    val textColor = colorResource(R.color.text_primary)
    val hintColor = colorResource(R.color.text_hint)
    // Remembered without a key, so it survives changes to [text]; it holds the selection and
    // composition that the caller's plain String cannot carry.
    var textState by remember {
        mutableStateOf(TextFieldValue(text = text, selection = TextRange(text.length)))
    }
    // Text changed from outside moves the cursor to the end; otherwise the current selection is kept.
    val safeTextState = if (textState.text != text) {
        // Example: with "abc" stored, the cursor at 1 and caller text "abcd", the result is "abcd"
        // with the cursor at 4.
        textState.copy(text = text, selection = TextRange(text.length))
    } else {
        textState.copy(text = text)
    }

    // Runs after each successful composition to bring local state in line with what was displayed;
    // the check skips the write when selection and composition already agree, so a composition
    // does not always end in a state change.
    SideEffect {
        if (safeTextState.selection != textState.selection || safeTextState.composition != textState.composition) {
            textState = safeTextState
        }
    }

    // Keyed by [text], so it resets to the caller's string whenever that changes; it is the
    // baseline for deciding whether an edit really changed the text.
    var lastTextValue by remember(text) { mutableStateOf(text) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.input_spacing))
    ) {
        // Selection handles take the cursor color, while the highlight background stays the one
        // already provided.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = colorResource(colorIdCursor),
                backgroundColor = LocalTextSelectionColors.current.backgroundColor
            )
        ) {
            val fieldModifier = Modifier.fillMaxWidth().focusRequester(requester)
            // Underline indicators are transparent in every state and every label color is the
            // hint color, so only background, border and cursor show focus or error.
            androidx.compose.material.TextField(
                value = safeTextState,
                onValueChange = { next ->
                    if (maxLength == null || next.text.length <= maxLength) {
                        // An edit that would exceed maxLength is dropped whole: with maxLength 5,
                        // a paste that gives 7 characters leaves the field unchanged. An accepted
                        // value keeps its selection and composition.
                        textState = next
                        // Cursor moves and composition updates arrive with unchanged text, so they
                        // update local state without calling onTextChanged.
                        val changed = lastTextValue != next.text
                        lastTextValue = next.text
                        if (changed) onTextChanged(next.text)
                    }
                },
                modifier = if (isError) {
                    // The error border uses the field's own shape so it follows the rounded
                    // corners.
                    fieldModifier.border(1.dp, colorResource(R.color.border_error), shape)
                } else {
                    fieldModifier
                },
                enabled = isEnabled,
                textStyle = appTypography().body.regular,
                label = if (showLabel) {
                    { PlaceHolderText(text = label, color = hintColor, textStyle = labelTextStyle) }
                } else {
                    // A null label leaves the Material field with no label slot at all.
                    null
                },
                placeholder = { ThemedText(text = placeholder, color = hintColor) },
                leadingIcon = leading,
                trailingIcon = trailing,
                isError = isError,
                singleLine = isSingleLine,
                minLines = minLines,
                shape = shape,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = textColor,
                    backgroundColor = if (isError) {
                        // The error tint is kept faint at 10% opacity.
                        colorResource(R.color.background_error).copy(alpha = 0.1f)
                    } else {
                        colorResource(R.color.background_input)
                    },
                    cursorColor = colorResource(colorIdCursor),
                    errorCursorColor = colorResource(R.color.text_error),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                    focusedLabelColor = hintColor,
                    unfocusedLabelColor = hintColor,
                    disabledLabelColor = hintColor,
                    errorLabelColor = hintColor,
                    placeholderColor = hintColor,
                    disabledPlaceholderColor = hintColor
                )
            )
        }

        // With an empty errorText nothing is composed here, so isError then shows only the border
        // and background.
        if (errorText.isNotEmpty()) {
            // The message animates in or out as isError toggles instead of appearing at once.
            AnimatedVisibility(visible = isError) {
                Text(
                    text = errorText,
                    color = colorResource(R.color.text_error),
                    style = appTypography().caption.regular
                )
            }
        }
    }
}
