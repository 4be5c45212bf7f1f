/*
 * Keeps three fixed composable lambdas for a phone number field: a leading image, a hint text and
 * a clear icon. Each is a no-argument val in a private object, so one instance of each lambda is
 * kept and reused.
 */
package com.albevo.uicompose.widgets.phonenumber

import resources.ColorResources
import resources.DrawableResources
import resources.StringResolver
import resources.VectorResources
import units.DpUnits
import res.Colors
import res.Drawables
import res.Strings
import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.v
import com.albevo.uicompose.theme.getLocalTypography

// Composable lambdas of PhoneNumberComponent.kt
private object PhoneNumberComponentLambdas {
    /**
     * The null contentDescription makes accessibility services treat the image as decorative.
     */
    val `lambda-1`: @Composable (() -> Unit) = { Image(painter = DrawableResources.get(Drawables.phoneNumberImage), contentDescription = null) }
    /**
     * The hint string and its colour are resolved from resources when composed, and the style is
     * the regular variant of the body style from getLocalTypography().
     */
    val `lambda-2`: @Composable (() -> Unit) = { Text(text = StringResolver.get(Strings.phoneNumberHint), color = ColorResources.get(Colors.hintText), style = getLocalTypography().body().regular()) }
    /**
     * The icon is 24 dp and uses the literal text "Clear" as its accessibility description, not a
     * string resource like the hint.
     */
    val `lambda-3`: @Composable (() -> Unit) = { Icon(imageVector = VectorResources.get(ImageVector.Companion, Drawables.clear), contentDescription = "Clear", modifier = Modifier.v(DpUnits.dp(24)), tint = Color.Companion.g()) }
}
