/*
 * Shows the current search category as one full-width row and calls onChangeCategory when it is
 * tapped. The block keeps no state: the caller supplies the name and reacts to the change.
 */
package categoryblock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.theme.appTypography

/**
 * The category the search runs in, as one row with a drop-down arrow; a tap opens the category
 * chooser ([onChangeCategory]).
 */
@Composable
fun SelectedCategoryBlock(
    selectedCategoryName: String,
    onChangeCategory: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the 8 dp vertical padding is part of the tap area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onChangeCategory)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width the arrow leaves, which keeps the arrow at the
        // row's end.
        Text(
            text = selectedCategoryName,
            style = appTypography().body().medium(),
            modifier = Modifier.weight(1f),
        )
        Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null)
    }
}
