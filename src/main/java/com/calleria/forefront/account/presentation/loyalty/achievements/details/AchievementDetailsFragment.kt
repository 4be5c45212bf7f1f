/*
 * Shows one achievement's details in a Compose dialog fragment and turns the view model's events
 * into navigation, image sharing or toasts. onCreate injects the factory through a Dagger
 * component, the view model is built lazily from that factory with the navigation spec as default
 * arguments, and onViewCreated starts collecting its events tied to the lifecycle.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements.details

import com.calleria.forefront.account.presentation.loyalty.achievements.details.AchievementDetailsFragmentArgs as AchievementDetailsArgs
import com.calleria.forefront.account.presentation.loyalty.achievements.details.AchievementDetailsEvent as AchievementDetailsNavigation
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.ToastUtils
import com.calleria.forefront.account.di.DaggerAccountComponent
import com.calleria.forefront.di.ForefrontDependencies
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.albevo.uicompose.base.ComposeDialogFragment
import javax.inject.Inject

class AchievementDetailsFragment : ComposeDialogFragment() {

    @Inject
    internal lateinit var viewModelFactory: AchievementDetailsHost

    private val navArgs by navArgs<AchievementDetailsArgs>()
    /**
     * Lazy, so it must first be read after injection: viewModelFactory is lateinit. The spec from
     * nav args is passed under the key achievement_details_spec.
     */
    private val viewModel by viewModels<AchievementDetailsViewModel> {
        createSavedStateFactory(
            factory = viewModelFactory,
            owner = this,
            defaultArgs = bundleOf(
                "achievement_details_spec" to navArgs.spec,
            ),
        )
    }

    @Composable
    override fun renderContent() {
        AchievementDetailsScreen(controller = viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the factory is assigned before any later step
        // can read the view model.
        DaggerAccountComponent.factory()
            .create(ComponentDependencyLookup.getComponentDependencies<ForefrontDependencies>(this))
            .injectAchievementDetailsFragment(this)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.eventFlow.collectWithLifecycle(lifecycle) { processNavigation(it) }
    }

    private fun processNavigation(event: AchievementDetailsNavigation) {
        // ShowError resolves its text against the current context before showing the toast.
        when (event) {
            is AchievementDetailsNavigation.Back -> findNavController().navigateUp()
            is AchievementDetailsNavigation.ShowShare -> shareImage(event.uri)
            is AchievementDetailsNavigation.ShowError -> ToastUtils.showToast(this, event.text.resolve(requireContext()).toString())
        }
    }

    /**
     * Sends the PNG at the given URI through the system share chooser, which has an empty title.
     */
    private fun shareImage(uri: Uri) {
        val shareFileIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Read permission on the URI is granted on both the send intent and the chooser, so the
        // app the user picks can open the image.
        startActivity(Intent.createChooser(shareFileIntent, "").apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        })
    }

    companion object
}
