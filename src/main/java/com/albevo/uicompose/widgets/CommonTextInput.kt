/*
 * Renders a Material text field bound to a caller-owned String, with an optional floating label, a
 * placeholder, icons, an error border and an error caption below it. The caller holds the text,
 * while the composable keeps its own TextFieldValue so the cursor and input-method composition
 * survive recomposition. On every composition that value is reconciled with the incoming string.
 * Edits travel from the TextField's onValueChange into local state and reach the caller through
 * onTextChanged only when the text itself changed.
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
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.theme.getLocalTypography
import resources.R

/**
 * label falls back to placeholder, and singleLine is true only when minLines is 1; for example,
 * minLines = 3 gives a multi-line field unless singleLine is passed. When no focusRequester is
 * supplied, one is remembered for this call site.
 */
@Composable
fun CommonTextInput(
    text: String,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    supportingText: String = "",
    label: String = placeholder,
    minLines: Int = 1,
    singleLine: Boolean = minLines == 1,
    isError: Boolean = false,
    focusRequester: FocusRequester = remember { FocusRequester() },
    textStyle: TextStyle = getLocalTypography().title.medium,
    forceShowHint: Boolean = false,
    shape: RoundedCornerShape = RoundedCornerShape(dimensionResource(R.dimen.input_corner_radius)),
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    cursorColorResId: Int = R.color.text_primary
){
    // The label is only shown once there is text, unless it is forced
    val showHint = label.isNotEmpty() && (text.isNotEmpty() || forceShowHint)
    // Resolved once per composition and shared by the label, the placeholder and the field
    // colours.
    val textColor = colorResource(R.color.text_primary)
    val hintColor = colorResource(R.color.text_hint)
    // Starts as a collapsed cursor at the end of the text, so "abc" gives TextRange(3).
    var textFieldValueState by remember { mutableStateOf(TextFieldValue(text = text, selection = TextRange(text.length))) }
    // If the caller's text differs from the stored text, the stored selection is dropped and the
    // cursor moves to the end. This covers a text change from outside and a caller that alters or
    // rejects an edit. For example, a stored "ab|c" followed by a caller passing "abcd" gives
    // "abcd" with the cursor at 4. Otherwise the stored selection and composition are kept.
    val textFieldValue = if (textFieldValueState.text != text) {
        textFieldValueState.copy(text = text, selection = TextRange(text.length))
    } else {
        textFieldValueState.copy(text = text)
    }
    // Keyed on text, so it resets to the caller's value whenever that parameter changes. It is the
    // baseline that onValueChange compares against to tell real text edits from cursor moves.
    var textStringState by remember(text) { mutableStateOf(text) }

    // Keeps the stored selection and composition in step with the shown value
    SideEffect {
        // Comparing first means an already matching value causes no state write and so no extra
        // recomposition.
        if (textFieldValue.selection != textFieldValueState.selection || textFieldValue.composition != textFieldValueState.composition) {
            textFieldValueState = textFieldValue
        }
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.input_spacing))
    ){
        // Text selection colours are set to Color.Unspecified for everything inside this block.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                Color.Unspecified,
                Color.Unspecified
            )
        ){
            // Each callback stores the whole new value, so cursor and selection moves are kept.
            TextField(
                value = textFieldValue,
                onValueChange = { newTextFieldValueState ->
                    textFieldValueState = newTextFieldValueState
                    val isChanged = textStringState != newTextFieldValueState.text
                    textStringState = newTextFieldValueState.text
                    if(isChanged){
                        // Reached only when the text differs from the last seen string, so a pure
                        // cursor or selection change never notifies the caller.
                        onTextChanged(newTextFieldValueState.text)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .let { base ->
                        if (isError) base.border(1.dp, colorResource(R.color.border_error), shape) else base
                    },
                textStyle = getLocalTypography().body.regular,
                label = if (showHint) {
                    {
                        // The label uses the caller's textStyle, while the typed text and the
                        // placeholder use body.regular.
                        Text(
                            text = label,
                            color = hintColor,
                            style = textStyle,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                } else null,
                placeholder = {
                    Text(
                        text = placeholder,
                        color = hintColor,
                        style = getLocalTypography().body.regular,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                },
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                isError = isError,
                singleLine = singleLine,
                minLines = minLines,
                shape = shape,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = textColor,
                    backgroundColor = if (isError) colorResource(R.color.error_container).copy(alpha = 0.1f) else colorResource(R.color.input_background),
                    cursorColor = colorResource(cursorColorResId),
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
                    disabledPlaceholderColor = hintColor,
                ),
                )
        }
        // The caption is composed only when supportingText is non-empty, and is then shown only
        // while isError is true.
        if (supportingText.isNotEmpty()) {
            AnimatedVisibility(
                visible = isError,
            ) {
                Text(
                    text = supportingText,
                    color = colorResource(R.color.text_error),
                    style = getLocalTypography().caption.regular
                )
            }
        }
    }
}
