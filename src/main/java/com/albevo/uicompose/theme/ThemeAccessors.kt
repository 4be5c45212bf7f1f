package com.albevo.uicompose.theme

import androidx.compose.runtime.Composable
import colors.CustomColors

/**
 * The typography AppTheme provides (right-to-left or left-to-right); only valid inside AppTheme.
 */
@Composable
fun getTypography(): Typography = LocalTypography

@Composable
@JvmName("localTypography")
fun getLocalTypography(): Typography = LocalTypography

@Composable
fun appTypography(): Typography = LocalTypography

val typography: Typography
    @Composable
    @JvmName("typographyValue")
    get() = LocalTypography

/**
 * The colour palette AppTheme provides (light or dark); only valid inside AppTheme.
 */
@Composable
@JvmName("localCustomColors")
fun getLocalCustomColors(): CustomColors = LocalCustomColors

@Composable
fun getColors(): CustomColors = LocalCustomColors

/**
 * The Material theme's values as the ui-kit reads them (appTheme().typography.caption).
 */
@Composable
fun appTheme(): androidx.compose.material.MaterialTheme = androidx.compose.material.MaterialTheme
