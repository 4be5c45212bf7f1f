/*
 * Draws a fast-filter chip group by wrapping the single-row variant in AppTheme and forwarding the
 * caller's modifier, filter state and background colors.
 */
package com.calleria.core.merchant.ui.filter.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.base.viewmodel.ColorAndDrawableIds
import theme.AppTheme

/**
 * Color defaults come from ColorAndDrawableIds, and each color Int is passed on as a background
 * resource.
 */
@Composable
fun FastFilterChipGroup(
  fastFiltersSelectDelegate: FastFilterState,
  modifier: Modifier = Modifier,
  selectedColor: Int = ColorAndDrawableIds.defaultSelectedColor,
  unselectedColor: Int = ColorAndDrawableIds.defaultUnselectedColor,
  selectedIcon: Int = ColorAndDrawableIds.defaultSelectedIcon,
  unselectedIcon: Int = ColorAndDrawableIds.defaultUnselectedIcon,
) {

  // Single-row chip group wrapped in the app theme, with horizontal scrolling enabled
  AppTheme {
    // Selection state stays in the caller's FastFilterState, which is handed over as is.
    SingleRowFastFilterChipGroup(
      modifier = modifier,
      fastFiltersSelectDelegate = fastFiltersSelectDelegate,
      selectedBackgroundRes = selectedColor,
      unselectedBackgroundRes = unselectedColor,
    )
  }
}
