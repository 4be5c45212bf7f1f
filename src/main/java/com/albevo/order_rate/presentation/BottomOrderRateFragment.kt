/*
 * Shows a bottom sheet asking the user to rate the order returned by UserStore.getNotRatedOrder().
 * The low and middle rating buttons open an improvement sheet with rating 1 or 2, the high button
 * opens a thanks sheet, and each then dismisses this sheet. The support link posts an empty
 * fragment result on the activity. A user cancel tracks a "skipped" rating of 0, and every dismiss
 * stores the current order id as already rated.
 */
package com.albevo.order_rate.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calleria.ToastUtils
import com.calleria.store.UserStore
import com.calleria.utils.dpToPxInt
import com.calleria.utils.getComponentDependencies
import com.calleria.utils.setOnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.OrderRated.Params.SourceType
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.order_rate.di.DaggerOrderRateComponent
import com.albevo.order_rate.di.RateOrderDependencies
import javax.inject.Inject
import rating.RateOrderRequest
import sf.ImageResources
import sf.ThemeStyles
import app.ui.binding11.ListItemBinding
import app.featureflags3.RefundAutomationState

class BottomOrderRateFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    @Inject
    lateinit var featureManager: FeatureManager

    private var _binding: ListItemBinding? = null
    /**
     * Valid only between onCreateView and onDismiss; any access after onDismiss throws through the
     * !! operator.
     */
    private val binding: ListItemBinding
        get() = _binding!!
    /**
     * Falls back to OTHER when the fragment has no arguments or lacks the key, for example when it
     * is built without newInstance.
     */
    private val sourceType: String
        get() = arguments?.getString(ARG_SOURCE_TYPE) ?: SourceType.OTHER.value

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that userStore, analyticsSender and featureManager are set
        // before initUi reads them in onViewCreated.
        val dependencies = getComponentDependencies().get(RateOrderDependencies::class.java) as RateOrderDependencies
        DaggerOrderRateComponent.builder()
            .create(dependencies)
            .injectOrderRate(this)
        super.onCreate(savedInstanceState)
        // Lets back press or an outside tap cancel the sheet, which routes through onCancel and
        // records the skip.
        isCancelable = true
        setStyle(STYLE_NO_TITLE, ThemeStyles.BottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ListItemBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        with(binding) {
            // getNotRatedOrder() is read separately here and for the title; when it returns null,
            // the title is set to null.
            Glide.with(actionIcon)
                .load(userStore.getNotRatedOrder()?.merchantImage)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(RoundedCorners(12.dpToPxInt()))
                .error(ToastUtils.getErrorDrawable(this@BottomOrderRateFragment, ImageResources.error))
                .into(actionIcon)
            titleLabel.text = userStore.getNotRatedOrder()?.merchantName
            // thumbnail sends rating 1, badgeIcon sends rating 2, and statusIcon opens the thanks
            // sheet without passing a numeric rating.
            thumbnail.setOnClickListener(::onLowRatingClick)
            badgeIcon.setOnClickListener(::onMidRatingClick)
            statusIcon.setOnClickListener(::onHighRatingClick)
            // cardFrame is nullable in the binding, so when the inflated layout lacks it, this
            // whole block is skipped.
            cardFrame?.run {
                // Shown only while the feature is disabled
                visibility = if (featureManager.getFeature<RefundAutomationState>().isEnabled) View.GONE else View.VISIBLE
                setOnSafeClickListener(::onSupportClick)
            }
        }
    }

    private fun onLowRatingClick(view: View) {
        // The next sheet is shown on the activity's fragment manager before this one closes, so it
        // outlives this sheet; a programmatic dismiss() does not call onCancel, so no skip event
        // is sent.
        showImproveSheet(1)
        this@BottomOrderRateFragment.dismiss()
    }

    private fun onMidRatingClick(view: View) {
        showImproveSheet(2)
        dismiss()
    }

    private fun onHighRatingClick(view: View) {
        showThanksSheet()
        dismiss()
    }

    private fun onSupportClick(view: View) {
        // The bundle is empty; whatever listens on the activity under this key decides what
        // happens next.
        requireActivity().supportFragmentManager.setFragmentResult("to_support_fragment", bundleOf())
        dismiss()
    }

    private fun showImproveSheet(rating: Int) {
        BottomOrderImproveFragment.newInstance(
            rating,
            sourceType
        ).show(requireActivity().supportFragmentManager, "BottomOrderImproveFragment")
    }

    private fun showThanksSheet() {
        BottomSmileThanksFragment
            .newInstance(sourceType)
            .show(requireActivity().supportFragmentManager, "BottomSmileThanksFragment")
    }

    private fun sendSkippedEvent() {
        // With no unrated order, nothing is tracked.
        val order = userStore.getNotRatedOrder() ?: return
        analyticsSender.track(
            RateOrderRequest(
                orderId = order.id,
                storeId = order.merchantId,
                storeName = order.merchantEnglishName,
                brandId = order.brandId,
                rating = 0,
                orderRatingReasons = listOf("skipped"),
                orderRatingComment = "",
                itemCategoryId = order.mainCategoryId,
                sourceType = sourceType
            )
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Called only for a user cancel, not for the dismiss() calls in the click handlers.
        sendSkippedEvent()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        _binding = null
        // Runs after both cancel and rating; with no unrated order it stores 0.
        userStore.alreadyRatedOrderId = userStore.getNotRatedOrder()?.id ?: 0
    }

    companion object {
        private const val ARG_SOURCE_TYPE = "source_type"

        /**
         * Without an argument, the source type defaults to OTHER.
         */
        fun newInstance(sourceType: String = SourceType.OTHER.value): BottomOrderRateFragment {
            return BottomOrderRateFragment().apply {
                arguments = bundleOf(ARG_SOURCE_TYPE to sourceType)
            }
        }
    }
}
