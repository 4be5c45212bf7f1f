package com.calleria.ui.components.expandable_grid

import androidx.appcompat.app.AppCompatActivity
import app.expandable.ActionItem
import app.expandable.Expandable
import com.calleria.ui.components.expandable_grid.model.GridActionItemState
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The services grid: with a row limit, the cells past the fixed rows fold behind one expand cell
 * that takes the last fixed slot; expanded, they show and the last cell collapses them; with no
 * limit (-1) every cell shows. The plain Application runs: the grid needs none of the app's wiring.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExpandableGridViewTest {

    @Suppress("UNCHECKED_CAST")
    @Test
    fun cellsPastTheFixedRowsFoldBehindTheActionCell() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(com.calleria.albevo.R.style.AppTheme) }
            .setup().get()
        val grid = ExpandableGridView<Any>(activity, Robolectric.buildAttributeSet().build())
        val cells = List(6) { object : Expandable {} }

        // One row of four: three cells and the expand cell.
        grid.setItems(cells, position = 1, spanCount = 4)
        var shown = (grid.getAdapter() as ListDelegationAdapter<List<Expandable>>).items!!
        assertEquals(4, shown.size)
        assertEquals(GridActionItemState.EXPAND, (shown.last() as ActionItem).state)
        assertEquals(3, (shown.last() as ActionItem).expandableItems.size)

        grid.setExpanded(true)
        grid.setItems(cells, position = 1)
        shown = (grid.getAdapter() as ListDelegationAdapter<List<Expandable>>).items!!
        assertEquals(7, shown.size)
        assertEquals(GridActionItemState.COLLAPSE, (shown.last() as ActionItem).state)

        grid.setItems(cells, position = -1)
        assertEquals(6, (grid.getAdapter() as ListDelegationAdapter<List<Expandable>>).items!!.size)
    }
}
