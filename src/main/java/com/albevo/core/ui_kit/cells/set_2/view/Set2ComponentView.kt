/*
 * Hosts a Compose cell inside the view system: when an item is bound, it renders Set2Component
 * with the current item and index and forwards clicks to onItemClick.
 */
package com.albevo.core.ui_kit.cells.set_2.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.cells.base.AbstractCellComposeView
import com.albevo.core.ui_kit.cells.set_2.Set2Component
import com.albevo.core.ui_kit.cells.set_2.Set2Item

class Set2ComponentView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : AbstractCellComposeView<Set2Item>(context, attrs, defStyleAttr) {

	@Composable
	override fun CellContent() {

		// Nothing is drawn until an item is bound, so a null item leaves this cell's content
		// empty.
		item?.let { item ->
			val index = index

			Set2Component(
				item = item,
				index = index,
				onClick = { onItemClick?.invoke(item) },
			)
		}
	}
}
