/*
 * Carries ProblemComponent's inputs as resource ids, style flags, icon size and a click callback;
 * the nullable title and button ids hide those elements.
 */
package com.albevo.uicompose.widgets.problem

import resources.Colors
import resources.Drawables

data class ProblemComponentState(
    val titleResId: Int?,
    val descriptionResId: Int,
    val descriptionTextColor: Int = Colors.defaultDescription,
    val iconResId: Int = Drawables.problemIcon,
    val isMultiColorIcon: Boolean = false,
    val isBlackStyle: Boolean = false,
    val iconSize: IconSize = IconSize.NORMAL,
    val actionButtonTextResId: Int? = null,
    val onAction: () -> Unit = {}
)
