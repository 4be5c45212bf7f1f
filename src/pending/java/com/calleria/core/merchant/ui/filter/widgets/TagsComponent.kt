/*
 * Wraps the fast-filter chip group in AppTheme, passing the delegate, modifier and spacing and
 * padding values, which default to UiDimens.
 */
package com.calleria.core.merchant.ui.filter.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calleria.ui.UiDimens
import com.albevo.uicompose.theme.AppTheme

@Composable
fun TagsComponent(
   fastFiltersSelectDelegate: FieldValidator,
   modifier: Modifier = Modifier,
   horizontalSpacing: Int = UiDimens.chipSpacing,
   verticalSpacing: Int = UiDimens.rowSpacing,
   startPadding: Int = UiDimens.startPadding,
   endPadding: Int = UiDimens.endPadding,
) {
   AppTheme {
      // Arguments are passed by position, so their order must match FastFilterChipGroup's
      // parameters: modifier first, then the delegate.
      FastFilterChipGroup(
         modifier,
         fastFiltersSelectDelegate,
         true,
         horizontalSpacing,
         verticalSpacing,
         startPadding,
         endPadding
      )
   }
}
