/*
 * Holds the logo and each gift content object as a stored composable lambda that calls that
 * object's draw function, so the content can be passed around as a value.
 */
package com.calleria.core.merchant.ui

import androidx.compose.runtime.Composable

object GiftScreenSingletons {
    val LogoImageContent: @Composable () -> Unit = {
        LogoImage.drawLogo()
    }
    val GiftDialogWithMessageContent: @Composable () -> Unit = {
        GiftDialogWithMessage.drawContent()
    }

    val GiftDialogEmptySubtitleContent: @Composable () -> Unit = {
        GiftDialogEmptySubtitle.drawContent()
    }

    val GiftDialogNoDismissAContent: @Composable () -> Unit = {
        GiftDialogNoDismissA.drawContent()
    }

    val GiftDialogNoDismissBContent: @Composable () -> Unit = {
        GiftDialogNoDismissB.drawContent()
    }
}
