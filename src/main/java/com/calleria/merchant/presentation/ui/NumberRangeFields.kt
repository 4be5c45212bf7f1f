/*
 * Renders a pair of numeric inputs for a minimum and a maximum within fixed bounds, and reports
 * both values to the caller. NumberRangeInput keeps the two current values in local state and
 * passes each to a private NumberInputField. Every edit reports both values with isTyping true.
 * When a field loses focus, its value is clamped against the bounds and the other field's value,
 * then reported again with isTyping false. Each field stores plain digits while focused and shows
 * text formatted by NumberFormatUtil otherwise, with the formatted bound as a placeholder while
 * empty.
 */
@file:JvmName("NumberRangeFields")

package com.calleria.merchant.presentation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import theme.appTheme
import resources.AppResources
import resources.DimenResources
import resources.DrawableRes
import resources.StringResources
import com.calleria.NumberFormatUtil
import com.albevo.uicompose.extensions.debouncedClickable

@Composable
fun NumberRangeInput(
    min: Int,
    max: Int,
    onValuesChanged: (minValue: Int?, maxValue: Int?, isTyping: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    minValue: Int? = null,
    maxValue: Int? = null
) {

    // Keyed on the incoming value, so a different minValue from the caller replaces the local
    // state, while edits made here survive recomposition until then; the same holds for maxState
    // below.
    val minState = remember(minValue) { mutableStateOf(minValue) }
    val maxState = remember(maxValue) { mutableStateOf(maxValue) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenResources.fieldSpacing))
    ) {
        NumberInputField(
            placeholderValue = min,
            value = minState.value,
            label = stringResource(StringResources.minLabel),
            onValueChange = { newValue ->
                minState.value = newValue
                onValuesChanged(minState.value, maxState.value, true)
            },
            onFocusChanged = { isFocused ->
                // Once editing ends, keep the minimum between min and the current maximum
                if (isFocused.not()) {
                    // An empty maximum field falls back to the max bound. Example: with min 0, max
                    // 100 and maximum 50, typing 80 here clamps on blur to the range 0..min(100,
                    // 50), giving 50.
                    val safeMax = maxState.value ?: max
                    minState.value =
                        clampValue(minState.value, min, minOf(max, safeMax))
                    onValuesChanged(minState.value, maxState.value, false)
                }
            },
            modifier = Modifier.weight(1f)
        )
        NumberInputField(
            placeholderValue = max,
            value = maxState.value,
            label = stringResource(StringResources.maxLabel),
            onValueChange = { newValue ->
                maxState.value = newValue
                onValuesChanged(minState.value, maxState.value, true)
            },
            onFocusChanged = { isFocused ->
                // Once editing ends, keep the maximum between the current minimum and max
                if (!isFocused) {
                    // An empty minimum field falls back to the min bound. Example: with min 0, max
                    // 100 and minimum 30, typing 10 here clamps on blur to the range max(0,
                    // 30)..100, giving 30.
                    val safeMin = minState.value ?: min
                    maxState.value =
                        clampValue(maxState.value, maxOf(min, safeMin), max)
                    onValuesChanged(minState.value, maxState.value, false)
                }
            },
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Null passes through, so an empty field stays empty instead of snapping to a bound. The checks
 * run in order, so if min exceeds max the lower check wins; clampValue(5, 10, 3) gives 10.
 */
private fun clampValue(value: Int?, min: Int, max: Int): Int? = when {
    value == null -> null
    value < min -> min
    value > max -> max
    else -> value
}

@Composable
private fun NumberInputField(
    placeholderValue: Int,
    value: Int?,
    label: String,
    onValueChange: (Int?) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Rebuilt whenever the value from the parent differs, with the cursor placed at the end of the
    // text.
    val textValueState = remember(value) {
        val text = value?.toString() ?: ""
        mutableStateOf(TextFieldValue(text = text, selection = TextRange(text.length)))
    }
    // Decides whether raw or formatted text is shown and whether the clear icon appears.
    var isFocused by remember { mutableStateOf(false) }

    // Show the raw text while editing, the formatted number otherwise
    val formattedValue = if (isFocused) textValueState.value else {
        // The stored text is plain digits, so toIntOrNull recovers the number, which is then
        // formatted for display; text that does not convert shows as empty.
        val cleanValue = textValueState.value.text.toIntOrNull()
        TextFieldValue(cleanValue?.let { NumberFormatUtil.formatNumber(it, context) } ?: "")
    }

    BasicTextField(
        value = formattedValue,
        onValueChange = { newValue ->
            NumberFormatUtil.parseNumber(newValue.text)?.let {
                // The parsed number is stored back as plain digits rather than the typed text,
                // keeping the selection from the edit, so the focused field shows unformatted
                // input.
                textValueState.value = TextFieldValue(
                    text = it.toString(), // Store raw input
                    selection = newValue.selection
                )
                onValueChange(it)
            } ?: run {
                // When parseNumber yields nothing, the field is cleared and null is reported, the
                // same result the clear icon produces.
                textValueState.value = TextFieldValue("")
                onValueChange(null)
            }
        },
        singleLine = true,
        textStyle = appTheme.inputTypography.value.copy(
            color = colorResource(AppResources.inputText)
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        cursorBrush = SolidColor(colorResource(AppResources.inputText)),
        modifier = modifier
            .height(56.dp)
            .background(
                color = colorResource(AppResources.fieldBackground),
                shape = RoundedCornerShape(dimensionResource(DimenResources.fieldCornerRadius))
            )
            .padding(horizontal = dimensionResource(DimenResources.fieldHorizontalPadding))
            .onFocusChanged { state ->
                isFocused = state.isFocused
                // Forwarded so NumberRangeInput can clamp when focus leaves the field.
                onFocusChanged(isFocused)
            },
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight lets the label and text take the remaining width, leaving room for the
                // clear icon at the end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = label,
                        color = colorResource(AppResources.hintText),
                        maxLines = 1,
                        style = appTheme.labelTypography.label)
                    Box {
                        innerTextField()
                        // Checks the stored text rather than the displayed text, so the formatted
                        // bound shows as a placeholder whenever no value is held.
                        if (textValueState.value.text.isEmpty()) {
                            Text(
                                text = NumberFormatUtil.formatNumber(placeholderValue, context),
                                color = colorResource(AppResources.hintText),
                                maxLines = 1,
                                style = appTheme.inputTypography.value.copy(
                                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                                )
                            )
                        }
                    }
                }
                // The clear icon appears only while the field is focused and holds text, and it
                // animates in and out with a spring.
                AnimatedVisibility(
                    visible = isFocused && textValueState.value.text.isNotEmpty() ,
                    enter = scaleIn(animationSpec = spring()) + fadeIn(),
                    exit = scaleOut(animationSpec = spring()) + fadeOut()
                ) {
                    Image(
                        painter = painterResource(DrawableRes.clearIcon),
                        contentDescription = "Clear",
                        modifier = Modifier.debouncedClickable {
                            // Clears the local text and reports null to the parent, which updates
                            // its state without clamping, since clamping happens only on focus
                            // loss.
                            textValueState.value = TextFieldValue("")
                            onValueChange(null)
                        }
                    )
                }
            }
        }
    )
}
