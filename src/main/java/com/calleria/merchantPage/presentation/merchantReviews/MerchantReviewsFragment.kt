/*
 * Shows a merchant's reviews in a full-height bottom sheet dialog backed by a paged RecyclerView.
 * The fragment injects its dependencies from the hosting activity's component in onCreate. When
 * the view is created it logs a review event, builds the adapter, starts loading for the business
 * unit and observes the view model's reviews and loading streams. A feature flag, read once,
 * decides whether the add-review button and its bottom container are wired up. The container
 * appears only after loading ends and the user store allows adding for this business unit, and a
 * fragment result re-checks it.
 */
package com.calleria.merchantPage.presentation.merchantReviews

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.calleria.merchantPage.R
import com.calleria.merchantPage.databinding.FragmentMerchantReviewsBinding
import com.calleria.merchantPage.di.MerchantScreenComponentHolder
import com.calleria.merchantPage.presentation.merchantReviews.adapter.MerchantReviewsListDelegate
import com.calleria.merchantPage.presentation.page.adapter.ScrollingContentAdapter
import com.calleria.merchantPage.presentation.merchantReviews.adapter.ReviewsState
import com.calleria.store.UserStore
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.albevo.analytics.constants.AnalyticsConstants.Events.OrderRated.Params.SourceType
import com.albevo.featuretoggle.FeatureManager
import com.albevo.order_rate.presentation.BottomOrderRateFragment
import merchant.reviews.diff.TorneNixDiffCallback
import app.featureflags3.MerchantReviewsState
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import fragment.binding.viewBinding

class MerchantReviewsFragment : BottomSheetDialogFragment() {

    companion object {}

    /**
     * Set by injectMerchantReviews in onCreate and read only when the factory creates the view
     * model, so it must be set before viewModel is first accessed.
     */
    lateinit var viewModelProvider: Provider<MerchantReviewsViewModel>
    private val viewModel: MerchantReviewsViewModel by viewModels(
        factoryProducer = ViewModelFactoryProvider(ViewModelFactory())
    )

    private val binding: FragmentMerchantReviewsBinding by viewBinding(FragmentMerchantReviewsBinding::bind)

    lateinit var userStore: UserStore

    private val args: MerchantReviewsFragmentArgs by navArgs()
    private lateinit var scrollingContentAdapter: ScrollingContentAdapter<ReviewsState>
    lateinit var featureManager: FeatureManager

