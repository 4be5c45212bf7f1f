/*
 * Shows a bottom sheet that reports a fixed rating of 3 for the current unrated order, with a
 * comment field, two reaction icons and a submit button. Dependencies are injected in onCreate,
 * and setupViews wires the views once the layout exists. Submit and cancel both send a
 * RateOrderRequest through analyticsSender. Either icon instead opens BottomOrderImproveFragment
 * with a reaction code and closes this sheet. Every dismissal writes the unrated order's id, or 0,
 * to userStore.alreadyRatedOrderId.
 */
package com.albevo.order_rate.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseBottomSheetDialog
import com.calleria.utils.getComponentDependencies
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.OrderRated.Params.SourceType
import com.albevo.feature_order_rate.R
import com.albevo.feature_order_rate.databinding.FragmentBottomSmileThanksBinding
import com.albevo.featuretoggle.FeatureManager
import com.albevo.order_rate.di.DaggerOrderRateComponent
import com.albevo.order_rate.di.RateOrderDependencies
import rating.RateOrderRequest
import app.featureflags3.MerchantReviewsState
import fragment.binding.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import viewmodel.RateOrderViewModel.Companion.create
import viewmodel.RateOrderViewModel
import java.util.Locale

internal class BottomSmileThanksFragment() : BaseBottomSheetDialog() {

    companion object {
        private const val SOURCE_TYPE_ARG_KEY = "source_type"

        /**
         * The source type goes into the arguments Bundle, and getSourceType falls back to OTHER
         * when that key is missing.
         */
        fun newInstance(sourceType: String = SourceType.OTHER.value) = BottomSmileThanksFragment().apply {
            arguments = bundleOf(
                SOURCE_TYPE_ARG_KEY to sourceType,
            )
        }
    }

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * Computed only on first access (from onSubmitClicked), blocking the calling thread until
     * featureManager returns; later reads reuse that value.
     */
    private val isMerchantReviews by lazy {
        runBlocking {
            featureManager.getFeature(MerchantReviewsState::class.java)
        }
    }

    private val binding by viewBinding(FragmentBottomSmileThanksBinding::bind)
    /**
     * Built on first use, so it is only created after injection has set userStore and the fragment
     * is attached to an activity.
     */
    private val viewModel: RateOrderViewModel by lazy {
        create(userStore, requireActivity())
    }

    private fun getSourceType() = arguments?.getString(SOURCE_TYPE_ARG_KEY) ?: SourceType.OTHER.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bottom_smile_thanks, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the @Inject fields are set before any later
        // lifecycle callback reads them.
        DaggerOrderRateComponent
            .builder()
            .create(
                getComponentDependencies().get(RateOrderDependencies::class.java)
                        as RateOrderDependencies
            )
            .injectSmileThanks(this)
        super.onCreate(savedInstanceState)
        isCancelable = true
        setStyle(STYLE_NO_TITLE, R.style.BottomSheet_Rounded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(binding)
    }

    /**
     * Cancelling (back or tapping outside, allowed because isCancelable is true) reports the
     * rating with the single tag "skipped"; onDismiss still runs afterwards.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        submitRating(
            listOf("skipped"),
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stores the unrated order's id, or 0 when there is none, so the same order is marked
        // however the sheet closed.
        userStore.getNotRatedOrder().let {
            userStore.alreadyRatedOrderId = it?.id ?: 0
        }
    }

    private fun setupViews(form: FragmentBottomSmileThanksBinding) {
        // The initial text length seeds the counter, the hint state and the watcher, so later
        // edits continue from the same count.
        val count = form.fieldAddComment.text?.length ?: 0
        updateHintEnabled(count)
        updateCounterText(count)
        updateGravity()
        // The leading icon sends reaction 1 and the trailing icon sends reaction 2 to the improve
        // sheet.
        form.leadingIcon.setOnClickListener {
            onPositiveClicked()
        }
        form.trailingIcon.setOnClickListener {
            onNegativeClicked()
        }
        form.fieldAddComment.addTextChangedListener(CommentTextWatcher(count, this))
        form.submitButton.setOnClickListener { onSubmitClicked() }
    }

    private fun onPositiveClicked() {
        showImproveSheet(1)
        dismiss()
    }

    private fun onNegativeClicked() {
        showImproveSheet(2)
        dismiss()
    }

    private fun onSubmitClicked() {
        submitRating(emptyList())
        // Only when addReviewBtnShow is set, this calls disableAddTorneNix and posts an empty
        // result under "to_merchant_review_fragment" to the activity's fragment manager, for any
        // listener registered there with that key.
        if (isMerchantReviews.addReviewBtnShow) {
            userStore.disableAddTorneNix()
            requireActivity().supportFragmentManager.setFragmentResult("to_merchant_review_fragment", bundleOf())
        }

        // dismiss is passed as the completion callback, so the sheet closes when the view model
        // invokes it rather than right here.
        viewModel.onComplete { dismiss() }
    }

    private fun showImproveSheet(reaction: Int) {
        // Shown on the activity's fragment manager rather than this sheet's, so it stays open
        // after the caller dismisses this one.
        BottomOrderImproveFragment.Factory.newInstance(reaction, getSourceType())
            .show(requireActivity().supportFragmentManager, "BottomOrderImproveFragment")
    }

    /**
     * Does nothing when userStore has no unrated order. The comment is read from the field at call
     * time, so cancel and submit both send whatever was typed.
     */
    private fun submitRating(tags: List<String>) {
        userStore.getNotRatedOrder()?.let { order ->
            val comment = binding.fieldAddComment.text.toString()
            analyticsSender.trackSilentEvent(
                RateOrderRequest(
                    orderId = order.id,
                    storeId = order.merchantId,
                    storeName = order.merchantEnglishName,
                    brandId = order.brandId,
                    rating = 3,
                    orderRatingReasons = tags,
                    orderRatingComment = comment,
                    itemCategoryId = order.mainCategoryId,
                    sourceType = getSourceType(),
                ),
            )
        }
    }

    private fun updateCounterText(count: Int) {
        // The format receives the current length, then the max length resource, e.g. 12 typed
        // characters give (12, max).
        val maxLength = resources.getInteger(R.integer.bottom_order_rate_max_length)
        val format = getString(R.string.bottom_order_rate_counter)
        binding.errorLabel.text = String.format(format, count, maxLength)
    }

    private fun updateGravity() {
        // The English locale aligns the comment to START; any other locale sets RIGHT.
        binding.fieldAddComment.gravity = if (userStore.getAppLocale() == Locale.ENGLISH) {
            Gravity.START
        } else {
            Gravity.RIGHT
        }
    }

    private fun updateHintEnabled(count: Int) {
        // The hint shows only while the field is empty: typing one character hides it, and
        // deleting back to 0 shows it again.
        binding.inputLayout.isHintEnabled = count == 0
    }

    /**
     * Keeps the last seen length; only afterTextChanged does work, refreshing the counter and hint
     * after every edit.
     */
    private class CommentTextWatcher(
        private var count: Int,
        private val fragment: BottomSmileThanksFragment,
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            count = s?.length ?: 0
            fragment.updateCounterText(count)
            fragment.updateHintEnabled(count)
        }
    }
}
