/*
 * Shows a star rating control with an optional label centered beneath it. The inner bar reports
 * plain Int values. onRatingSelected turns each one into a Rating for the caller's callback. The
 * label is looked up by the current rating in a string array resource.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme.appTypography
import com.obnerel.albevo.product_review.model.Rating
import com.albevo.uicompose.widgets.RatingBar as UiRatingBar
import res.AppColors
import res.Spacing
import res.StringArrays

@Composable
fun RatingBar(
  rating: Int,
  onRatingChanged: (Rating) -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true
) {
  Column(
    modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    UiRatingBar(
      rating = rating,
      onRatingChanged = { onRatingSelected(onRatingChanged = onRatingChanged, rating = it) },
      enabled = enabled,
    )
    // Label shown under the stars for the selected rating, if the array has one
    stringArrayResource(StringArrays.ratingLabels).getOrNull(rating)?.let {
      // The array is indexed directly by rating, so rating 2 shows the third entry. A negative
      // rating, or one at or past the array's size, gives null and no label.
      Text(
        text = it,
        style = appTypography().body.regular,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        color = colorResource(AppColors.textColor),
        modifier = Modifier.padding(top = dimensionResource(Spacing.medium))
      )
    }
  }
}

/**
 * Converts the inner bar's Int with Rating.of, so callers only ever receive Rating values.
 */
private fun onRatingSelected(onRatingChanged: (Rating) -> Unit, rating: Int) {
  onRatingChanged(Rating.of(rating))
}
