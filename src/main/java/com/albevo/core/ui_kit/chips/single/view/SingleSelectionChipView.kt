/*
 * Shows a SingleSelectionChip inside an Android view, drawing the current item and passing each
 * clicked value on to onItemClick.
 */
package com.albevo.core.ui_kit.chips.single.view

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable

import com.albevo.core.ui_kit.chips.AbstractChipComposeView
import com.albevo.core.ui_kit.chips.single.SingleSelectionChipItem
import com.albevo.core.ui_kit.chips.single.SingleSelectionChip

public class SingleSelectionChipView(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AbstractChipComposeView<SingleSelectionChipItem>(context, attrs, defStyleAttr) {

  @Composable
  override fun renderContent() {
    // Nothing is drawn while item is null, and a click is dropped when onItemClick is null.
    this.item?.let {
      SingleSelectionChip(it, { clicked -> onItemClick?.invoke(clicked) })
    }
  }
}
