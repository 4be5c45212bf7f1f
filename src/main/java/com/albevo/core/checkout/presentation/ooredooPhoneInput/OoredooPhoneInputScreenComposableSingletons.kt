/*
 * Holds fixed composable lambdas for the Ooredoo phone input screen: a tinted back icon and two
 * screen instances driven by stub controllers. Each stub exposes a Ready state and ignores change,
 * back and phone number events, so the screen renders without any real controller behind it.
 */
package com.albevo.core.checkout.presentation.ooredooPhoneInput

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import checkoutresources.CheckoutColors
import checkoutresources.CheckoutDrawables
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal object OoredooPhoneInputScreenComposableSingletons {

    /**
     * Both the icon drawable and its tint come from checkout resources, while the content
     * description is a fixed English string rather than a resource.
     */
    val backIconContent: @Composable (() -> Unit) = {
        Icon(
            imageVector = ImageVector.vectorResource(CheckoutDrawables.icBack),
            contentDescription = "Back",
            tint = colorResource(CheckoutColors.backIconTint),
        )
    }

    // Screen with no-op callbacks and a fixed state
    val phoneInputContent: @Composable (() -> Unit) = {
        OoredooPhoneInputScreen(
            controller = object : AdditionalMapper {
                // The custom getter builds a new MutableStateFlow on every read, so each access
                // returns a distinct flow holding the same Ready value.
                override val state: StateFlow<MerchantProduct>
                    get() = MutableStateFlow(MerchantProduct.Ready(false, true))
                override fun onChange() = Unit
                override fun onBack() = Unit
                override fun onPhoneNumberChanged(phoneNumber: String) = Unit
            },
        )
    }

    // Screen with no-op callbacks and a fixed state
    val stateContent: @Composable (() -> Unit) = {
        OoredooPhoneInputScreen(
            controller = object : AdditionalMapper {
                override val state: StateFlow<MerchantProduct>
                    get() = MutableStateFlow(MerchantProduct.Ready(false, true))
                override fun onChange() = Unit
                override fun onBack() = Unit
                override fun onPhoneNumberChanged(phoneNumber: String) = Unit
            },
        )
    }
}
