/*
 * Hosts the Compose MerchantList inside a classic Android view so it can be placed in XML layouts.
 * Callers hand it a list section and two click callbacks through setMerchantList. The section goes
 * into Compose state, which triggers recomposition, while the callbacks sit in plain fields that
 * are read only when a click happens. Until data arrives the view draws nothing, and in the layout
 * editor it shows the preview instead.
 */
package com.calleria.merchant.presentation.marketplace.merchant_list

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.catalog.model.ListSection
import app.theme.AppTheme

class MerchantListView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet,
  @AttrRes defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

  private val merchantListState = mutableStateOf<ListSection?>(null)

  private var onSeeAllClick: (() -> Unit)? = null
  private var onMerchantClick: ((merchantId: Int, index: Int) -> Unit)? = null

  init {
    // The composition is released when the view tree's lifecycle owner is destroyed, not on window
    // detach.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
  }

  @Composable
  override fun Content() {
    if (isInEditMode) {
      AppTheme {
        MerchantListPreview()
      }
      return
    }

    // Returning before AppTheme leaves the view empty until setMerchantList has run.
    val finalMerchantList = merchantListState.value ?: return

    AppTheme {
      MerchantList(
        merchantListBlock = finalMerchantList,
        onSeeAllClick = { onSeeAllClick?.invoke() },
        onMerchantClick = { merchantId, viewType, index ->
          onMerchantClick?.invoke(merchantId, index)
        },
      )
    }
  }

  fun setMerchantList(
    merchantListBlock: ListSection,
    onSeeAllClick: () -> Unit,
    onMerchantClick: (merchantId: Int, index: Int) -> Unit,
  ) {
    merchantListState.value = merchantListBlock
    // The click lambdas in Content read these fields at click time, so the latest callbacks are
    // always used.
    this.onSeeAllClick = onSeeAllClick
    this.onMerchantClick = onMerchantClick
  }
}
