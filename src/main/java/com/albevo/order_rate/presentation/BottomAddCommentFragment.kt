/*
 * Shows a bottom sheet where the user edits a free-text comment and submits it through a callback.
 * newInstance puts the earlier text into the arguments. onCreate injects UserStore and sets the
 * style, and the dialog expands itself when shown. onViewCreated then fills the field, counter,
 * hint and alignment. A TextWatcher keeps the counter and hint in step with typing, and the submit
 * button passes the trimmed text to the listener from setOnSubmitListener, then dismisses. The
 * listener lives only in this instance's field, so callers set it after creating the fragment.
 */
package com.albevo.order_rate.presentation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.calleria.store.UserStore
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.setOnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.albevo.feature_order_rate.R
import com.albevo.feature_order_rate.databinding.FragmentBottomSpecifyReasonBinding
import com.albevo.order_rate.di.DaggerOrderRateComponent
import com.albevo.order_rate.di.RateOrderDependencies
import com.albevo.order_rate.domain.model.CommentForm
import fragment.binding.viewBinding
import java.util.Locale
import javax.inject.Inject

class BottomAddCommentFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var userStore: UserStore

    /**
     * Stays null until setOnSubmitListener is called, and while it is null, submitting only closes
     * the sheet.
     */
    private var onSubmitListener: ((String) -> Unit)? = null

    private val binding: FragmentBottomSpecifyReasonBinding by viewBinding(FragmentBottomSpecifyReasonBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so userStore is ready when updateGravity runs in
        // onViewCreated. The dependency lookup must return a RateOrderDependencies, or the cast
        // throws.
        DaggerOrderRateComponent.builder()
            .create(findComponentDependencies()[RateOrderDependencies::class.java] as RateOrderDependencies)
            .injectAddComment(this)

        super.onCreate(savedInstanceState)

        this.isCancelable = true
        // The style is set here because it must be in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expansion waits for the show event, when the sheet's container view exists inside the
        // dialog.
        dialog.setOnShowListener { dialogInterface -> expandBottomSheet(dialogInterface) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_bottom_specify_reason, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(binding)
    }

    /**
     * Each fragment has one instance, and every submit overwrites it before passing it to
     * notifySubmitListener.
     */
    private val commentForm = CommentForm()

    private fun initUi(binding: FragmentBottomSpecifyReasonBinding) {
        with(binding) {
            titleText.text = resources.getString(R.string.mention_delicious_aspects_popular_choices)
            addRequestBtn.text = resources.getText(R.string.sharing_your_thoughts_helps_improve_our_services)

            cancelBtn.setOnClickListener { onCancelClicked(it) }

            // requireArguments throws if the fragment has no arguments, which newInstance rules
            // out. A missing key gives null here.
            val oldText = requireArguments().getString("old_text")
            fieldAddComment.setText(oldText)

            // The watcher below shares count and overwrites it on every edit. For example,
            // prefilled "Great" starts count at 5, which turns the hint off and puts 5 in the
            // counter.
            var count = fieldAddComment.text?.length ?: 0
            updateHintVisibility(count)
            updateCharCount(count)
            // Alignment is chosen once from the app locale and is not checked again while the
            // sheet is open.
            updateGravity()

            fieldAddComment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // Only the final text matters, so the other two callbacks stay empty. Deleting all
                // the text sets count to 0 and turns the hint back on.
                override fun afterTextChanged(s: Editable?) {
                    count = s?.length ?: 0
                    updateCharCount(count)
                    updateHintVisibility(count)
                }
            })

            addRequestBtn.setOnSafeClickListener {
                // Whitespace is trimmed from both ends, so "  tasty  " arrives as "tasty". The
                // listener fires before dismiss closes the sheet.
                commentForm.commentForm = fieldAddComment.text?.trim().toString()
                notifySubmitListener(commentForm)
                dismiss()
            }

            fieldAddComment.requestFocus()
        }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun notifySubmitListener(order: CommentForm) {
        onSubmitListener?.invoke(order.commentForm)
    }

    private fun updateCharCount(count: Int) {
        val maxLimit = resources.getInteger(R.integer.int_max_reason)
        // The current count and the integer resource limit fill the format string in that order.
        // The limit is only shown here.
        binding.charCounter.text = String.format(getString(R.string.min_char_counter), count, maxLimit)
    }

    private fun updateHintVisibility(count: Int) {
        // The floating hint is enabled only while the field is empty.
        binding.fieldAddCommentLayout.isHintEnabled = count == 0
    }

    private fun updateGravity() {
        // Locale equality is exact, so only a plain English locale gets START. en-US, or any other
        // locale, aligns the text to the right.
        binding.fieldAddComment.gravity =
            if (userStore.getAppLocale() == Locale.ENGLISH) Gravity.START else Gravity.RIGHT
    }

    companion object {
        /**
         * The text goes under the "old_text" key that initUi reads back, and because it is in the
         * arguments bundle it survives fragment recreation.
         */
        fun newInstance(oldText: String): BottomAddCommentFragment {
            return BottomAddCommentFragment().apply {
                val bundle = Bundle()
                bundle.putString("old_text", oldText)
                arguments = bundle
            }
        }

        /**
         * Runs from the dialog's show listener. If the design bottom sheet container is not found,
         * the sheet keeps its default behavior. skipCollapsed makes a downward drag hide the sheet
         * rather than stop at the collapsed height.
         */
        private fun expandBottomSheet(dialogInterface: DialogInterface) {
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).apply {
                    state = 3 // expanded
                    skipCollapsed = true
                    isDraggable = true
                }
            }
        }
    }

    /**
     * Sets a listener to be invoked with the comment text when the user submits it.
     *
     * @param listener Callback receiving the submitted [String], or null to clear it.
     */
    fun setOnSubmitListener(listener: ((String) -> Unit)?) {
        onSubmitListener = listener
    }
}
