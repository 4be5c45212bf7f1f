/*
 * Provides composable lambdas for the all-filters dialog: a shimmer placeholder row for lazy
 * lists, and three previews that render ChooseTagsContent with a fixed dialog state. Each preview
 * keeps its state in a remembered mutableStateOf so it survives recomposition, and passes empty
 * callbacks, so taps change nothing. The previews cover the NoConnection, Loading and Success
 * states.
 */
package com.calleria.merchant.presentation.dialog.allFilters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.domain.entity.TagItem
import com.albevo.uicompose.extensions.shimmerBrush
import resources.DimenResources

/**
 * Lambdas are held as vals on an object, so each is created once and shared by every caller.
 */
public object AllFiltersComposables {
  // Shimmer placeholder row shown while list items are loading
  public val itemsContent: @Composable LazyItemScope.(position:
      Int) -> Unit = { position ->
      Row(
        modifier = Modifier.padding(vertical = 16.dp).height(24.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
      ) {
        // The bar and the gap split the width left after the fixed 24dp square in a 1 to 0.3
        // ratio. For a 330dp row, 306dp remain, so the bar gets about 235dp and the gap about
        // 71dp.
        Spacer(modifier = Modifier.weight(1f).fillMaxHeight().background(brush
            = shimmerBrush(), shape =
            RoundedCornerShape(dimensionResource(DimenResources.shimmerCornerRadius))))
        Spacer(modifier = Modifier.weight(0.3f))
        // The 24dp square matches the row's 24dp height and uses the same corner radius as the
        // bar.
        Spacer(modifier = Modifier.size(24.dp).background(brush = shimmerBrush(), shape =
            RoundedCornerShape(dimensionResource(DimenResources.shimmerCornerRadius))))
    }
  }

  /**
   * The cast widens the state type to ChooseTagsState, so the state could later hold other
   * subclasses, not just NoConnection.
   */
  public val chooseTagsEmptyPreview: @Composable () -> Unit = {
    val dialogState = remember { mutableStateOf(ChooseTagsState.NoConnection as ChooseTagsState) }
      ChooseTagsContent(groupTitle = "Psychology approaches", dialogState =
          dialogState, onQueryChange = { }, onPositionChange =
          { }, onAddClick = { }, onDismissClick = {
              } , onClearClick = { }, onDoneClick =
              {
      }, onResetClick = { })
  }

  /**
   * The explicit type argument widens the state type in the same way the cast does above.
   */
  public val chooseTagsAltPreview: @Composable () -> Unit = {
      val dialogState = remember { mutableStateOf<ChooseTagsState>(ChooseTagsState.Loading) }
          ChooseTagsContent(groupTitle = "Psychology approaches", dialogState =
              dialogState, onQueryChange = { }, onPositionChange =
              { }, onAddClick = { }, onDismissClick = {
                  } , onClearClick = { }, onDoneClick =
                  {
          }, onResetClick = { })
  }

  /**
   * Shows three tags with an empty query; the selected set holds only 2, so only the second
   * TagItem should appear selected.
   */
  public val chooseTagsWithTagsPreview: @Composable () -> Unit = {
    val dialogState = remember { mutableStateOf<ChooseTagsState>(ChooseTagsState.Success(query =
            "", stateChanged = false, tags = listOf(TagItem(1,
            "Psychoanalysis", "Psychoanalysis"), TagItem(2,
            "Cognitivism", "Psychoanalysis"), TagItem(
            3, "Behaviorism", "Psychoanalysis")),
            selectedTagIds = setOf(2))) }
      ChooseTagsContent(groupTitle = "Psychology approaches", dialogState =
          dialogState, onQueryChange = { }, onPositionChange =
          { }, onAddClick = { }, onDismissClick = {
              } , onClearClick = { }, onDoneClick =
              {
      }, onResetClick = { })
  }
}
