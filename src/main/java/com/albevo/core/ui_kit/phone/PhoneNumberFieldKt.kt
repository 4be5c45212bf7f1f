/*
 * Renders a phone number input: a tappable country selector with a flag, a code and a caret,
 * followed by a single-line phone-keyboard text field, with an error background, a border and a
 * caption beneath. The caller owns the phone string. PhoneNumberField keeps its own TextFieldValue
 * so the cursor and selection survive recompositions, realigns it whenever phone changes from
 * outside, and reports only real text edits through onPhoneChanged. Country selection is handed to
 * onCountryCodeSelect, and focus can be driven from outside through requester.
 */
package com.albevo.core.ui_kit.phone

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.res.colors.AppDimens
import app.res.colors.AppIcons
import app.res.colors.ColorIds
import app.res.colors.StringIds
import theme.typography
import app.ui.icon.IconItem
import app.ui.icon.IconItemView

import com.albevo.uicompose.extensions.WidthSpacer
import com.albevo.uicompose.extensions.debouncedClickable

import vectorres.colorResource
import vectorres.dimensionResource
import vectorres.stringResource
import androidx.compose.ui.res.vectorResource

@Composable
fun PhoneNumberField(
    countryCode: String,
    countryFlagIconItem: IconItem,
    phone: String,
    onPhoneChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCountryCodeSelect: () -> Unit,
    errorText: String? = null,
    requester: FocusRequester = remember { FocusRequester() },
    cursorColorId: Int = ColorIds.cursor
) {
    val focusManager = LocalFocusManager.current
    val shape = RoundedCornerShape(dimensionResource(AppDimens.fieldCornerRadius))

    // The state is remembered without keys, so it is built only once, with the cursor placed after
    // the last character of the initial phone.
    val textFieldValueState = remember {
        mutableStateOf(
            TextFieldValue(
                text = phone,
                selection = TextRange(phone.length)
            )
        )
    }
    var textFieldValue = textFieldValueState.value
    // When the parent passes text that differs from the held text, for example after reformatting
    // or clearing it, the cursor jumps to the end. If "555" is held with the cursor at 1 and phone
    // becomes "5551", the selection becomes TextRange(4).
    if (textFieldValue.text != phone) {
        textFieldValue = textFieldValue.copy(
            text = phone,
            selection = TextRange(phone.length)
        )
    } else {
        // When the text already matches, the user's current selection is kept, and copy also keeps
        // any IME composition range.
        textFieldValue = textFieldValue.copy(
            text = phone,
            selection = textFieldValue.selection
        )
    }
    
    // SideEffect runs only after the composition succeeds, so the derived value is written back to
    // state outside of composition. Only a change in selection or composition triggers the write,
    // which avoids needless state updates on every recomposition.
    SideEffect {
        if (textFieldValue.selection != textFieldValueState.value.selection ||
            textFieldValue.composition != textFieldValueState.value.composition
        ) {
            textFieldValueState.value = textFieldValue
        }
    }

    // Last text reported through onPhoneChanged; reset whenever phone changes.
    val lastTextValue = remember(phone) {
        mutableStateOf(phone)
    }

    // Both a null and an empty errorText count as having no error.
    val hasError = !errorText.isNullOrEmpty()

    // The background fades between the error and normal colours each time hasError flips, instead
    // of switching abruptly.
    val backgroundColor by animateColorAsState(
        targetValue = if (hasError) colorResource(ColorIds.errorBackground)
        else colorResource(ColorIds.fieldBackground),
        label = "phoneNumberBg"
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(AppDimens.rowSpacing))
    ) {
        // İçerik + hata çerçevesi
        val outer = Modifier
            .fillMaxWidth()
            .height(dimensionResource(AppDimens.fieldHeight))
            .clip(shape)
            .background(backgroundColor)
            .run {
                // The border is added after clip and background, so it follows the rounded shape.
                // The padding comes after the border, so it insets only the content and not the
                // outline.
                if (hasError) border(1.dp, colorResource(ColorIds.errorBorder), shape) else this
            }
            .padding(horizontal = dimensionResource(AppDimens.fieldHorizontalPadding))

        Row(
            modifier = outer,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Country code + caret
            CountryCodeButton(
                countryCode = countryCode,
                countryFlagIconItem = countryFlagIconItem,
                enabled = enabled,
                onCountryCodeSelect = onCountryCodeSelect
            )

            // This spacer separates the country selector from the input field.
            WidthSpacer(AppDimens.spacingMedium)

            // Phone input
            BasicTextField(
                value = textFieldValue,
                onValueChange = { newTextFieldValue ->
                    textFieldValueState.value = newTextFieldValue
                    val newValue = lastTextValue.value != newTextFieldValue.text
                    lastTextValue.value = newTextFieldValue.text
                    if (newValue) {
                        // onValueChange also fires when only the cursor or selection moves.
                        // Comparing against lastTextValue filters those calls out. Moving the
                        // cursor inside "555" produces no callback, while typing a 5 to get "5555"
                        // produces exactly one.
                        onPhoneChanged(newTextFieldValue.text)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(requester),
                textStyle = typography.body.medium.copy(color = colorResource(ColorIds.textPrimary)),
                keyboardOptions = KeyboardOptions(
                    autoCorrect = false,
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus(true)
                    requester.freeFocus()
                }),
                singleLine = true,
                minLines = 1,
                cursorBrush = SolidColor(colorResource(cursorColorId)),
                decorationBox = { innerTextField ->
                    if (phone.isEmpty()) {
                        // The hint depends on the phone parameter, not on the local text, so it
                        // disappears only once the parent passes a non-empty phone. It is drawn
                        // before innerTextField, so the cursor and text render on top of it.
                        Text(
                            text = stringResource(StringIds.phoneHint),
                            color = colorResource(ColorIds.hint),
                            overflow = TextOverflow.Ellipsis,
                            minLines = 1,
                            style = typography.body.regular
                        )
                    }
                    innerTextField()
                }
            )

        }

        // Hata metni (kutunun altında)
        AnimatedVisibility(visible = hasError) {
            // orEmpty covers the nullable errorText. While the caption animates out after the
            // error clears, it shows empty text.
            Text(
                text = errorText.orEmpty(),
                color = colorResource(ColorIds.textError),
                style = typography.caption.regular
            )
        }
    }
}

