package com.albevo.uicompose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.res.colors.AppDimens
import app.res.colors.ColorIds
import vectorres.ColorResolver
import vectorres.DimenResolver

/**
 * Applies the default shadow, taking its color and sizes from the app resources.
 */
@Composable
fun Modifier.withDefaultPadding(): Modifier = this.advanceShadow(
    radius = DimenResolver.resIdOf(AppDimens.shadowRadius),
    verticalOffset = DimenResolver.resIdOf(AppDimens.shadowVerticalOffset),
    paddingHorizontal = DimenResolver.resIdOf(AppDimens.shadowPaddingHorizontal),
    shadowColor = ColorResolver.resIdOf(ColorIds.shadow),
    paddingTop = DimenResolver.resIdOf(AppDimens.shadowPaddingTop),
)
