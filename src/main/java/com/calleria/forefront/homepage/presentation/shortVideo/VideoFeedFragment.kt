/*
 * Shows a vertically paged feed of short videos from the view model's paging stream. Injection in
 * onCreate fills the view model factory, which must happen before the view model is first read in
 * onViewCreated. A single load-state listener switches between a shimmer placeholder, the video
 * list and a retry screen. View-model events are turned into navigation, sharing or activity
 * launches. Playback is paused and resumed with the fragment, and the shared player cache is
 * released on refresh, retry and destroy.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import android.os.Bundle
import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import app.carousel.SpacingItemDecoration
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.widgets.problem.ProblemComponentState
import app.ui.problem.ProblemState
import com.calleria.DeepLinkBuilder
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.R
import app.ui.binding6.FragmentVideoFeedBinding
import com.calleria.forefront.di.ForefrontScreenDependencies
import com.calleria.forefront.homepage.di.DaggerHomepageComponent
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.setupView
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.NavigationUtils
import com.calleria.utils.SnapPositionScrollListener
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.intOrZero
import com.calleria.utils.lazyNone
import com.calleria.utils.shareText
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.albevo.featuretoggle.FeatureManager
import fragment.binding.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class VideoFeedFragment : BaseFragment(R.layout.fragment_video_feed) {
    @Inject
    lateinit var viewModelFactory: ShortVideoScreen

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var exoPlayerProvider: VideoPlayerCache

    private val args: VideoFeedFragmentArgs by navArgs()

    override val loading: Boolean = false

    private val binding by viewBinding(FragmentVideoFeedBinding::bind)

    /**
     * Built lazily on first access, so it needs viewModelFactory to be injected already. The
     * navigation spec's id, subtitle, footer and title go in as the saved-state defaults under the
     * keys the view model reads.
     */
    private val viewModel: ShortVideoViewModel by viewModels {
        createSavedStateFactory(
            viewModelFactory,
            this,
            bundleOf(
                "VIDEO_ID" to args.spec.id,
                "FEED_ID" to args.spec.subtitle,
                "SOURCE_TYPE" to args.spec.footer,
                "TITLE" to args.spec.title,
            )
        )
    }

    /**
     * One snap helper serves two roles: it snaps the list one item at a time, and the scroll
     * listener below uses it to find the snapped position.
     */
    private val snapHelper = PagerSnapHelper()
    /**
     * Kept in a fragment field rather than a view field, so the adapter outlives a destroyed view.
     * That is why its load-state listener is removed in onDestroyView.
     */
    private val videoAdapter by lazyNone {
        VideoFeedAdapter(
            controller = viewModel,
            exoPlayerProvider = exoPlayerProvider
        )
    }

    private val footerAdapter by lazyNone {
        LoadStateFooterAdapter(viewModel)
    }

    /**
     * Holds the listener added in initUi, so that onDestroyView can remove that same instance.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields from the homepage component, using dependencies looked up from
        // the host. It runs before any view work reads those fields.
        DaggerHomepageComponent.factory().create(
            findComponentDependencies().get(ForefrontScreenDependencies::class.java) as ForefrontScreenDependencies
        ).injectVideoFeedFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupView(view, false)
        super.onViewCreated(view, savedInstanceState)
        // Events are collected only while the view lifecycle is active, so handleEvent never runs
        // without a view and nav controller.
        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle) { event ->
            handleEvent(event)
        }
        observeVideoFeed()
        initUi()
    }

    private fun handleEvent(event: VideoFeedEvent) {
        when (event) {
            is VideoFeedEvent.NavigateBack -> findNavController().popBackStack()
            is VideoFeedEvent.VideoShare -> shareText(
                DeepLinkBuilder.buildVideoFeedLink(
                    62, event.video.id
                )
            )

            is VideoFeedEvent.OpenFoodSection -> {
                (requireActivity() as ForefrontActivity).setOrderFlowActive(true)
            }

            is VideoFeedEvent.OpenMerchantPage -> {
                // The merchant id is passed twice, and a missing merchant becomes zero and an
                // empty name. The video id is forwarded so the merchant screen knows which video
                // led there.
                NavigationUtils.navigate(
                    findNavController(), VideoFeedActions.actionToMerchant(
                        event.video.merchant?.id.intOrZero(),
                        event.video.merchant?.id.intOrZero(),
                        SourceType.VIDEO.toString(),
                        event.video.merchant?.name ?: "",
                        -1,
                        event.video.merchant?.productViewType,
                        event.video.id,
                    )
                )
            }

            is VideoFeedEvent.OpenProductPage -> {
                // The product page is started as a separate activity rather than through the nav
                // graph. A missing product gives product id zero and an empty source name.
                requireContext().let {
                    MerchantPageActivity.newProductIntent(
                        context = it,
                        productId = event.video.product?.id.intOrZero(),
                        sourceType = SourceType.VIDEO.toString(),
                        sourceName = event.video.product?.name.orEmpty(),
                        sourceId = event.video.product?.sortOrder.intOrZero(),
                        false,
                    ).apply {
                        // The merchant id extra is taken from the product's sortOrder, the same
                        // value passed as sourceId above; it is written again here as a nullable
                        // Int, so a missing product yields a null extra rather than zero.
                        putExtra(
                            "merchant_id",
                            event.video.product?.sortOrder
                        )
                        putExtra("video_id", event.video.id)
                        startActivity(this)
                    }
                }
            }
        }
    }

    private fun initUi() {
        // The listeners keep using the binding of the view they were set up on
        val binding = binding
        // The list, the footer and the decoration are set up once per view. The footer adapter
        // shows load states after the last video.
        binding.videoRecyclerView.apply {
            snapHelper.attachToRecyclerView(this)
            adapter = videoAdapter.withLoadStateFooter(footerAdapter)

            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelOffset(R.dimen.video_vertical_margin)
                )
            )

            addOnScrollListener(
                SnapPositionScrollListener(
                    snapHelper = snapHelper,
                    snapMode = SnapPositionScrollListener.SNAP_TO_AFTER,
                    notifyInitialPosition = false,
                    listener = object : SnapPositionScrollListener.OnSnapPositionChangedListener {
                        override fun onSnapPositionChanged(position: Int) {
                            // Pull-to-refresh is allowed only while the first item is snapped. The
                            // adapter is then told which page is now selected.
                            binding.swipeRefresh.isEnabled = position == 0
                            videoAdapter.onPageSelected(
                                binding.videoRecyclerView,
                                position
                            )
                        }
                    }
                )
            )
        }
        // Order matters here. If refresh fails, the first branch hides the shimmer and shows the
        // list, and then showError hides the list again and shows the error view. If refresh is
        // Loading, showShimmer also hides any earlier error view.
        val listener: (CombinedLoadStates) -> Unit = { loadState ->

            if (loadState.refresh is LoadState.Loading) {
                showShimmer()
            } else {
                binding.shimmerView.visibility = View.GONE
                binding.videoRecyclerView.visibility = View.VISIBLE
            }

            if (loadState.refresh is LoadState.Error) {
                showError()
            }
        }
        loadStateListener = listener
        videoAdapter.addLoadStateListener(listener)

        // The title is read once, so the top bar keeps this value even if the title flow changes
        // later.
        val shortVideoTitle = viewModel.title.value

        // Tying disposal to the view tree lifecycle frees the composition when this fragment's
        // view is destroyed.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.composeView.setContent {
            AppTheme {
                ShortVideoTopBar(shortVideoTitle, false, viewModel::onBack)
            }
        }

        binding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is cleared at once because the shimmer, triggered by the refresh's
            // Loading state, shows progress instead. Players are released before the adapter
            // reloads.
            binding.swipeRefresh.isRefreshing = false
            exoPlayerProvider.releaseAll()
            videoAdapter.refresh()
        }
    }

    private fun observeVideoFeed() {
        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChanged skips re-submitting the same PagingData. collectLatest cancels
            // a pending submitData when newer data arrives. The scope ends with the view.
            viewModel.pagingData.distinctUntilChanged().collectLatest { pagingData ->
                videoAdapter.submitData(pagingData)
            }
        }
    }

    private fun showError() {
        // Swipe refresh is disabled while the error is shown, so the retry button is the only way
        // to reload from here.
        binding.swipeRefresh.isEnabled = false
        binding.videoRecyclerView.visibility = View.GONE
        binding.errorStateView.visibility = View.VISIBLE
        binding.errorStateView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // Retry follows the same path as swipe refresh. The refresh's Loading state then calls
        // showShimmer, which hides this error view.
        binding.errorStateView.setContent {
            AppTheme {
                ProblemState(
                    ProblemComponentState(
                        titleResId = R.string.something_went_wrong_title,
                        descriptionResId = R.string.something_went_wrong_message,
                        actionButtonTextResId = R.string.try_again,
                        onAction = {
                            exoPlayerProvider.releaseAll()
                            videoAdapter.refresh()
                        },
                    ),
                    Modifier,
                )
            }
        }
    }

    private fun showShimmer() {
        binding.videoRecyclerView.visibility = View.GONE
        binding.errorStateView.visibility = View.GONE
        binding.shimmerView.visibility = View.VISIBLE

        binding.shimmerView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // The placeholder content is replaced on every Loading state, and the composition is
        // reused for the life of the view.
        binding.shimmerView.setContent(
            ShortVideoPreviews.getScreenPreview()
        )
    }

    override fun onDestroyView() {
        // Without this removal, the adapter would keep the listener and, through it, the destroyed
        // view's binding.
        loadStateListener?.let { videoAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // An empty result under REQUEST_KEY only signals that the feed has closed; it carries no
        // data. Players are released after that signal.
        setFragmentResult(REQUEST_KEY, bundleOf())
        exoPlayerProvider.releaseAll()
    }

    override fun onPause() {
        super.onPause()
        // Pausing on onPause and resuming on onResume keeps playback in step with visibility.
        // resumeCurrent relies on the adapter's record of the selected page.
        videoAdapter.pauseAll()
    }

    override fun onResume() {
        super.onResume()
        videoAdapter.resumeCurrent()
    }

    companion object {
        const val REQUEST_KEY = "video_feed_fragment_action"
    }
}
