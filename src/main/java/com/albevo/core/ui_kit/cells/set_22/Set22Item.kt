/*
 * Holds the data that one Set22Cell draws; a null caption, caption2 or iconRes leaves that part
 * out, and iconRes and iconTint are Ints passed to the cell's resolvers.
 */
package com.albevo.core.ui_kit.cells.set_22

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker

public data class Set22Item(
  override val title: ResourceHolder<CharSequence>,
  public val caption: ResourceHolder<CharSequence>? = null,
  public val caption2: ResourceHolder<CharSequence>? = null,
  public val iconRes: Int? = null,
  public val iconTint: Int? = null,
  override val showTopDivider: Boolean = false
) : CellMarker
