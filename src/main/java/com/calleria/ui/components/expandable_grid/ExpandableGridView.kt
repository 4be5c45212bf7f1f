/*
 * Shows a list of Expandable entries as a grid in which only the first rows are visible until an
 * action cell at the end is tapped to reveal the rest. setItems picks the column count, rebuilds
 * the layout manager and spacing, and hands the adapter a display list built by buildDisplayItems
 * from the position argument, the column count and the expanded flag. Three adapter delegates bind
 * placeholder, content and action cells. Tapping the action cell makes onActionItemClick edit the
 * adapter's list in place and flip the expanded flag. That flag is kept through view state saving
 * by ViewSavedState and read again at the next setItems call.
 */
package com.calleria.ui.components.expandable_grid

import logging.ErrorLogger
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calleria.createColorDrawable
import com.calleria.removeItemDecorationsOfType
import com.calleria.setTextOrHide
import com.calleria.ui.components.expandable_grid.model.GridActionItemState
import com.calleria.ui.components.expandable_grid.model.Label
import com.calleria.utils.dpToPxInt
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import app.view.GridSpacingItemDecoration
import app.expandable.ActionItem
import app.expandable.BaseExpandableItem
import app.expandable.Expandable
import app.expandable.Placeholder
import app.base.viewmodel.ColorAndDrawableIds
import app.base.viewmodel.DrawableRes
import app.base.viewmodel.LayoutRes
import app.base.viewmodel.ResourceIds
import app.base.viewmodel.StringIds

