/*
 * Holds one Typography per layout direction. Each object builds a FontFamily of five weights from
 * its font ids, hands it to Typography.of, and returns that result from getTypography. The two
 * objects differ only in which font ids they use.
 */
package com.albevo.uicompose.theme.type

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.albevo.uicompose.theme.Typography
import resources.FontIds

/**
 * Left-to-right layouts use the brand family.
 */
object LtrTypographyProvider {
    /**
     * Each weight maps to its own font id. A style asking for a weight outside these five is left
     * to Compose's font matching to pick a face.
     */
    private val fontFamily = FontFamily(
        Font(FontIds.brandRegular, FontWeight.Normal),
        Font(FontIds.brandMedium, FontWeight.Medium),
        Font(FontIds.brandBold, FontWeight.Bold),
        Font(FontIds.brandHeavy, FontWeight.ExtraBold),
        Font(FontIds.brandBlack, FontWeight.Black),
    )

    /**
     * Built on the first getTypography call, and the same instance is returned on every later
     * call.
     */
    private val typographyInstance by lazy { Typography.of(fontFamily) }

    fun getTypography(): Typography = typographyInstance
}

/**
 * Right-to-left layouts use the alternative family, which carries the right-to-left scripts.
 */
object RtlTypographyProvider {
    private val fontFamily = FontFamily(
        Font(FontIds.altRegular, FontWeight.Normal),
        Font(FontIds.altMedium, FontWeight.Medium),
        Font(FontIds.altBold, FontWeight.Bold),
        Font(FontIds.altHeavy, FontWeight.ExtraBold),
        Font(FontIds.altBlack, FontWeight.Black),
    )

    private val typographyInstance by lazy { Typography.of(fontFamily) }

    fun getTypography(): Typography = typographyInstance
}
