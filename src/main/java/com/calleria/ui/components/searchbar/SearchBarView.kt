/*
 * Builds a toolbar search bar with a back arrow, a search icon, a hint or input field and an
 * overflow menu that opens a popup list. The constructor inflates the layout and sets up insets
 * and layout transitions; callers then attach listeners, set the hint and supply popup items. The
 * popup exists only after setPopupItems builds it. Setting a text listener swaps the static hint
 * view for the editable input.
 */
package com.calleria.ui.components.searchbar

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import com.calleria.layoutInflaterOf
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.showKeyboard as showViewKeyboard
import app.databinding.SearchBarBinding
import menu.ClickableItem
import app.base.viewmodel.ColorAndDrawableIds
import app.base.viewmodel.LayoutRes
import app.base.viewmodel.ResourceIds

class SearchBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Toolbar(context, attrs, defStyleAttr) {

    private val binding: SearchBarBinding = SearchBarBinding.inflate(layoutInflaterOf(), this)

    /**
     * Null until setPopupItems runs, then replaced on every later call.
     */
    private var popupWindow: PopupWindow? = null

    init {
        setupMenuClick()
        resetSearchState()
        setupTransitions()
    }

    companion object {
        /**
         * Fixed popup width, converted once from 212 dp to pixels.
         */
        private val POPUP_WIDTH = 212.dpToPxInt()
    }

    private fun setupMenuClick() {
        // Taps before any popup items are set do nothing, because popupWindow is still null.
        binding.viewMenuMore.setOnClickListener { view ->
            popupWindow?.showAsDropDown(view)
        }
    }

    private fun resetSearchState() {
        // Removes the Toolbar's default start and end content insets so the bar's own layout spans
        // the full width.
        setContentInsetsAbsolute(0, 0)
    }

    private fun setupTransitions() {
        // Keeps the animation inside searchBarLayout instead of also animating its ancestors. Both
        // transitions run for 700 ms, and CHANGING lets searchView animate bounds changes of its
        // children, not only additions and removals.
        binding.searchBarLayout.layoutTransition.setAnimateParentHierarchy(false)
        binding.searchBarLayout.layoutTransition.setDuration(700)
        binding.searchView.layoutTransition.setDuration(700)
        binding.searchView.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    fun setMenuVisible(isVisible: Boolean) {
        binding.viewMenuMore.isVisible = isVisible
    }

    fun setOnBackButtonClickListener(listener: (View) -> Unit) {
        binding.viewArrowBack.setOnSafeClickListener(listener)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setOnSearchButtonClickListener(listener: (View) -> Unit) {
        binding.viewSearchIcon.setOnSafeClickListener(listener)
        // The icon and the whole search view trigger the same listener.
        binding.searchView.setOnSafeClickListener(listener)
    }

    fun setPopupItems(items: List<ClickableItem>) {
        val popupLayout = FrameLayout(context).apply {
            clipToPadding = false
            setPaddingRelative(4.dpToPxInt(), 4.dpToPxInt(), 16.dpToPxInt(), 4.dpToPxInt())
        }

        // Inflating with a root returns that root, so the lookup searches popupLayout for the
        // items container.
        val listContainer = layoutInflaterOf()
            .inflate(LayoutRes.searchBarPopup, popupLayout)
            .findViewById<LinearLayout>(ResourceIds.popupItemsContainer)

        val dividerParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            1.dpToPxInt()
        )
        val itemParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Dividers go only between items, so three items give three rows and two 1 dp dividers.
        items.forEachIndexed { index, item ->
            val popupItem = layoutInflaterOf()
                .inflate(LayoutRes.searchBarPopupItem, null) as AppCompatTextView
            popupItem.apply {
                // itemId is used as a string resource, and quantity is used as the drawable
                // resource for the end icon.
                setText(item.itemId)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, item.quantity),
                    null
                )

                // The item's action runs before the popup closes.
                setOnSafeClickListener {
                    item.onClick()
                    popupWindow?.dismiss()
                }
            }
            listContainer.addView(popupItem, itemParams)

            if (index != items.lastIndex) {
                val divider = View(context).apply {
                    setBackgroundResource(ColorAndDrawableIds.popupDivider)
                }
                listContainer.addView(divider, dividerParams)
            }
        }

        // The true flag makes the popup focusable while it is shown.
        popupWindow = PopupWindow(popupLayout, POPUP_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    }

    fun setSearchHint(string: String?) {
        binding.textSearchHint.text = string
        binding.searchInput.hint = string
    }

    fun setSearchHint(@StringRes resId: Int) = setSearchHint(context.getString(resId))

    fun setArrowVisibility(isVisible: Boolean) {
        binding.viewArrowBack.isVisible = isVisible
    }

    /** Turns the hint into a text field; each edit is passed to [listener]. */
    fun setOnSearchTextChangedListener(listener: (CharSequence?) -> Unit) {
        binding.textSearchHint.isVisible = false
        binding.searchInput.isVisible = true
        // doOnTextChanged adds a watcher, so each call registers one more listener instead of
        // replacing the previous one.
        binding.searchInput.doOnTextChanged { text, _, _, _ -> listener(text) }
    }

    /**
     * A null Editable yields an empty string.
     */
    fun getSearchText(): String = binding.searchInput.text?.toString().orEmpty()

    fun setTextWithSelectionEnd(text: String) {
        binding.searchInput.setText(text)
        // Moves the cursor to the end of the new text; after "pizza" it sits at index 5.
        binding.searchInput.setSelection(binding.searchInput.length())
    }

    fun showKeyboard() {
        binding.searchInput.showViewKeyboard()
    }
}
