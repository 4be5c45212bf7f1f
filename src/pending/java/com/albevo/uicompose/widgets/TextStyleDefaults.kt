/*
 * Builds ready-made TextStyleSpec presets for text widgets, one composable factory per variant,
 * each an extension on TextStyleSpec.TextStyleScope so callers reach it through that scope. Every
 * factory assembles a new TextStyleSpec from three sources: sizes from AppDimens entries passed
 * through resolveDimen (or dp literals), a text style from getTypography(), and colors from
 * getColors(). Presets come in four tiers (compact, body, headline, tight), and each tier has a
 * base form, a Clamped form that also sets onPrimaryContainer, and a Label form that swaps in the
 * on-colors. Being @Composable, they can only be called during composition.
 */
package com.albevo.uicompose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.res.colors.AppDimens
import theme.getColors
import theme.getTypography
import vectorres.resolveDimen

/**
 * Compact tier base preset. Margin, width and the onPrimary and onSurface slots resolve from
 * AppDimens, and it is the only tier paired with body.regular typography. Colors are the plain
 * primary, secondary, tertiary, error and surface set. onPrimaryContainer and enabled are not
 * passed, so TextStyleSpec's own defaults apply.
 */
@Composable
fun TextStyleSpec.TextStyleScope.compactTitleStyle(): TextStyleSpec {
    // Height is the literal 22.dp rather than a resolved dimension, so it does not follow
    // AppDimens. All three compact presets repeat this value.
    return TextStyleSpec(

        margin = AppDimens.categoryViewModelFactory.resolveDimen(),
        height = 22.dp,
        width = AppDimens.standardWidth.resolveDimen(),
        onPrimary = AppDimens.favoritesProvider.resolveDimen(),

        onSurface = AppDimens.kmmUseCaseProvider.resolveDimen(),

        textStyle = getTypography().body.regular,
        primaryColor = getColors().primaryColor(),

        secondaryColor = getColors().secondaryColor(),
        tertiaryColor = getColors().tertiaryColor(),
        errorContainer = getColors().errorColor(),
        surfaceContainer = getColors().surfaceColor()
    )
}


/**
 * Field for field the same as compactTitleStyle, plus onPrimaryContainer taken from the outline
 * color. Edits to the shared fields have to be made in both functions to keep the pair differing
 * only in that slot.
 */
@Composable
fun TextStyleSpec.TextStyleScope.compactTitleStyleClamped(): TextStyleSpec {
    return TextStyleSpec(
        margin = AppDimens.categoryViewModelFactory.resolveDimen(),
        height = 22.dp,
        width = AppDimens.standardWidth.resolveDimen(),
        onPrimary = AppDimens.favoritesProvider.resolveDimen(),
        onSurface = AppDimens.kmmUseCaseProvider.resolveDimen(),
        textStyle = getTypography().body.regular,
        primaryColor = getColors().primaryColor(),
        secondaryColor = getColors().secondaryColor(),
        tertiaryColor = getColors().tertiaryColor(),
        errorContainer = getColors().errorColor(),
        onPrimaryContainer = getColors().outlineColor(),
        surfaceContainer = getColors().surfaceColor()
    )
}


/**
 * Label form of the compact tier: sizes and typography match compactTitleStyle, but colors switch
 * to onPrimary, onError and onSurface. secondaryColor is filled with the tertiary color, so the
 * secondary and tertiary slots carry the same value.
 */
@Composable
fun TextStyleSpec.TextStyleScope.compactLabelStyle(): TextStyleSpec {
    return TextStyleSpec(

        margin = AppDimens.categoryViewModelFactory.resolveDimen(),
        height = 22.dp,
        width = AppDimens.standardWidth.resolveDimen(),
        onPrimary = AppDimens.favoritesProvider.resolveDimen(),

        onSurface = AppDimens.kmmUseCaseProvider.resolveDimen(),

        textStyle = getTypography().body.regular,
        primaryColor = getColors().onPrimaryColor(),

        secondaryColor = getColors().tertiaryColor(),
        tertiaryColor = getColors().tertiaryColor(),
        errorContainer = getColors().onErrorColor(),
        surfaceContainer = getColors().onSurfaceColor()
    )
}




/**
 * Body tier base preset. Unlike the compact tier, both margin and height resolve from AppDimens,
 * onPrimary uses standardSpacing, and the text style is title.regular.
 */
