package com.albevo.uicompose.widgets.loading

import ids.FieldBinder
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.theme.AppTheme

// Ordinary composable form of the compiled LoadingComponent (its restart groups, skipping and
// trace calls are what the Compose compiler makes from this; the preview lambda's
// ComposableSingletons class too).

/**
 * Progress indicator of 32dp, tinted with the loading indicator colour.
 */
@Composable
fun LoadingComponent(modifier: Modifier = Modifier) {
  // The same value sets both width and height, giving a square 32dp indicator.
  val progressSize: Float = 32f
  CircularProgressIndicator(
   modifier = modifier
    .width(progressSize.dp)
    .height(progressSize.dp),
   color = colorResource(FieldBinder.loadingIndicator),
   strokeWidth = 1.dp,
  )
}


@Composable
fun PreviewLoadingComponent() {
  AppTheme(darkTheme = false) {
   // Fills the whole area on a background so the 32dp indicator is previewed centred in
   // context.
   LoadingComponent(modifier = Modifier.fillMaxSize().background(Color.White))
  }
}
