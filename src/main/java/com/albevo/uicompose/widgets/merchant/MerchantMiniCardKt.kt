/*
 * Renders one clickable merchant row: a 60dp cropped image with rounded corners, a text column
 * holding a one-line title above a row of small tags, and a trailing arrow icon. MerchantMiniCard
 * lays out the row and hands its values to the private tag composables. The nullable price is
 * passed to DistanceTag. Preview shows one sample card inside AppTheme.
 */
package com.albevo.uicompose.widgets.merchant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.albevo.uicompose.R
import com.albevo.uicompose.extensions.rippleClickable
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import com.albevo.uicompose.widgets.RemoteImage as CommonImage

@Composable
fun MerchantMiniCard(
	image: String?,
	title: String,
	price: Double?,
	eta: String,
	tags: List<String>,
	onClick: () -> Unit,
	modifier: Modifier = Modifier
) {
	// The caller's modifier is chained after the ripple click handler, so any padding it adds lies
	// inside the clickable area.
	Row(
		modifier = Modifier
			.rippleClickable(
				rippleColor = colorResource(id = R.color.text_primary),
				onClick = onClick
			)
			.then(modifier),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.spacedBy(12.dp)
	) {
		CommonImage(
			image,
			Modifier
				.size(60.dp)
				.clip(RoundedCornerShape(20.dp)),
			ContentScale.Crop,
			Alignment.Center
		)

		// weight(1f) gives this column all width left after the image and the arrow, so a long
		// title is cut with an ellipsis instead of pushing the arrow out of the row.
		Column(
			modifier = Modifier
				.padding(vertical = 4.dp)
				.weight(1f),
			verticalArrangement = Arrangement.spacedBy(4.dp),
			horizontalAlignment = Alignment.Start
		) {
			Text(
				text = title,
				color = colorResource(id = R.color.text_primary),
				overflow = TextOverflow.Ellipsis,
				maxLines = 1,
				style = getLocalTypography().title.medium
			)

			Row(
				verticalAlignment = Alignment.CenterVertically,
				horizontalArrangement = Arrangement.spacedBy(6.dp),
			) {
				// When price is null the distance tag is skipped, but the dot spacer below is
				// still drawn, so the row then begins with the dot.
				price?.let {
					DistanceTag(it)
				}

				// Dot separator between the tags
				Spacer(
					modifier = Modifier
						.size(2.dp)
						.align(Alignment.CenterVertically)
						.background(
							color = colorResource(id = R.color.text_primary),
							shape = CircleShape
						)
				)

				EtaTag(eta = eta)

				// The categories come last, so in a narrow row they get whatever width remains and
				// are the likeliest part to be ellipsized.
				CategoriesTag(tags = tags)
			}
		}

		// A null contentDescription leaves the arrow out of accessibility descriptions.
		Icon(
			imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow),
			contentDescription = null,
			tint = Color.LightGray
		)
	}
}

@Composable
private fun Preview() {
	AppTheme {
		// With price 1.6 the distance tag is shown, and two tags produce the text "Coffee, cakes".
		MerchantMiniCard(
			image = "https://picsum.photos/200",
			title = "100 Coffee",
			price = 1.6,
			eta = "Ready in 22 min",
			tags = listOf("Coffee", "cakes"),
			onClick = {}
		)
	}
}


@Composable
private fun CategoriesTag(tags: List<String>) {
	// remember keyed on tags re-joins the list only when a different list arrives; joinToString
	// uses ", " as the separator, and an empty list gives empty text.
	Text(
		text = remember(tags) { tags.joinToString() },
		color = colorResource(id = R.color.text_secondary),
		overflow = TextOverflow.Ellipsis,
		maxLines = 1,
		style = getLocalTypography().caption.medium
	)
}

@Composable
private fun DistanceTag(distance: Double) {
	Row(
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.spacedBy(2.dp)
	) {
		Icon(
			imageVector = ImageVector.vectorResource(id = R.drawable.ic_distance),
			contentDescription = null,
			tint = colorResource(id = R.color.icon_secondary)
		)

		// The raw double is formatted through the f_km string resource, so any rounding comes from
		// that resource's format.
		Text(
			text = stringResource(id = R.string.f_km, distance),
			color = colorResource(id = R.color.text_primary),
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			style = getLocalTypography().caption.regular
		)
	}
}

@Composable
private fun EtaTag(eta: String) {
	// The eta string is shown as given, on one line with an ellipsis.
	Text(
		text = eta,
		color = colorResource(id = R.color.text_primary),
		overflow = TextOverflow.Ellipsis,
		maxLines = 1,
		style = getLocalTypography().caption.regular
	)
}