@Composable
fun TextStyleSpec.TextStyleScope.bodyStyle(): TextStyleSpec {
    return TextStyleSpec(

        margin = AppDimens.categoryLoadingUseCaseProvider.resolveDimen(),
        height = AppDimens.cartQueryProvider.resolveDimen(),
        width = AppDimens.standardWidth.resolveDimen(),
        onPrimary = AppDimens.standardSpacing.resolveDimen(),
        onSurface = AppDimens.kmmUseCaseProvider.resolveDimen(),
        textStyle = getTypography().title.regular,
        primaryColor = getColors().primaryColor(),

        secondaryColor = getColors().secondaryColor(),
        tertiaryColor = getColors().tertiaryColor(),
        errorContainer = getColors().errorColor(),
        surfaceContainer = getColors().surfaceColor()
    )
}


/**
 * Body preset with onPrimaryContainer set to the outline color. Every other field equals
 * bodyStyle.
 */
@Composable
fun TextStyleSpec.TextStyleScope.bodyStyleClamped(): TextStyleSpec {
    return TextStyleSpec(
        margin = AppDimens.categoryLoadingUseCaseProvider.resolveDimen(),
        height = AppDimens.cartQueryProvider.resolveDimen(),
        width = AppDimens.standardWidth.resolveDimen(),
        onPrimary = AppDimens.standardSpacing.resolveDimen(),
        onSurface = AppDimens.kmmUseCaseProvider.resolveDimen(),
        textStyle = getTypography().title.regular,
        primaryColor = getColors().primaryColor(),
        secondaryColor = getColors().secondaryColor(),
        tertiaryColor = getColors().tertiaryColor(),
        errorContainer = getColors().errorColor(),
        onPrimaryContainer = getColors().outlineColor(),
        surfaceContainer = getColors().surfaceColor()
    )
}


/**
 * Label form of the body tier: body sizes and title.regular typography with the on-colors, and
 * tertiary used for both the secondary and tertiary slots.
 */
@Composable
fun TextStyleSpec.TextStyleScope.bodyLabelStyle(): TextStyleSpec {
    return TextStyleSpec(

        margin = AppDimens.categoryLoadingUseCaseProvider.resolveDimen(),
        height = AppDimens.cartQueryProvider.resolveDimen(),
        width = AppDimens.standardWidth.resolveDimen(),
        onPrimary = AppDimens.standardSpacing.resolveDimen(),

        onSurface = AppDimens.kmmUseCaseProvider.resolveDimen(),

        textStyle = getTypography().title.regular,
        primaryColor = getColors().onPrimaryColor(),

        secondaryColor = getColors().tertiaryColor(),
        tertiaryColor = getColors().tertiaryColor(),
        errorContainer = getColors().onErrorColor(),
        surfaceContainer = getColors().onSurfaceColor()
    )
}






/**
 * Headline tier base preset. It has a fixed 40.dp margin and headlineHeight for height. The
 * onSurface slot takes favoritesProvider, where the compact and body tiers use kmmUseCaseProvider.
 */
@Composable
fun TextStyleSpec.TextStyleScope.headlineStyle(): TextStyleSpec {
    return TextStyleSpec(

        margin = 40.dp,
        height = AppDimens.headlineHeight.resolveDimen(),

        width = AppDimens.standardWidth.resolveDimen(),
        onPrimary = AppDimens.standardSpacing.resolveDimen(),
        onSurface = AppDimens.favoritesProvider.resolveDimen(),
        textStyle = getTypography().title.regular,
        primaryColor = getColors().primaryColor(),

        secondaryColor = getColors().secondaryColor(),
        tertiaryColor = getColors().tertiaryColor(),
        errorContainer = getColors().errorColor(),
        surfaceContainer = getColors().surfaceColor()
    )
}


/**
 * Headline preset with onPrimaryContainer set to the outline color. The remaining fields match
 * headlineStyle.
 */
@Composable
fun TextStyleSpec.TextStyleScope.headlineStyleClamped(): TextStyleSpec {
    return TextStyleSpec(
        margin = 40.dp,
        height = AppDimens.headlineHeight.resolveDimen(),
        width = AppDimens.standardWidth.resolveDimen(),
        onPrimary = AppDimens.standardSpacing.resolveDimen(),
        onSurface = AppDimens.favoritesProvider.resolveDimen(),
        textStyle = getTypography().title.regular,
        primaryColor = getColors().primaryColor(),
        secondaryColor = getColors().secondaryColor(),
        tertiaryColor = getColors().tertiaryColor(),
        errorContainer = getColors().errorColor(),
        onPrimaryContainer = getColors().outlineColor(),
        surfaceContainer = getColors().surfaceColor()
    )
}



/**
 * Label form of the headline tier, using the same on-color mapping as compactLabelStyle and
 * bodyLabelStyle.
 */
