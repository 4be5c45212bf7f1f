package com.calleria.ui.components

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.base.viewmodel.ColorAndDrawableIds
import app.base.viewmodel.LayoutRes
import app.base.viewmodel.ResourceIds

/**
 * A search field whose trailing icons swap between the configured empty-text set and a clear
 * button once text is entered.
 */
class SearchAndFilter @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Inflate the root view
    private val rootView: View = View.inflate(context, LayoutRes.searchAndFilter, this)

    // Get references to UI components
    private val editText: EditText = rootView.findViewById(ResourceIds.searchEditText)
    private val filtersIcon: ImageView = rootView.findViewById(ResourceIds.filtersIcon)
    private val filtersCountView: TextView = rootView.findViewById(ResourceIds.filtersCount)
    private val crossIcon: ImageView = rootView.findViewById(ResourceIds.crossIcon)
    /**
     * These are the icons shown while the text is empty; they stay empty until setIconsOnEmptyText
     * is called.
     */
    private var icons: Array<out Icons> = arrayOf()
    private var textChangeListener: TextChangeListener? = null
    var onDoneClicked: ((String) -> Unit)? = null

    init {
        // Add a TextWatcher to handle text changes
        editText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Update icons based on text length
                if (s.isNullOrEmpty()) {
                    updateIcons(*icons)
                } else {
                    updateIcons(Icons.CROSS)
                }
                // Notify the text change listener

                textChangeListener?.onTextChanged2(s)
            }

            override fun afterTextChanged(s: Editable?) {
                textChangeListener?.afterTextChanged(s)
            }
        })

        // Handle editor action listener
        editText.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                // All four IME actions count as submit and consume the event; other actions fall
                // through to default handling.
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_NEXT -> {
                    val searchInput: TextView = v
                    onDoneClicked?.invoke(searchInput.text.toString())
                    true
                }

                else -> false
            }

        }

        // Handle click on cross icon
        crossIcon.setOnClickListener {
            // Setting null text fires the watcher, which restores the icons as well; the call
            // below does the same again.
            editText.setText(null)
            updateIcons(*icons)
        }
    }

    var text: CharSequence?
        get() = editText.text
        set(value) {
            editText.setText(value)
            // The cursor is moved to the end of the new value; a null value leaves the selection
            // alone.
            value?.let { editText.setSelection(it.length) }
        }

    /**
     * Updates the visibility of icons based on the provided icons.
     * @param iconsToShow Icons to show
     */
    private fun updateIcons(vararg iconsToShow: Icons) {
        if (iconsToShow.contains(Icons.FILTERS)) {
            filtersIcon.visibility = VISIBLE
            // Showing the filters icon also hides the count badge, so setFiltersCount must be
            // called again to redisplay it.
            filtersCountView.visibility = GONE
        } else {
            filtersIcon.visibility = GONE
        }
        if (iconsToShow.contains(Icons.CROSS)) {
            crossIcon.visibility = VISIBLE
        } else {
            crossIcon.visibility = GONE
        }
    }

    /**
     * Shows the keyboard and focuses on the EditText.
     */
    fun showKeyboard() {
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    /**
     * Sets the count of filters applied and updates the UI accordingly.
     * @param count Count of applied filters
     */
    fun setFiltersCount(count: Int) {
        if (count == 0) {
            // Zero shows the inactive tint and hides the badge; any other value, negative
            // included, is shown as text.
            filtersIcon.setColorFilter(ContextCompat.getColor(context, ColorAndDrawableIds.colorInactive))
            filtersCountView.visibility = GONE
        } else {
            filtersIcon.setColorFilter(ContextCompat.getColor(context, ColorAndDrawableIds.colorActive))
            filtersCountView.text = count.toString()
            filtersCountView.visibility = VISIBLE
        }
    }

    /**
     * Sets the hint text for the EditText.
     * @param hint Hint text
     */
    fun setHint(hint: String) {
        editText.hint = hint
    }

    fun setIconsOnEmptyText(vararg icon: Icons) {
        this.icons = icon
        // Icons are applied now only while the text is empty; otherwise they are used the next
        // time the text is cleared.
        if (editText.text == null || editText.text.length == 0) {
            updateIcons(*icon)
        }
    }

    /**
     * Sets a click listener for filters icon.
     * @param listener Click listener
     */
    fun setOnFiltersClickListener(listener: OnClickListener) {
        filtersIcon.setOnClickListener(listener)
        // The badge gets the same listener so that taps on the count also open the filters.
        filtersCountView.setOnClickListener(listener)
    }

    fun setOnTextChangeListener(listener: TextChangeListener?) {
        textChangeListener = listener
    }

    /**
     * Sets a click listener for text input, making the EditText read-only if a listener is provided.
     * @param listener Click listener
     */
    fun setOnTextInputClickListener(listener: OnClickListener?) {
        editText.setOnClickListener(listener)
        // With a listener the field stops taking focus and acts like a button; passing null makes
        // it focusable again.
        editText.isFocusable = listener == null
        editText.isFocusableInTouchMode = listener == null
    }

    interface TextChangeListener {
        fun onTextChanged2(s: CharSequence?)
        fun afterTextChanged(s: Editable?) {}
    }

    enum class Icons {
        FILTERS, CROSS
    }
}
