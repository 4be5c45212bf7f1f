/*
 * Builds a phone number entry: a rounded field showing a flag and a dialing code, beside a square
 * button that asks the caller to pick a contact, with an optional validation caption below.
 * PhoneNumberComponent reads the number and validation from a FieldBinder and passes them down to
 * PhoneNumberTextInput. That input reports each edit through onPhoneNumberChanged after cutting it
 * to maxLength. Neither composable keeps the text itself, so the caller must feed the new number
 * back through state before the field shows it. Two previews render the component inside AppTheme
 * on a white background.
 */
package com.albevo.uicompose.widgets.phonenumber

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.R
import com.albevo.uicompose.extensions.asString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.appTypography

/**
 * Stacks the input row above the error caption. maxLength defaults to 8, so unless the caller says
 * otherwise, no reported value is longer than 8 characters.
 */
@Composable
fun PhoneNumberComponent(
    phoneNumberCode: String,
    state: FieldBinder,
    onPhoneNumberChanged: (String) -> Unit,
    onSelectContactClick: () -> Unit,
    modifier: Modifier = Modifier,
    maxLength: Int = 8
) {
    Column(
        modifier = modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Weight 1f lets the field take the row width left over after the 8dp gap and the 56dp
            // button. The border appears for any validation other than Default, so a non-Default
            // state whose errorMessage is null shows a highlighted field with no caption.
            PhoneNumberTextInput(
                modifier = Modifier.weight(1f),
                phoneNumberCode = phoneNumberCode,
                phoneNumber = state.phoneNumber,
                isHighlighted = state.validation !is FieldBinder.Validation.Default,
                onPhoneNumberChanged = onPhoneNumberChanged,
                maxLength = maxLength,
            )
            // The 56dp size and 16dp corners match the field's height and shape, so the two
            // controls line up in the row.
            IconButton(
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(colorResource(R.color.input_background)),
                onClick = onSelectContactClick,
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_select_contact),
                    contentDescription = null,
                )
            }
        }
        // Keyed on validation, so errorMessage is read again only when the validation value
        // changes by equality.
        val validationText = remember(state.validation) { state.validation.errorMessage }
        // With a null message nothing is drawn below the row, and the column is just the row's
        // height.
        if (validationText != null) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = validationText.asString(),
                style = appTypography.caption.small.copy(
                    color = colorResource(R.color.highlight),
                ),
            )
        }
    }
}

/**
 * The opt-in is needed because TextFieldDefaults.TextFieldDecorationBox is marked experimental in
 * Material. Callers can pass their own FocusRequester to move focus into the field, and can turn
 * on a trailing clear icon.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PhoneNumberTextInput(
    phoneNumberCode: String,
    phoneNumber: String,
    maxLength: Int,
    onPhoneNumberChanged: (String) -> Unit,
    isHighlighted: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    borderFocusRequester: FocusRequester = FocusRequester(),
    showClearButton: Boolean = false,
    onClearClick: (() -> Unit)? = null,
) {
    // The phone number is always laid out left to right, whatever the locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(
            modifier = modifier
                .height(56.dp)
                .clip(RoundedCornerShape(16.dp))
                .let {
                    // The highlight border is added only when isHighlighted is true; otherwise the
                    // modifier chain passes through unchanged. It is drawn before the background,
                    // using the same 16dp shape as the clip.
                    if (isHighlighted) {
                        it.border(
                            width = 1.dp,
                            color = colorResource(R.color.highlight),
                            shape = RoundedCornerShape(16.dp),
                        )
                    } else {
                        it
                    }
                }
                .background(colorResource(R.color.input_background)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(24.dp),
                painter = painterResource(R.drawable.ic_flag),
                contentDescription = null,
            )
            Text(
                modifier = Modifier
                    .padding(start = 8.dp),
                text = phoneNumberCode,
                color = colorResource(R.color.text_primary),
                style = appTypography.body.medium,
            )
            // Edits are cut before they are reported. For example, pasting "1234567890" with
            // maxLength 8 calls onPhoneNumberChanged("12345678"). NumberPassword only asks for a
            // numeric keypad and does not filter characters, so the length cap is the only check
            // applied here. The decoration box shows the hint placeholder while phoneNumber is
            // empty. Because isError is fixed at false, error styling comes only from the border
            // above.
            BasicTextField(
                modifier = Modifier
                    .focusRequester(borderFocusRequester)
                    .weight(1f),
                value = phoneNumber,
                onValueChange = { onPhoneNumberChanged(it.take(maxLength)) },
                textStyle = appTypography
                    .body
                    .large
                    .copy(color = colorResource(R.color.text_primary)),
                cursorBrush = SolidColor(colorResource(R.color.text_primary)),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done,
                    autoCorrect = false,
                    capitalization = KeyboardCapitalization.None,
                    keyboardType = KeyboardType.NumberPassword,
                ),
                singleLine = true,
                enabled = enabled,
                decorationBox = { innerTextField ->
                    TextFieldDefaults.TextFieldDecorationBox(
                        value = phoneNumber,
                        innerTextField = innerTextField,
                        enabled = enabled,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = remember { MutableInteractionSource() },
                        isError = false,
                        placeholder = {
                            Text(text = stringResource(R.string.phone_number_hint))
                        },
                    )
                },
            )
            // The icon is shown only when showClearButton is true. A tap does nothing when
            // onClearClick is null, so callers that show the button must pass a handler.
            if (showClearButton) {
                IconButton(
                    onClick = { onClearClick?.invoke() },
                ) {
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_close),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

/**
 * The state arrives as a plain parameter, and the preview passes it straight into the component
 * with no-op callbacks.
 */
@Preview
@Composable
private fun PhoneNumberBlock_Preview(
    state: FieldBinder,
) {
    AppTheme {
        PhoneNumberComponent(
            phoneNumberCode = stringResource(R.string.phone_code),
            state = state,
            onPhoneNumberChanged = {},
            onSelectContactClick = {},
            modifier = Modifier.background(Color.White),
        )
    }
}

@Preview
@Composable
private fun PhoneNumberBlock_PreviewAR(
    state: FieldBinder,
) {
    AppTheme {
        // The arguments match the first preview. PhoneNumberTextInput forces left to right inside
        // the field, but the outer row is not wrapped that way, so under a right-to-left direction
        // the contact button is placed before the field.
        PhoneNumberComponent(
            phoneNumberCode = stringResource(R.string.phone_code),
            state = state,
            onPhoneNumberChanged = {},
            onSelectContactClick = {},
            modifier = Modifier.background(Color.White),
        )
    }
}
