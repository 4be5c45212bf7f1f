/*
 * Renders two side-by-side price inputs that edit the lower and upper bound of a price range.
 * PriceRangeControlContent owns both bounds as state and passes each down as a field's value. Each
 * keystroke goes up through onValueChange and is reported at once with isFromUser true. When a
 * field loses focus, its bound is clamped against the limits and the other bound, then reported
 * with isFromUser false. The clamped number flows back in as value, and InputPriceField rewrites
 * its text only when that number differs from what it holds.
 */
package com.calleria.merchant.presentation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calleria.formatPrice
import com.calleria.parsePrice
import com.albevo.uicompose.extensions.safeClick
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.currentTheme
import resources.R
import kotlin.math.max
import kotlin.math.min

//region InputPriceField

@Composable
private fun InputPriceField(
    hint: Int,
    value: Int?,
    label: String,
    onValueChange: (Int?) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The context is needed by formatPrice, both for the hint and for the unfocused display.
    val context = LocalContext.current
    // A new value from the parent that differs from the field's number resets the text and puts
    // the cursor at its end; while typing, the parent echoes the same number back and the caret stays.
    var fieldState by remember {
        val text = value?.toString().orEmpty()
        mutableStateOf(
            TextFieldValue(
                text,
                TextRange(text.length)
            )
        )
    }
    // Worked case: with limits 0..100 the user types 150 and leaves the field, the parent clamps
    // to 100, and the text "150" parses to 150, which is not 100, so the text becomes "100". An
    // empty field and a null value compare equal, so nothing is reset.
    if (fieldState.text.toIntOrNull() != value) {
        val text = value?.toString().orEmpty()
        fieldState = TextFieldValue(text, TextRange(text.length))
    }
    // Focus decides two things: whether the raw digits or the formatted price are shown, and
    // whether the clear icon appears.
    var isFocused by remember { mutableStateOf(false) }

    // While not focused the field shows the formatted price instead of the raw number
    val textValue = if (isFocused) fieldState else TextFieldValue(
        text = fieldState.text.toIntOrNull()?.formatPrice(context).orEmpty(),
    )

    // Edits arrive against whatever textValue shows, but only fieldState is written back, so the
    // raw digits remain the source of truth.
    BasicTextField(
        value = textValue,
        onValueChange = {
            val numericValue = it.text.parsePrice()?.also { rawValue ->
                fieldState = TextFieldValue(rawValue.toString(), it.selection)
                onValueChange(rawValue)
            }

            if (numericValue == null) {
                // Text that parsePrice cannot read empties the field and reports null, so the
                // parent never sees an unparsable value.
                fieldState = TextFieldValue()
                onValueChange(null)
            }
        },
        modifier = modifier
            .height(height = 56.dp)
            .background(
                color = colorResource(id = R.color.primaryOpacity008),
                shape = RoundedCornerShape(
                    dimensionResource(id = R.dimen.radius_8_dp)
                )
            )
            .padding(
                horizontal = dimensionResource(
                    id = R.dimen.padding_16_dp,
                )
            )
            .onFocusChanged { focusState: FocusState ->
                isFocused = focusState.isFocused
                // Local focus is set before notifying, so the parent's clamp on blur happens in
                // the same transition as the switch to the formatted display.
                onFocusChange(isFocused)
            },
        cursorBrush = SolidColor(colorResource(id = R.color.primary)),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
        ),
        singleLine = true,
        textStyle = currentTheme().typography.body1.copy(
            color = colorResource(id = R.color.primary)
        ),
    ) {
        // In the decoration layout, the label and input share the weighted column and the clear
        // icon sits at the trailing end.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(weight = 1f)) {
                Text(
                    text = label,
                    color = colorResource(id = R.color.primaryOpacity040),
                    maxLines = 1,
                    style = currentTheme().secondaryTypography.caption,
                )

                Box {
                    // it() draws the editable text itself. The hint is overlaid in the same Box
                    // only while the raw text is empty, and it shows the field's limit formatted
                    // as a price.
                    it()
                    if (fieldState.text.isEmpty()) Text(
                        text = hint.formatPrice(context),
                        color = colorResource(id = R.color.primaryOpacity040),
                        maxLines = 1,
                        style = currentTheme().typography.body1.copy(
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        ),
                    )
                }
            }

            // The clear icon is visible only while focused with some text, so it never shows over
            // the formatted unfocused value.
            AnimatedVisibility(
                visible = isFocused && fieldState.text.isNotEmpty(),
                enter = scaleIn(animationSpec = spring()) + fadeIn(),
                exit = scaleOut(animationSpec = spring()) + fadeOut(),
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_base_cancel),
                    contentDescription = "Clear",
                    modifier = Modifier.safeClick {
                        // Clearing behaves like unparsable input: the text is emptied and null is
                        // reported.
                        fieldState = TextFieldValue()
                        onValueChange(null)
                    },
                )
            }
        }
    }
}

