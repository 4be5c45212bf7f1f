/*
 * Preview composables for AlertBanner, each stored as a lambda that renders one banner with fixed
 * text and styling from chip tokens. The variants cover long and short descriptions, right-to-left
 * layout with a title colour, Arabic text, and a very long title and description. Only
 * alertContent wraps its banner in AppTheme, and the others render under whatever theme the caller
 * supplies.
 */
package com.albevo.core.ui_kit.alert

import tokens.ChipColorTokens
import tokens.ChipTypeTokens
import androidx.compose.runtime.Composable
import theme.AppTheme

object AlertPreviews {

    val delayNoticeContent: @Composable () -> Unit = {
        AlertBanner(
            alertTitle = "Delays are Possible",
            alertDescription = "Anticipate a slight delay in the delivery due to increased demand",
            textStyle = ChipTypeTokens.labelStyle,
            iconTint = ChipColorTokens.iconColor,
            backgroundColor = ChipColorTokens.backgroundColor
        )
    }

    /**
     * Reuses the title text as the description, giving a short-description case.
     */
    val delayNoticeSimpleContent: @Composable () -> Unit = {
        AlertBanner(
            alertTitle = "Delays are Possible",
            alertDescription = "Delays are Possible",
            textStyle = ChipTypeTokens.labelStyle,
            iconTint = ChipColorTokens.iconColor,
            backgroundColor = ChipColorTokens.backgroundColor
        )
    }

    /**
     * Sets titleTextColor instead of iconTint and passes isRTL = true while keeping the long
     * English text.
     */
    val delayNoticeIconContent: @Composable () -> Unit = {
        AlertBanner(
        alertTitle = "Delays are Possible",
        alertDescription = "Anticipate a slight delay in the delivery due to increased demand",
        textStyle = ChipTypeTokens.labelStyle,
        titleTextColor = ChipColorTokens.borderColor,
        backgroundColor = ChipColorTokens.backgroundColor,
        isRTL = true
)
    }

    /**
     * Takes the same arguments as delayNoticeContent but with Arabic title and description, and
     * leaves isRTL at its default.
     */
    val arabicDelayNoticeContent: @Composable () -> Unit = {
        AlertBanner(
            alertTitle = "التأخير ممكن",
            alertDescription = "توقع تأخيرًا طفيفًا في التسليم بسبب زيادة الطلب ",
            textStyle = ChipTypeTokens.labelStyle,
            iconTint = ChipColorTokens.iconColor,
            backgroundColor = ChipColorTokens.backgroundColor
        )
    }

    val alertContent: @Composable () -> Unit = {
        AppTheme {
            // Calls the stored Arabic lambda inside AppTheme, so that banner draws with the
            // theme's values.
            arabicDelayNoticeContent()
        }
    }

    /**
     * Passes every styling argument at once, including borderColor and imageIcon, together with
     * isRTL = true.
     */
    val longTextContent: @Composable () -> Unit = {
        AlertBanner(
            alertTitle = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed sed dui a sem vehicula malesuada at non sem. Donec volutpat neque ac augue cursus, eget molestie ex mattis.",
            alertDescription = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed sed dui a sem vehicula malesuada at non sem. Donec volutpat neque ac augue cursus, eget molestie ex mattis. Suspendisse non dui aliquet metus tempus accumsan. Sed tempor lacinia consectetur. Vivamus aliquam finibus purus vel imperdiet.",
            textStyle = ChipTypeTokens.labelStyle,
            titleTextColor = ChipColorTokens.textColor,
            iconTint = ChipColorTokens.secondaryColor,
            backgroundColor = ChipColorTokens.tertiaryColor,
            borderColor = ChipColorTokens.elevation,
            imageIcon = ChipColorTokens.shadowColor,
            isRTL = true
        )

    }
}
