/*
 * Renders the login phone-number field. It feeds PhoneNumberField the fragment's selected country,
 * a flag icon and the resolved error text. State values are read inside this composable, so it
 * recomposes when they change, and phone edits and flag taps go straight to the caller's
 * callbacks.
 */
package com.calleria.login.presentation.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.featureflags3.LoginFlowV1State
import app.ui.icon.IconItem
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.phone.PhoneNumberField
import com.albevo.feature_country_contract.CountryItem
import com.albevo.featuretoggle.getFeature
import com.albevo.uicompose.extensions.resolveResource

@Composable
internal fun Content(
    fragment: LoginFragment,
    image: CountryItem.FlagImage,
    errorState: State<ResourceHolder<CharSequence>?>,
    focusRequester: FocusRequester,
    phoneNumber: String,
    onPhoneChanged: (String) -> Unit,
    onFlagClick: () -> Unit,
) {
    val country = fragment.selectedCountryState.value
    // With no selected country, the code is an empty string.
    val code = country?.code ?: ""
    // A Res flag leaves iconUrl empty, and a Url flag leaves iconRes null.
    val flag = IconItem(
        iconRes = (image as? CountryItem.FlagImage.Res)?.res,
        isCircleItem = true,
        iconUrl = (image as? CountryItem.FlagImage.Url)?.url ?: ""
    )
    val error = errorState.value?.resolveResource()?.toString()

    fun launchPicker() = onFlagClick()

    // True only when the Qatari-numbers-only flag is off and the fragment is not login-only.
    fun enablePicker() = !fragment.featureManager.getFeature<LoginFlowV1State>().qatariNumbersOnly && !fragment.isLoginOnly

    PhoneNumberField(
        countryCode = code,
        countryFlagIconItem = flag,
        phone = phoneNumber,
        onPhoneChanged = onPhoneChanged,
        enabled = enablePicker(),
        onCountryCodeSelect = ::launchPicker,
        errorText = error,
        requester = focusRequester,
    )
}
