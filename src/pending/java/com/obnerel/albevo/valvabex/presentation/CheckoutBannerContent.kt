/*
 * Draws the checkout banner area as a composable body: a box with a strong background that
 * animates size changes over 500 ms. The box holds an alert banner with a warning icon and warning
 * colors only when a banner is given. ValvabexContent creates this class with its own nullable
 * banner and passes it to the theme as content.
 */
package com.obnerel.albevo.valvabex.presentation

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.H_2
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.banner.CheckoutBanner
import app.color.colorResource
import app.res.R
import com.albevo.core.ui_kit.alert.AlertBanner

internal class CheckoutBannerContent(
    private val checkoutBanner: CheckoutBanner?,
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the change flags masked by 0b1011 equal 0b0010 and the composer can skip, nothing
        // has changed, so the previous output is kept through skipToGroupEnd. Any other flag
        // value, or a composer that is not skipping, draws the content again.
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            val modifier = Modifier
                .background(
                    color = colorResource(id = R.color.ar_strong),
                )
                .animateContentSize(
                    animationSpec = tween(
                        durationMillis = 500,
                        easing = H_2.d(),
                    ),
                )
            Box(modifier, contentAlignment = Alignment.o()) {
                // With a null banner the box stays empty, and animateContentSize makes the box's
                // size change smoothly when a banner appears or goes away.
                checkoutBanner?.let { nonNullCheckoutBanner ->
                    AlertBanner(
                        text = nonNullCheckoutBanner.text,
                        onClick = nonNullCheckoutBanner.onClick,
                        icon = R.drawable.ic_warning,
                        backgroundColor = R.color.ar_warning,
                        textColor = R.color.box_primary,
                    )
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
