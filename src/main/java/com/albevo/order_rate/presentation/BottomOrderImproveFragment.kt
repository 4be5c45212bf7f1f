package com.albevo.order_rate.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.calleria.store.UserStore
import com.calleria.utils.getComponentDependencies
import com.calleria.utils.setOnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.OrderRated.Params.SourceType
import com.albevo.feature_order_rate.R
import com.albevo.feature_order_rate.databinding.FragmentBottomOrderImproveBinding
import com.albevo.featuretoggle.FeatureManager
import com.albevo.order_rate.di.DaggerOrderRateComponent
import com.albevo.order_rate.di.RateOrderDependencies
import fragment.binding.viewBinding
import javax.inject.Inject
import rating.RateOrderRequest

/**
 * The sheet that follows a low rating (1 or 2) of the pending order: the user says what to improve
 * and submits it with the rating; backing out reports the rating as skipped. Either way the order
 * counts as rated once the sheet closes.
 */
class BottomOrderImproveFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var store: UserStore

    @Inject
    lateinit var analytics: AnalyticsSender

    @Inject
    lateinit var featureToggle: FeatureManager

    private val binding by viewBinding(FragmentBottomOrderImproveBinding::bind)

    private val rating: Int
        get() = requireArguments().getInt(ARG_RATING)

    private val sourceType: String
        get() = arguments?.getString(ARG_SOURCE_TYPE) ?: SourceType.OTHER.value

    override fun onCreate(savedInstanceState: Bundle?) {
        val dependencies = getComponentDependencies().get(RateOrderDependencies::class.java) as RateOrderDependencies
        DaggerOrderRateComponent.builder()
            .create(dependencies)
            .injectOrderImprove(this)
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_bottom_order_improve, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitButton.setOnSafeClickListener {
            submitRating(emptyList(), binding.fieldAddComment.text?.trim().toString())
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        submitRating(listOf("skipped"), "")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        store.alreadyRatedOrderId = store.getNotRatedOrder()?.id ?: 0
    }

    private fun submitRating(reasons: List<String>, comment: String) {
        val order = store.getNotRatedOrder() ?: return
        analytics.trackSilentEvent(
            RateOrderRequest(
                orderId = order.id,
                storeId = order.merchantId,
                storeName = order.merchantEnglishName,
                brandId = order.brandId,
                rating = rating,
                orderRatingReasons = reasons,
                orderRatingComment = comment,
                itemCategoryId = order.mainCategoryId,
                sourceType = sourceType,
            )
        )
    }

    companion object Factory {
        private const val ARG_RATING = "rating"
        private const val ARG_SOURCE_TYPE = "source_type"

        fun newInstance(rating: Int, sourceType: String): BottomOrderImproveFragment =
            BottomOrderImproveFragment().apply {
                arguments = bundleOf(ARG_RATING to rating, ARG_SOURCE_TYPE to sourceType)
            }
    }
}
