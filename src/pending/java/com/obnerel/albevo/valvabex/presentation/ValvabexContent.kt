/*
 * Supplies the screen's Compose content: inside AppTheme it places CheckoutBannerContent wrapped
 * by composableLambda. It uses the same skip rule as that class, so an unchanged call on a
 * skipping composer emits nothing new.
 */
package com.obnerel.albevo.valvabex.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.banner.CheckoutBanner
import app.theme.AppTheme

internal class ValvabexContent(
    private val checkoutBanner: CheckoutBanner?,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            AppTheme(
                false,
                composableLambda(composer, -772917492, true, CheckoutBannerContent(checkoutBanner)),
                composer,
                48,
                1,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

}
