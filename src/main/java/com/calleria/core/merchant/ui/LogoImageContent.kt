/*
 * Draws the logo resource named in AddressDefaults, tinted with the logoTint color. A null
 * contentDescription gives accessibility services no label for it, so it is treated as decorative.
 */
package com.calleria.core.merchant.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.calleria.core.merchant.AddressDefaults
import com.calleria.core.merchant.ColorRes

internal object LogoImage {
    @Composable
    fun drawLogo() {
        Image(
            painter = painterResource(AddressDefaults.logo),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colorResource(ColorRes.logoTint)),
        )
    }
}
