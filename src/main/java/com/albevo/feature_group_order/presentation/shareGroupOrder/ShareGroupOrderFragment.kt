/*
 * Shows the share step of a group order as a Compose dialog. It turns its view model's one-off
 * events into dismissals or a system share sheet. The launcher from the navigation arguments seeds
 * the view model's saved state. On dismissal, the launcher's owner flag decides whether a success
 * result goes back to the caller.
 */
package com.albevo.feature_group_order.presentation.shareGroupOrder

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.albevo.feature_group_order.di.DaggerGroupOrderComponent
import com.albevo.feature_group_order.di.GroupOrderDependencies
import com.albevo.uicompose.base.ComposeDialogFragment
import javax.inject.Inject
import resources.ResourceStrings

internal class ShareGroupOrderFragment : ComposeDialogFragment() {
    /**
     * The factory is built on first access, so viewModelFactory must already be injected by then.
     */
    private val viewModel: ShareGroupOrderViewModel by viewModels { createViewModelFactory() }

    @Inject
    internal lateinit var viewModelFactory: ShareGroupOrderViewModelProvider

    private val navArgs by navArgs<ShareGroupOrderFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before renderContent or onViewCreated first touch viewModel,
        // so the lazy factory never sees an uninitialised lateinit field.
        DaggerGroupOrderComponent.builder()
            .create(
                ComponentDependencyLookup
                    .getComponentDependencies(this)
                    .get(GroupOrderDependencies::class.java) as GroupOrderDependencies
            ).inject(this)
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // The launcher from navArgs becomes a default argument under "share_group_order_launcher",
        // so the view model can read it from its saved state.
        return createSavedStateFactory(
            factory = viewModelFactory,
            owner = this,
            defaultArgs = bundleOf(
                "share_group_order_launcher" to navArgs.launcher,
            ),
        )
    }

    @Composable
    override fun renderContent() {
        val state = viewModel.state.collectAsStateWithLifecycle()

        ShareGroupOrderContent(state, viewModel)
    }

    private fun handleEvent(event: ShareGroupOrderEvent) {
        when (event) {
            is ShareGroupOrderEvent.ShowQrCode -> {
                dismiss()
            }
            ShareGroupOrderEvent.NavigateBack -> dismiss()
            is ShareGroupOrderEvent.OpenDeeplink -> {
                shareText(event.url)
            }
        }
    }

    private fun shareText(text: String) {
        // The message is built from a string resource formatted with the shared URL and sent as
        // plain text.
        val sendIntent = Intent().also {
            it.action = Intent.ACTION_SEND
            val sharedMessage = getString(
                ResourceStrings.share_group_order_message,
                text
            )
            it.putExtra(Intent.EXTRA_TEXT, sharedMessage)
            it.type = "text/plain"
        }

        // Passing a null title leaves the chooser with the system's default heading.
        startActivity(Intent.createChooser(sendIntent, null))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only an owner's dismissal posts a result under "group_order_success". Its value is a
        // string resource id, not resolved text, and it is sent on every dismissal, whatever the
        // cause.
        if (navArgs.launcher.owner) {
            setFragmentResult(
                "group_order_success",
                bundleOf(
                    "group_order_success_message" to
                            ResourceStrings.group_order_success_message
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are collected from view creation, tied to the fragment lifecycle, and each one is
        // routed to handleEvent.
        viewModel.eventFlow.collectWithLifecycle(lifecycle) {
            handleEvent(it)
        }
    }
}