/* ---------------------------- Sub-composables ---------------------------- */

@Composable
private fun CountryCodeButton(
    countryCode: String,
    countryFlagIconItem: IconItem,
    enabled: Boolean = true,
    onCountryCodeSelect: () -> Unit
) {
    // The click is debounced and obeys enabled. animateContentSize smooths width changes when the
    // code length changes or when the caret appears or disappears.
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .then(
                Modifier.debouncedClickable(
                    enabled = enabled,
                    onClick = onCountryCodeSelect
                )
            )
            .animateContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Flag
        IconItemView(
            item = countryFlagIconItem,
            modifier = Modifier.size(dimensionResource(AppDimens.countryFlagSize))
        )

        // This spacer separates the flag from the country code text.
        WidthSpacer(AppDimens.spacingMedium)

        Text(
            text = countryCode,
            color = colorResource(ColorIds.textPrimary),
            style = typography.body.semiBold
        )

        // This smaller gap separates the code from the dropdown caret.
        WidthSpacer(AppDimens.spacingSmall)

        // The caret appears only when the selector is enabled, so a disabled selector shows just
        // the flag and the code.
        if (enabled) {
            Icon(
                imageVector = ImageVector.vectorResource(AppIcons.dropdownArrow),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(AppDimens.dropdownIconSize)),
                tint = colorResource(ColorIds.dropdownIconTint)
            )
        }
    }
}