class ExpandableGridView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Read at click time by the item delegate's lambda, so a listener set after construction still
     * receives clicks; null means clicks do nothing.
     */
    private var onItemClickListener: ((item: T) -> Unit)? = null
    private var onActionItemClickListener: ((state: GridActionItemState) -> Unit)? = null
    /**
     * Shared by all content cells of this view, so a tap on any cell within
     * DELAY_BETWEEN_CLICKS_MS of the last accepted tap is dropped, whichever cell it was.
     */
    private var lastClickTime = 0L

    /**
     * Decides whether buildDisplayItems shows the hidden tail followed by a COLLAPSE cell, or only
     * an EXPAND cell; onActionItemClick flips it and it is saved with the view state.
     */
    private var expanded = false
    /**
     * Replaced by onAttachedToWindow or by a spanCount argument to setItems; the layout manager
     * only picks up a new value when setItems runs again.
     */
    private var spanCount = GRID_SPAN_COUNT_DEFAULT
    /**
     * One drawable reused as both the loading placeholder and the error image for every content
     * cell.
     */
    private val placeholderDrawable = createColorDrawable(ColorAndDrawableIds.placeholderColor)
    /**
     * Each delegate handles one item type, Placeholder, BaseExpandableItem or ActionItem, so the
     * list may mix all three.
     */
    private val adapter = ListDelegationAdapter<List<Expandable>>(
        createLoadingItemDelegate(),
        createItemDelegate { onItemClickListener?.invoke(it) },
        createActionItemDelegate(::onActionItemClick)
    )

    init {
        // Turns off nested scrolling and the overscroll glow for this list, and shortens add and
        // remove animations to 100 ms, which the expand and collapse range notices trigger.
        isNestedScrollingEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
        itemAnimator = GridItemAnimator().apply {
            addDuration = 100
            removeDuration = 100
        }

        setAdapter(adapter)
    }

    /**
     * Only stores the flag; what is on screen changes at the next setItems call, not now.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    fun setOnItemClickListener(onItemClickListener: ((item: T) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnActionItemClickListener(onActionItemClickListener: (state: GridActionItemState) -> Unit) {
        this.onActionItemClickListener = onActionItemClickListener
    }

    private fun createActionItemDelegate(
        onItemClick: (item: ActionItem) -> Unit
    ) = adapterDelegate<ActionItem, Expandable>(LayoutRes.gridActionItem) {
        bindActionItem(onItemClick)
    }

    private fun AdapterDelegateViewHolder<ActionItem>.bindActionItem(
        onItemClick: (item: ActionItem) -> Unit
    ) {
        val icon = findViewById<ImageView>(ResourceIds.actionIcon)
        val label = findViewById<TextView>(ResourceIds.actionLabel)

        bind {
            bindActionItemViews(icon, label, onItemClick)
        }
    }

    private fun AdapterDelegateViewHolder<ActionItem>.bindActionItemViews(
        icon: ImageView,
        label: TextView,
        onItemClick: (item: ActionItem) -> Unit
    ) {
        // Set back to visible on every bind, since a recycled holder keeps whatever visibility it
        // had before.
        itemView.visibility = View.VISIBLE
        when (item.state) {
            GridActionItemState.EXPAND -> {
                icon.setImageResource(DrawableRes.expandIcon)
                label.setText(StringIds.expandLabel)
            }
            GridActionItemState.COLLAPSE -> {
                icon.setImageResource(DrawableRes.collapseIcon)
                label.setText(StringIds.collapseLabel)
            }
        }

        // Only the icon takes the click, not the whole cell; the listener is set again on each
        // bind so it reports the item currently bound.
        icon.setOnClickListener {
            onActionItemViewClicked(onItemClick)
        }
    }

    private fun AdapterDelegateViewHolder<ActionItem>.onActionItemViewClicked(
        onItemClick: (item: ActionItem) -> Unit
    ) {
        onItemClick(item)
    }

    /**
     * Example with position 2 and spanCount 4: the cutoff is 8 cells. Twelve items give seven
     * fixed items plus one action cell, filling two rows when collapsed, with the other five items
     * stored in the ActionItem; eight or fewer items are shown as they are, with no action cell.
     */
    private fun buildDisplayItems(
        items: List<Expandable>,
        position: Int
    ): List<Expandable> {
        val normalizedPosition = normalizePosition(position)

        return ArrayList<Expandable>().apply {
            when {
                // The return inside apply leaves buildDisplayItems with the caller's list itself,
                // so the ArrayList being built is discarded and the adapter holds items directly.
                normalizedPosition == NORMALIZED_POSITION_INVALID -> {
                    addAll(items)
                    return items
                }
                items.size <= (normalizedPosition * spanCount) -> {
                    addAll(items)
                    return items
                }
                else -> {
                    // One slot less than the cutoff is kept so the action cell completes the last
                    // visible row.
                    val fixedItems = items.subList(0, normalizedPosition * spanCount - 1)
                    val expandableItems = items.subList(normalizedPosition * spanCount - 1, items.size)

                    addAll(fixedItems)
                    // Expanded gives all items and then COLLAPSE; collapsed gives the fixed items
                    // and then EXPAND. Either way the action cell is last, which onActionItemClick
                    // depends on.
                    if (expanded) {
                        addAll(expandableItems)
                        add(
                            ActionItem(
                                state = GridActionItemState.COLLAPSE,
                                expandableItems = expandableItems
                            )
                        )
                    } else add(
                        ActionItem(
                            state = GridActionItemState.EXPAND,
                            expandableItems = expandableItems
                        )
                    )
                }
            }
        }
    }

    /**
     * Width is in pixels and each breakpoint is converted from dp, so on a 600 dp wide screen the
     * 580 dp check fails and the 696 dp check passes, giving 6 columns.
     */
    private fun calculateSpanCount(width: Int) = when {
        width <= GRID_SPAN_COUNT_BREAKING_POINT_1.dpToPxInt() -> GRID_SPAN_COUNT_MIN
        width <= GRID_SPAN_COUNT_BREAKING_POINT_2.dpToPxInt() -> GRID_SPAN_COUNT_1
        width <= GRID_SPAN_COUNT_BREAKING_POINT_3.dpToPxInt() -> GRID_SPAN_COUNT_2
        width <= GRID_SPAN_COUNT_BREAKING_POINT_4.dpToPxInt() -> GRID_SPAN_COUNT_3
        width <= GRID_SPAN_COUNT_BREAKING_POINT_5.dpToPxInt() -> GRID_SPAN_COUNT_4
        else -> GRID_SPAN_COUNT_MAX
    }

    /**
     * Maps -1 to the invalid marker so the full list is shown, 0 to 1 row, any other negative
     * value to 2 rows, and a positive value to that many rows.
     */
    private fun normalizePosition(position: Int) = when {
        position == -1 -> NORMALIZED_POSITION_INVALID
        position == 0 -> NORMALIZED_POSITION_FIRST_COLUMN
        position <= 0 -> NORMALIZED_POSITION_OTHER_COLUMNS
        else -> position
    }

    private fun createItemDelegate(
        onItemClick: (item: T) -> Unit
    ) = adapterDelegate<BaseExpandableItem<*>, Expandable>(LayoutRes.gridItem) {
        bindItem(onItemClick)
    }

    private fun AdapterDelegateViewHolder<BaseExpandableItem<*>>.bindItem(
        onItemClick: (item: T) -> Unit
    ) {
        val image = findViewById<ImageView>(ResourceIds.itemImage)
        val title = findViewById<TextView>(ResourceIds.itemTitle)
        val label = findViewById<TextView>(ResourceIds.itemLabel)

        bind {
            bindItemViews(title, image, label, onItemClick)
        }
    }

    /**
     * Shows the label only when its text is not blank and both colors parse; a color string that
     * Color.parseColor rejects is reported to Crashlytics and the logger and hides the label,
     * though its text is still set.
     */
    private fun TextView.bindLabel(data: Label?) {
        if (data == null) {
            visibility = View.GONE
        } else {
            var hasBeenSet = data.text.isNotBlank()

            try {
                setTextColor(Color.parseColor(data.textColor))
                backgroundTintList = ColorStateList.valueOf(Color.parseColor(data.backgroundColor))
            } catch (exception: Exception) {
                FirebaseCrashlytics.getInstance().recordException(exception)
                ErrorLogger.d(exception)
                hasBeenSet = false
            }

            text = data.text
            visibility = if (hasBeenSet) View.VISIBLE else View.GONE
        }
    }

    private fun AdapterDelegateViewHolder<BaseExpandableItem<*>>.bindItemViews(
        title: TextView,
        image: ImageView,
        label: TextView,
        onItemClick: (item: T) -> Unit
    ) {
        itemView.visibility = View.VISIBLE
        // The text view named title gets item.description, and the image is loaded by Glide from
        // item.title.
        title.setTextOrHide(item.description)
        label.bindLabel(item.label)

        Glide.with(context)
            .load(item.title)
            .placeholder(placeholderDrawable)
            .error(placeholderDrawable)
            .into(image)

        itemView.setOnClickListener {
            onItemViewClicked(onItemClick)
        }
    }

    private fun AdapterDelegateViewHolder<BaseExpandableItem<*>>.onItemViewClicked(
        onItemClick: (item: T) -> Unit
    ) {
        // Example: a tap at 5000 ms after an accepted one at 4500 ms is ignored; a tap at 5500 ms
        // or later goes through and resets lastClickTime.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        if (elapsedRealtime - lastClickTime < DELAY_BETWEEN_CLICKS_MS) return

        lastClickTime = SystemClock.elapsedRealtime()
        // The item's data is cast to T without a check, so each item must carry data of this
        // grid's T type.
        onItemClick(item.data as T)
    }

    private fun createLoadingItemDelegate() =
        adapterDelegate<Placeholder, Expandable>(LayoutRes.gridLoadingItem) {
            bindLoadingItem()
        }

    /**
     * Loading cells have no data to bind; the layout alone is shown.
     */
    private fun AdapterDelegateViewHolder<Placeholder>.bindLoadingItem() {
        // NOP
    }

    /**
     * Edits the adapter's own list in place instead of rebuilding it, so only the changed cells
     * animate; a list that is not a MutableList ends the method with nothing done.
     */
    private fun onActionItemClick(item: ActionItem) {
        val currentItems = adapter.items as? MutableList ?: return

        when (item.state) {
            GridActionItemState.EXPAND -> {
                // The hidden items go just before the action item, which always sits last. The
                // insert notice starts at the expanded block's first index, just before the
                // action item's new position.
                currentItems.addAll(currentItems.size - 1, item.expandableItems)
                adapter.notifyItemRangeInserted(currentItems.size - 1 - item.expandableItems.size, item.expandableItems.size)

                // Example: 7 fixed items plus the action cell make 8; inserting 5 at index 7 gives
                // 13 and a range notice at 7 for 5, then the action cell at index 12 becomes
                // COLLAPSE.
                currentItems[currentItems.lastIndex] = item.copy(state = GridActionItemState.COLLAPSE)
                adapter.notifyItemChanged(currentItems.lastIndex)

                expanded = true
            }
            GridActionItemState.COLLAPSE -> {
                // With 13 cells and 5 hidden items the range starts at 7; removing at size - 2
                // five times takes indexes 11 down to 7, each time the cell just before the action
                // cell, leaving 8.
                val range = currentItems.size - item.expandableItems.size - 1
                repeat(item.expandableItems.size) {
                    currentItems.removeAt(currentItems.size - 2)
                }
                adapter.notifyItemRangeRemoved(range, item.expandableItems.size)

                currentItems[currentItems.lastIndex] = item.copy(state = GridActionItemState.EXPAND)
                // The action cell at its new last index is reported as removed and then inserted
                // rather than changed.
                adapter.notifyItemRemoved(currentItems.lastIndex)
                adapter.notifyItemInserted(currentItems.lastIndex)

                expanded = false
            }
        }

        // The listener gets the state of the clicked cell from before the toggle, so EXPAND means
        // the grid has just expanded.
        onActionItemClickListener?.invoke(item.state)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Uses the whole display width, not the view's own width, and runs again on each attach.
        spanCount = calculateSpanCount(context.resources.displayMetrics.widthPixels)
    }

    /**
     * Only the expanded flag is restored; it changes the display only when setItems builds the
     * list again.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is ViewSavedState) {
            super.onRestoreInstanceState(state.parentState)
            expanded = state.expanded
        } else super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return ViewSavedState(superState, expanded)
    }

    /**
     * A non-null spanCount overrides the computed count until the next attach. The old spacing
     * decoration is removed before a new 12 dp one is added, so repeated calls don't stack
     * spacing; resetExpansionState folds the grid before the list is built.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(
        items: List<Expandable>,
        position: Int,
        spanCount: Int? = null,
        resetExpansionState: Boolean = false
    ) {
        if (spanCount != null) this.spanCount = spanCount

        layoutManager = GridLayoutManager(context, this.spanCount)
        removeItemDecorationsOfType(GridSpacingItemDecoration::class.java)
        addItemDecoration(
            GridSpacingItemDecoration(
                this.spanCount,
                0,
                12.dpToPxInt(),
                false
            )
        )

        if (resetExpansionState) expanded = false

        adapter.apply {
            setItems(buildDisplayItems(items, position))
            // The whole list is redrawn, since the new list may differ in length and layout from
            // the old one.
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val GRID_SPAN_COUNT_DEFAULT = 4

        private const val GRID_SPAN_COUNT_MIN = 4
        private const val GRID_SPAN_COUNT_1 = 5
        private const val GRID_SPAN_COUNT_2 = 6
        private const val GRID_SPAN_COUNT_3 = 7
        private const val GRID_SPAN_COUNT_4 = 8
        private const val GRID_SPAN_COUNT_MAX = 9

        /**
         * Breakpoints are in dp; each step of 116 dp adds one column, from 4 up to 9.
         */
        private const val GRID_SPAN_COUNT_BREAKING_POINT_1 = 464
        private const val GRID_SPAN_COUNT_BREAKING_POINT_2 = 580
        private const val GRID_SPAN_COUNT_BREAKING_POINT_3 = 696
        private const val GRID_SPAN_COUNT_BREAKING_POINT_4 = 812
        private const val GRID_SPAN_COUNT_BREAKING_POINT_5 = 928

        /**
         * 1 and 2 are row counts to show before the action cell; -1 means there is no cutoff.
         */
        private const val NORMALIZED_POSITION_INVALID = -1
        private const val NORMALIZED_POSITION_FIRST_COLUMN = 1
        private const val NORMALIZED_POSITION_OTHER_COLUMNS = 2

        private const val DELAY_BETWEEN_CLICKS_MS = 1000L
    }

    /**
     * Holds the parent state plus the expanded flag; both are written and read in the same order,
     * parent state first, then the flag as 1 or 0.
     */
    private class ViewSavedState(
        val parentState: Parcelable?,
        val expanded: Boolean
    ) : View.BaseSavedState(parentState) {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ViewSavedState> {
                override fun createFromParcel(
                    parcel: Parcel
                ) = ViewSavedState(parcel.readParcelable(ViewSavedState::class.java.classLoader),
                    parcel.readInt() != 0)

                override fun newArray(size: Int): Array<ViewSavedState?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            parcel.writeParcelable(parentState, flags)
            parcel.writeInt(if (expanded) 1 else 0)
        }
    }
}
