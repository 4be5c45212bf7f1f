/*
 * Jetpack Compose preview fixtures for the Ooredoo phone input screen, plus a shared back-arrow
 * icon. Each preview builds the screen around an anonymous AdditionalMapper whose callbacks do
 * nothing and whose state is a fixed MerchantProduct.Ready. That Ready value comes from checkout
 * and has a non-empty phone, so the screen can render without a view model or a user store.
 */
package com.albevo.core.checkout.presentation.ooredooPhoneInput

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import resources.R

object AchievementDetailsController {

    /**
     * Hands out the same stored lambda on every read, so callers share one composable instance.
     */
    val backIcon: @Composable () -> Unit
        get() = backIconLambda

    private val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_left),
            contentDescription = "Back",
            tint = colorResource(id = R.color.primary_900),
        )
    }

    val previewScreenComposable: @Composable () -> Unit = {
        OoredooPhoneInputScreen(
            object : AdditionalMapper {

                override fun onPhoneNumberChanged(phoneNumber: String) = Unit

                override fun onChange() = Unit

                override fun onBack() = Unit

                // Each read of this getter builds a new MutableStateFlow that holds the same Ready
                // value.
                override val state: StateFlow<MerchantProduct>
                    get() {
                        return MutableStateFlow(
                            MerchantProduct.Ready(
                                isFromCheckout = true,
                                isPhoneEmpty = false,
                            )
                        )
                    }
            }
        )
    }

    val previewScreenWithErrorComposable: @Composable () -> Unit = {
        OoredooPhoneInputScreen(
            object : AdditionalMapper {

                override fun onPhoneNumberChanged(phoneNumber: String) = Unit

                override fun onChange() = Unit

                override fun onBack() = Unit

                // The values match the preview above: from checkout, with a non-empty phone.
                override val state: StateFlow<MerchantProduct>
                    get() {
                        return MutableStateFlow(
                            MerchantProduct.Ready(
                                isFromCheckout = true,
                                isPhoneEmpty = false,
                            )
                        )
                    }
            }
        )
    }
}
