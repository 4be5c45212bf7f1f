package com.albevo.uicompose.theme

import androidx.compose.runtime.Composable
import colors.CustomColors

/**
 * The typography AppTheme provides (right-to-left or left-to-right); only valid inside AppTheme.
 */
@Composable
fun getTypography(): Typography = LocalTypography

@Composable
fun getLocalTypography(): Typography = LocalTypography

@Composable
fun appTypography(): Typography = LocalTypography

val typography: Typography
    @Composable
    get() = LocalTypography

/**
 * The colour palette AppTheme provides (light or dark); only valid inside AppTheme.
 */
@Composable
fun getLocalCustomColors(): CustomColors = LocalCustomColors

@Composable
fun getColors(): CustomColors = LocalCustomColors