//endregion

//region PriceRangeControlContent

@Composable
fun PriceRangeControlContent(
    minLimit: Int,
    maxLimit: Int,
    onValuesChanged: (minValue: Int?, maxValue: Int?, isFromUser: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    minInitialValue: Int? = null,
    maxInitialValue: Int? = null,
) {
    // Null passes through unchanged; otherwise the value is pinned into [min, max]. With min 0 and
    // max 100, 150 becomes 100, -5 becomes 0 and 40 stays 40.
    fun Int?.clampToRange(min: Int, max: Int): Int? {
        return when {
            this == null -> null
            this < min -> min
            this > max -> max
            else -> this
        }
    }

    // The state is keyed on the initial value, so if the caller supplies a different initial
    // value, whatever the user typed is discarded and the new one is used.
    var minValue by remember(minInitialValue) { mutableStateOf(minInitialValue) }
    var maxValue by remember(maxInitialValue) { mutableStateOf(maxInitialValue) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = dimensionResource(id = R.dimen.padding_8_dp)
        )
    ) {
        // Typing only stores and reports the raw value; no bounds are enforced until the field
        // loses focus.
        InputPriceField(
            value = minValue,
            hint = minLimit,
            label = stringResource(id = R.string.min_label),
            onValueChange = { value ->
                minValue = value
                onValuesChanged(value, maxValue, true)
            },
            onFocusChange = { isFocused ->
                if (isFocused.not()) {
                    // The upper bound is the smaller of maxLimit and the current max. With limits
                    // 0..100 and max 50, a typed min of 70 becomes 50. With max empty, only
                    // maxLimit applies.
                    minValue = minValue.clampToRange(
                        min = minLimit,
                        max = min(maxLimit, maxValue ?: maxLimit)
                    )
                    // This is reported on every blur, even when clamping changed nothing, with
                    // isFromUser false.
                    onValuesChanged(minValue, maxValue, false)
                }
            },
            modifier = Modifier.weight(weight = 1f),
        )

        // Mirrors the min field, with the roles of the limit and the other bound swapped.
        InputPriceField(
            value = maxValue,
            hint = maxLimit,
            label = stringResource(id = R.string.max_label),
            onValueChange = { value ->
                maxValue = value
                onValuesChanged(minValue, maxValue, true)
            },
            onFocusChange = { isFocused ->
                if (isFocused.not()) {
                    // The lower bound is the larger of minLimit and the current min. With limits
                    // 0..100 and min 10, a typed max of 5 becomes 10.
                    maxValue = maxValue.clampToRange(
                        min = max(minLimit, minValue ?: minLimit),
                        max = maxLimit
                    )
                    onValuesChanged(minValue, maxValue, false)
                }
            },
            modifier = Modifier.weight(weight = 1f),
        )
    }
}

@Preview
@Composable
private fun PriceRangeControlContentPreview() {
    // The preview starts from 10..50 within limits 0..100 and ignores every reported change.
    AppTheme {
        PriceRangeControlContent(
            minLimit = 0,
            maxLimit = 100,
            minInitialValue = 10,
            maxInitialValue = 50,
            onValuesChanged = {_,_,_ ->},
        )
    }
}

//endregion PriceRangeControlContent