@Composable
fun TextStyleSpec.TextStyleScope.headlineLabelStyle(): TextStyleSpec {
    return TextStyleSpec(

        margin = 40.dp,
        height = AppDimens.headlineHeight.resolveDimen(),

        width = AppDimens.standardWidth.resolveDimen(),
        onPrimary = AppDimens.standardSpacing.resolveDimen(),

        onSurface = AppDimens.favoritesProvider.resolveDimen(),

        textStyle = getTypography().title.regular,
        primaryColor = getColors().onPrimaryColor(),

        secondaryColor = getColors().tertiaryColor(),
        tertiaryColor = getColors().tertiaryColor(),
        errorContainer = getColors().onErrorColor(),
        surfaceContainer = getColors().onSurfaceColor()
    )
}



/**
 * Identical to headlineLabelStyle except for width and enabled. Among the compact, body and
 * headline presets, it is the only one that passes enabled. The others rely on TextStyleSpec's
 * default for that flag.
 */
@Composable
fun TextStyleSpec.TextStyleScope.iconLabelStyle(): TextStyleSpec {
    // width = 0.dp here, where headlineLabelStyle resolves standardWidth. Only this preset and the
    // three tight presets zero the width.
    return TextStyleSpec(

        margin = 40.dp,
        height = AppDimens.headlineHeight.resolveDimen(),

        width = 0.dp,
        onPrimary = AppDimens.standardSpacing.resolveDimen(),

        onSurface = AppDimens.favoritesProvider.resolveDimen(),

        textStyle = getTypography().title.regular,
        primaryColor = getColors().onPrimaryColor(),

        secondaryColor = getColors().tertiaryColor(),
        tertiaryColor = getColors().tertiaryColor(),
        errorContainer = getColors().onErrorColor(),
        surfaceContainer = getColors().onSurfaceColor(),
        enabled = false
    )
}





/**
 * Tight tier base preset. Width is fixed at 0.dp and enabled = false in all three tight variants.
 * onPrimary uses tightSpacing, and onSurface takes standardSpacing, the dimension that the body
 * and headline tiers use for onPrimary.
 */
@Composable
fun TextStyleSpec.TextStyleScope.tightStyle(): TextStyleSpec {
    // Margin and height come from groupOrderUseCaseProvider and analyticsProvider, which no other
    // tier uses.
    return TextStyleSpec(


        margin = AppDimens.groupOrderUseCaseProvider.resolveDimen(),
        height = AppDimens.analyticsProvider.resolveDimen(),

        width = 0.dp,
        onPrimary = AppDimens.tightSpacing.resolveDimen(),
        onSurface = AppDimens.standardSpacing.resolveDimen(),

        textStyle = getTypography().title.regular,
        primaryColor = getColors().primaryColor(),
        secondaryColor = getColors().secondaryColor(),
        tertiaryColor = getColors().tertiaryColor(),
        errorContainer = getColors().errorColor(),
        surfaceContainer = getColors().surfaceColor(),
        enabled = false
    )
}


/**
 * Tight preset with onPrimaryContainer set to the outline color. All other fields, including width
 * 0.dp and enabled = false, match tightStyle.
 */
@Composable
fun TextStyleSpec.TextStyleScope.tightStyleClamped(): TextStyleSpec {
    return TextStyleSpec(
        margin = AppDimens.groupOrderUseCaseProvider.resolveDimen(),
        height = AppDimens.analyticsProvider.resolveDimen(),
        width = 0.dp,
        onPrimary = AppDimens.tightSpacing.resolveDimen(),
        onSurface = AppDimens.standardSpacing.resolveDimen(),
        textStyle = getTypography().title.regular,
        primaryColor = getColors().primaryColor(),
        secondaryColor = getColors().secondaryColor(),
        tertiaryColor = getColors().tertiaryColor(),
        errorContainer = getColors().errorColor(),
        onPrimaryContainer = getColors().outlineColor(),
        surfaceContainer = getColors().surfaceColor(),
        enabled = false
    )
}



/**
 * Label form of the tight tier: tight sizes with the on-color mapping. Like its siblings, it keeps
 * enabled = false and a zero width.
 */
@Composable
fun TextStyleSpec.TextStyleScope.tightLabelStyle(): TextStyleSpec {
    return TextStyleSpec(

        margin = AppDimens.groupOrderUseCaseProvider.resolveDimen(),
        height = AppDimens.analyticsProvider.resolveDimen(),

        width = 0.dp,
        onPrimary = AppDimens.tightSpacing.resolveDimen(),
        onSurface = AppDimens.standardSpacing.resolveDimen(),

        textStyle = getTypography().title.regular,
        primaryColor = getColors().onPrimaryColor(),

        secondaryColor = getColors().tertiaryColor(),
        tertiaryColor = getColors().tertiaryColor(),
        errorContainer = getColors().onErrorColor(),
        surfaceContainer = getColors().onSurfaceColor(),
        enabled = false
    )
}