    /**
     * Resolved on first access by blocking the calling thread until getFeature returns; later
     * reads reuse the same value, so featureManager must already be injected.
     */
    private val isMerchantReviews: MerchantReviewsState by lazy {
        runBlocking { featureManager.getFeature(MerchantReviewsState::class.java) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        (activity as MerchantScreenComponentHolder).merchantPageComponent
            .injectMerchantReviews(this)

        super.onCreate(savedInstanceState)
        setCancelable(true)
        // setStyle has to be called before the dialog is created in onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet's internal container can only be looked up once the dialog is shown, so
        // configuration waits for the show listener.
        bottomSheetDialog.setOnShowListener { v ->
            configureBottomSheet(v)
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_merchant_reviews, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackReviewEvent(
            merchantId = args.merchantId,
            merchantName = args.merchantName,
            brandId = args.businessUnitId
        )
        // The adapter must exist before the observers run, because updatePagingList writes to the
        // lateinit scrollingContentAdapter.
        setupAdapter()
        initObservers()
        setupListeners()
    }

    private fun setupAdapter() {
        val listDelegate = MerchantReviewsListDelegate(currentLocale = userStore.getAppLocale())
        val diffCallback = TorneNixDiffCallback()
        // Rows are rendered by three delegates: rating and reviews, customers liked, and the
        // reviews list. The diff callback decides which rows changed between submitted lists.
        scrollingContentAdapter = ScrollingContentAdapter(
            diffCallback,
            listDelegate.ratingAndReviewsDelegate(),
            listDelegate.customersLikedDelegate(),
            listDelegate.reviewsListDelegate()
        )
        binding.recyclerView.apply {
            adapter = scrollingContentAdapter
            // A null item animator turns off change animations when pages are diffed in.
            itemAnimator = null
        }

        // Loading is keyed by businessUnitId, not merchantId.
        viewModel.loadData(args.businessUnitId)
    }

    private fun initObservers() {
        viewModel.reviews.observe(viewLifecycleOwner) { reviewsList ->
            updatePagingList(reviewsList)
        }
        viewModel.loading.observe(viewLifecycleOwner) { loader ->
            binding.progressBar.isVisible = loader

            // With the flag on, the container is hidden while loading and re-checked against the
            // user store once loading is false.
            if (isMerchantReviews.addReviewBtnShow) {
                updateBottomContainer(!loader)
            }
        }

        if (isMerchantReviews.addReviewBtnShow) {
            // Registered on the activity's fragment manager, which is also where
            // showOrderRateSheet shows its sheet. Each result under this key calls
            // updateBottomContainer with true, so the user store check runs again.
            requireActivity().supportFragmentManager.setFragmentResultListener(
                "to_merchant_review_fragment",
                this
            ) { _, _ ->
                updateBottomContainer()
            }
        }
    }

    private fun configureBottomSheet(v: DialogInterface) {
        val bottomSheetInternal = (v as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // If the container is not found, the sheet keeps its default behaviour.
        bottomSheetInternal?.let { sheet ->

            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isHideable = true
            // skipCollapsed makes hiding go straight from expanded, and dragging is off, so the
            // close button or cancelling the dialog dismisses it.
            behavior.skipCollapsed = true
            behavior.isDraggable = false

            val params = sheet.layoutParams as ViewGroup.MarginLayoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The negative margin pushes the sheet's bottom edge bottom_sheet_offset pixels below
            // the window.
            params.bottomMargin = -sheet.resources.getDimensionPixelSize(R.dimen.bottom_sheet_offset)

            // Reassigning layoutParams makes the new height and margin take effect.
            sheet.layoutParams = params
        }
    }

    private fun setupListeners() {
        binding.closeBtn.setOnSafeClickListener {
            dialog?.dismiss()
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is true while content lies above the viewport, so the
                // top shadow shows only after scrolling away from the top.
                binding.shadowTop.isVisible = recyclerView.canScrollVertically(-1)
            }
        })

        // When the flag is off, the button gets no click listener.
        if (isMerchantReviews.addReviewBtnShow) {
            binding.addReviewBtn.setOnSafeClickListener {
                showOrderRateSheet()
            }
        }
    }

    private fun updateBottomContainer(isVisible: Boolean = true) {
        // For example, if loader is false and adding is allowed, the container shows and the list
        // gets 96 dp of bottom padding so its last rows can scroll above the container. If loader
        // is true, both the container and the padding are removed.
        if (isVisible && userStore.canAddTorneNixFor(args.businessUnitId)) {
            binding.bottomContainer.isVisible = true
            val bottomPadding = dpToPxInt(96)
            binding.recyclerView.setPadding(0, 0, 0, bottomPadding)
        } else {
            binding.bottomContainer.isVisible = false
            binding.recyclerView.setPadding(0,0,0,0)
        }
    }

    private fun showOrderRateSheet() {
        val params = BottomOrderRateFragment.newInstance(
            sourceType = SourceType.REVIEWS_PAGE.value
        )
        params.show(requireActivity().supportFragmentManager, "BottomOrderRateFragment")
    }

    private fun updatePagingList(pagingList: PagedList<ReviewsState>) {
        scrollingContentAdapter.submitList(pagingList)
    }

    inner class ViewModelFactory : ViewModelProvider.Factory {
        /**
         * The class is inner so it can reach viewModelProvider. The cast is unchecked: every
         * requested class receives the provided MerchantReviewsViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T
    }

    /**
     * Adapts the factory to the function form that factoryProducer expects, returning the same
     * instance on every call.
     */
    class ViewModelFactoryProvider(
        private val factory: ViewModelFactory
    ) : Function0<ViewModelFactory> {
        override fun invoke(): ViewModelFactory = factory
    }
}
