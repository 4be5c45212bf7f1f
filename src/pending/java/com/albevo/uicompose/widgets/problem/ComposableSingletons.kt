/*
 * Builds two ProblemComponent setups with fixed states that differ only in icon and style flags.
 * Both share the same title, description and action text resources and an empty action handler.
 * Each is drawn on its own background with 32 dp horizontal and 16 dp vertical padding.
 */
package com.albevo.uicompose.widgets.problem

import res.Drawables
import res.Strings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.albevo.uicompose.widgets.problem.IconSize
import units.DpUnits

// Composable lambdas of ProblemComponent.kt
private object ProblemComponentLambdas {
    /**
     * This variant turns on the multicolour icon and black style flags and leaves iconSize at its
     * default.
     */
    val `lambda-1`: @Composable (() -> Unit) = { ProblemComponent(state = ProblemComponentState(titleResId = Strings.problemTitle, descriptionResId = Strings.problemDescription, iconResId = Drawables.problemIcon, isMultiColorIcon = true, isBlackStyle = true, actionButtonTextResId = Strings.problemAction, onAction = { }), modifier = Modifier.background(Color.Companion.a()).padding(horizontal = DpUnits.dp(32), vertical = DpUnits.dp(16))) }
    /**
     * This variant pairs the big icon resource with IconSize.BIG and keeps the default colour and
     * style flags, and its empty onAction means the action button does nothing.
     */
    val `lambda-2`: @Composable (() -> Unit) = { ProblemComponent(state = ProblemComponentState(titleResId = Strings.problemTitle, descriptionResId = Strings.problemDescription, iconResId = Drawables.problemIconBig, iconSize = IconSize.BIG, actionButtonTextResId = Strings.problemAction, onAction = { }), modifier = Modifier.background(Color.Companion.h()).padding(horizontal = DpUnits.dp(32), vertical = DpUnits.dp(16))) }
}
