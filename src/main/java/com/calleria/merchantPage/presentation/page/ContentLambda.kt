/*
 * Holds the texts and action callback for an empty state and draws them with the EmptyState widget
 * inside a padded Box.
 */
package com.calleria.merchantPage.presentation.page

import merchantpage.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.albevo.uicompose.widgets.EmptyState

private class ContentLambda(
  title: String,
  description: String,
  actionLabel: String,
  onAction: () -> Unit,
) {
  private val title: String

  private val description: String

  private val actionLabel: String

  private val onAction: () -> Unit

  /**
   * Passed as EmptyState's onClick; its body is empty, so that click does nothing, while the
   * action button's click goes to onAction.
   */
  public val emptyAction: () -> Unit = {
  }

  init {
    this.title = title
    this.description = description
    this.actionLabel = actionLabel
    this.onAction = onAction
  }

  @Composable
  public fun ContentLambda.drawContent(): Unit {
    // The two padding calls stack: m12 above and m8 below from the first, then m8 on each side
    // from the second.
    Box(modifier =
          Modifier.padding(top = dimensionResource(id = R.dimen.m12), bottom =
          dimensionResource(id = R.dimen.m8)).padding(horizontal = dimensionResource(id = R.dimen.m8)),
          ) {
      EmptyState(title = title, subtitle = description, actionButtonText = actionLabel, onClick =
            emptyAction, onActionButtonClick = onAction)
    }
  }
}
