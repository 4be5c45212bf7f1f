package com.calleria.ui.components

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel.ItemListAdapter
import com.calleria.domain.entity.OrderInfoDialogCondition
import com.calleria.ui.databinding.LayoutOrderInfoDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.base.viewmodel.ComposeDefaults
import app.base.viewmodel.DrawableRes
import app.base.viewmodel.LayoutRes
import fragment.binding.viewBinding

/**
 * A [BottomSheetDialogFragment] for showing an order info message.<br>
 */
class OrderInfoDialog : BottomSheetDialogFragment() {
    /** Layout binding of this fragment. */
    private val binding by viewBinding(LayoutOrderInfoDialogBinding::bind)

    /** Adapter for [binding].recyclerView. */
    private val conditionAdapter = ItemListAdapter()

    /**
     * setStyle has to run before the dialog is created, which is why it is called in onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /* custom theme for dialog */
        setStyle(STYLE_NO_TITLE, ComposeDefaults.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the view itself. The binding later
        // binds to this returned view.
        return inflater.inflate(LayoutRes.orderInfoDialogLayout, container, false)
    }

    /** Creates a decoration that is used for conditions recyclerView. */
    private fun createDividerDecoration(): DividerItemDecoration {
        // onDraw is overridden, so this decoration draws its own drawable in place of the default
        // divider drawing.
        return object : DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL) {
            override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                val dividerLeft = parent.paddingLeft
                val dividerRight = parent.width - parent.paddingRight
                val childCount = parent.childCount
                val drawable = ContextCompat.getDrawable(requireContext(), DrawableRes.dividerDrawable)

                // Stopping at childCount - 1 leaves out a divider after the last visible child.
                // With zero or one child, nothing is drawn.
                for (i in 0 until childCount - 1) {
                    val child = parent.getChildAt(i)
                    val params = child.layoutParams as RecyclerView.LayoutParams

                    // Worked example: a child bottom of 120, a bottom margin of 8 and an intrinsic
                    // height of 2 give a divider from 128 to 130.
                    val dividerTop = child.bottom + params.bottomMargin
                    // If the drawable cannot be resolved, the height is 0 and nothing is drawn.
                    val dividerBottom = dividerTop + (drawable?.intrinsicHeight ?: 0)

                    drawable?.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                    drawable?.draw(canvas)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was created without arguments.
        val messageTitle = requireArguments().getString(KEY_MESSAGE_TITLE)
        val messageSubtitle = requireArguments().getString(KEY_MESSAGE_SUBTITLE)
        // An absent key reads as false, so the icon is hidden by default.
        val messageIcon = requireArguments().getBoolean(KEY_MESSAGE_ICON)
        // A missing list becomes empty, which leaves the recycler with no rows.
        val conditionItems = requireArguments()
            .getParcelableArrayList<OrderInfoDialogCondition>(KEY_CONDITIONS) ?: listOf()

        /* show icon only when requested */
        binding.messageIcon.isVisible = messageIcon

        /* if title is present */
        messageTitle?.let {
            // Any non-null title is shown even when blank. The whole container is hidden below
            // only when both texts are null or blank.
            binding.messageTitle.isVisible = true
            binding.messageTitle.text = it
        }

        /* label of subtitle */
        messageSubtitle?.let {
            binding.messageSubtitle.isVisible = true
            binding.messageSubtitle.text = it
        }

        /* handle the case when title and subtitle is not present */
        if (messageTitle.isNullOrBlank() && messageSubtitle.isNullOrBlank()) {
            /* top content should be hidden */
            binding.messageContainer.isGone = true
        }

        /* vertical linear list */
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        /* assign adapter to recyclerView */
        binding.recyclerView.adapter = conditionAdapter
        /* nested scrolling should be disabled */
        binding.recyclerView.isNestedScrollingEnabled = false
        /* adapter changes don't affect the recyclerView size */
        binding.recyclerView.setHasFixedSize(true)
        /* divider goes between items */
        binding.recyclerView.addItemDecoration(createDividerDecoration())

        /* update items of adapter */
        setConditions(conditionItems)

        /* callback for closing dialog */
        binding.actionButton.setOnClickListener(::onCloseClicked)
    }

    /**
     * Helper method to dismiss [OrderInfoDialog].
     *
     * @param view The clicked [View].
     */
    private fun onCloseClicked(view: View) = dismiss()

    /**
     * Updates the conditions shown within the recyclerView.
     *
     * @param conditions List of conditions to display.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setConditions(conditions: List<OrderInfoDialogCondition>) {
        /* convert conditions to view items */
        conditionAdapter.replaceItems(conditions.map {
            // requireContext is valid here because this runs from onViewCreated.
            OrderConditionItem(requireContext(), it)
        })
    }

    /**
     * These keys must match what writes the arguments. Renaming one makes previously saved
     * arguments read as absent.
     */
    companion object {
        private const val KEY_MESSAGE_TITLE = "messageTitle"
        private const val KEY_MESSAGE_SUBTITLE = "messageSubtitle"
        private const val KEY_MESSAGE_ICON = "messageIcon"
        private const val KEY_CONDITIONS = "conditions"
    }
}
