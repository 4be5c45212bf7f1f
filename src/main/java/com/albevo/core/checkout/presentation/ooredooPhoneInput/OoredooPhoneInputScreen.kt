/*
 * Shows a phone-number entry screen whose content follows the controller's state, which is either
 * Ready (editable field) or Phone (read-only, prefilled number). The composable collects that
 * state and picks the title, caption, field enablement and submit label from it. It keeps the
 * typed number in local remembered state, and the state decides whether submitting calls
 * onPhoneNumberChanged with that text or calls onChange. In the Ready state a delayed effect moves
 * focus into the field.
 */
package com.albevo.core.checkout.presentation.ooredooPhoneInput

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.albevo.uicompose.widgets.DefaultButtonStyle
import com.albevo.uicompose.widgets.drawTextButton
import com.albevo.uicompose.widgets.phonenumber.phoneNumberTextField
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.delay
import resources.R
import theme.typography

@Composable
fun OoredooPhoneInputScreen(
    controller: AdditionalMapper
) {

    // Collection runs only while the lifecycle is at least STARTED, and every emission recomposes
    // the screen.
    val screenType by controller.state.collectAsStateWithLifecycle()
    // Remembered so the text field and the focus effect below share one instance across
    // recompositions.
    val focusRequester = remember { FocusRequester() }

    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(R.color.screen_background)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            IconButton(
                onClick = controller::onBack,
                Modifier.padding(dimensionResource(R.dimen.spacing_normal)).width(40.dp).height(40.dp).background(colorResource(R.color.back_button_background), CircleShape)
            ) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        }

        // Ready shows the caption only when isPhoneEmpty is false; Phone always shows both its
        // title and its caption.
        when (val current = screenType) {
            is MerchantProduct.Ready -> {
                showBodyText(Modifier.align(Alignment.CenterHorizontally), stringResource(R.string.phone_input_editable_title))
                if(!current.isPhoneEmpty) {
                    showCaption(Modifier.align(Alignment.CenterHorizontally), stringResource(R.string.phone_input_editable_caption))
                }
            }
            is MerchantProduct.Phone -> {
                showBodyText(Modifier.align(Alignment.CenterHorizontally), stringResource(R.string.phone_input_non_editable_title))
                showCaption(Modifier.align(Alignment.CenterHorizontally), stringResource(R.string.phone_input_non_editable_caption))
            }
        }

        // The starting value is taken from the state at first composition only: the Phone number,
        // otherwise empty. Because remember has no key, a later state change does not replace what
        // the field holds.
        var phoneNumber by remember {
            mutableStateOf(
                when (val current = screenType) {
                    is MerchantProduct.Phone -> {
                        current.phoneNumber
                    }

                    else -> {
                        ""
                    }
                }
            )
        }

        Spacer(Modifier.height(dimensionResource(R.dimen.phone_input_top_spacing)))

        Row(
            modifier = Modifier.fillMaxWidth()
        ) {

            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_normal)))

            // Editing and the clear action are allowed only in Ready, and clearing also needs
            // non-empty text; the trailing lambda empties the local number.
            phoneNumberTextField(
                stringPlaceholder = stringResource(R.string.phone_input_placeholder),
                txt = phoneNumber,
                maxLength = 8,
                txtIsChanged = {
                    phoneNumber = it
                },
                showCursor = false,
                modifier = Modifier.height(dimensionResource(R.dimen.phone_input_height)).fillMaxWidth().weight(1f),
                enabled = screenType is MerchantProduct.Ready,
                focusRequester = focusRequester,
                clearEnabled = phoneNumber.isNotEmpty() && screenType is MerchantProduct.Ready
            ) {
                phoneNumber = ""
            }

            Spacer(Modifier.width(dimensionResource(R.dimen.phone_input_end_spacing)))
        }

        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_normal)))

        val submitLabel = submitButtonText(screenType)

        // Enabled only when the local text has at least 8 characters, e.g. 7 digits keep it
        // disabled and 8 enable it; in Phone this depends on the prefilled number's length.
        drawTextButton(
            submitLabel,
            DefaultButtonStyle,
            Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.spacing_normal),
                    end = dimensionResource(R.dimen.spacing_normal)
                ), enabled = phoneNumber.length >= 8
        ) {
            // Ready hands the typed number to the controller, while Phone calls onChange and
            // passes no text.
            when (screenType) {
                is MerchantProduct.Ready -> {
                    controller.onPhoneNumberChanged(phoneNumber)
                }

                is MerchantProduct.Phone -> {
                    controller.onChange()
                }
            }
        }
    }

    // Keyed on the remembered requester, so the effect starts once while Ready stays composed and
    // is cancelled if the state leaves Ready.
    if(screenType is MerchantProduct.Ready) {
        LaunchedEffect(focusRequester) {
            // Waiting a frame and then 400 ms lets the field attach the requester before focus is
            // requested.
            awaitFrame()
            delay(400)
            focusRequester.requestFocus()
        }
    }
}

/**
 * Centred caption-style text with a fixed 4dp gap above it, tinted with the caption colour.
 */
@Composable
fun showCaption(modifier: Modifier, text: String) {
    Text(
        text,
        modifier = modifier.padding(
            top = 4.dp
        ),
        color = colorResource(R.color.caption_text),
        textAlign = TextAlign.Center,
        style = typography.caption.regular
    )
}

/**
 * Centred body text that uses the caller's modifier unchanged.
 */
@Composable
fun showBodyText(modifier: Modifier, text: String) {
    Text(
        text,
        modifier = modifier,
        color = colorResource(R.color.body_text),
        textAlign = TextAlign.Center,
        style = typography.body.medium
    )
}

/**
 * Composable only because it reads string resources; Phone always gets the change-number label.
 */
@Composable
private fun submitButtonText(screenType: MerchantProduct): String =
    when (val current = screenType) {
        is MerchantProduct.Ready -> {
            val shouldChangeAndSubmit =
                !current.isPhoneEmpty && current.isFromCheckout
            val shouldSubmit = current.isFromCheckout
            // Order matters, because the combined case must be tested before plain submit.
            // Example: isFromCheckout true with a non-empty phone gives change-and-submit,
            // isFromCheckout true with an empty phone gives submit, and isFromCheckout false gives
            // the default label either way.
            when {
                shouldChangeAndSubmit -> stringResource(R.string.phone_input_change_and_submit)
                shouldSubmit -> stringResource(R.string.phone_input_submit)
                else -> stringResource(R.string.phone_input_default_action)
            }
        }

        is MerchantProduct.Phone -> {
            stringResource(R.string.phone_input_change_number)
        }
    }
