/*
 * Supplies four composable lambdas held as fields of one object. The first draws a shimmering
 * placeholder row for a lazy list. The other three render ChooseTagsContent with the same title,
 * each with a remembered TagsState that starts as Default, Empty or Content. All seven callbacks
 * passed to ChooseTagsContent are empty lambdas, so the screens differ only in their starting
 * state.
 */
package com.calleria.merchant.presentation.dialog.allFilters

import androidx.compose.foundation.background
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.domain.entity.TagItem
import com.albevo.uicompose.extensions.shimmerBrush
import designsystem.R

internal object ChooseTagsContentSingletons {
    // Placeholder list item: a wide bar, a gap and a square
    val `lambda-1`: @Composable LazyItemScope.(Int) -> Unit = {
        Row(
            Modifier
                .padding(vertical = 16.dp)
                .height(24.dp)
                .fillMaxWidth()
        ) {
            // Inside a Row, the fixed 24dp square is measured first, and the leftover width is
            // split by weight. This bar gets 1/1.3 of that leftover, about 77%.
            Spacer(
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(shimmerBrush(), RoundedCornerShape(dimensionResource(R.dimen.placeholder_corner_radius)))
            )
            // This gap has no background and takes the remaining 0.3/1.3 of the leftover width,
            // about 23%, between the bar and the square.
            Spacer(Modifier.weight(0.3f))
            // The square's 24dp matches the row's 24dp height, and it uses the same shimmer brush
            // and corner radius as the bar.
            Spacer(
                Modifier
                    .size(24.dp)
                    .background(shimmerBrush(), RoundedCornerShape(dimensionResource(R.dimen.placeholder_corner_radius)))
            )
        }
    }

    /**
     * The remember call makes the state be created once and reused on later recompositions rather
     * than reset to Default each time.
     */
    val `lambda-2`: @Composable () -> Unit = {
        val state = remember { mutableStateOf<TagsState>(TagsState.Default) }
        ChooseTagsContent("Psychology approaches", state, {}, {}, {}, {}, {}, {}, {})
    }

    /**
     * This is the same call as the Default case, differing only in its starting state.
     */
    val `lambda-3`: @Composable () -> Unit = {
        val state = remember { mutableStateOf<TagsState>(TagsState.Empty) }
        ChooseTagsContent("Psychology approaches", state, {}, {}, {}, {}, {}, {}, {})
    }

    val `lambda-4`: @Composable () -> Unit = {
        val state = remember {
            // The Content state has an empty first text, false, three TagItem entries and the set
            // {2}. The value 2 equals the first field of the Cognitivism item.
            mutableStateOf<TagsState>(
                TagsState.Content("", false, listOf(TagItem(1, "Psychoanalysis", "Psychoanalysis"), TagItem(2, "Cognitivism", "Psychoanalysis"), TagItem(3, "Behaviorism", "Psychoanalysis")), setOf(2))
            )
        }
        ChooseTagsContent("Psychology approaches", state, {}, {}, {}, {}, {}, {}, {})
    }
}
