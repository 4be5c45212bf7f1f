/*
 * Hosts a subclass's Compose UI in a plain DialogFragment, so it can be shown as a dialog or added
 * as an ordinary fragment: onCreateView makes a full-size ComposeView and onViewCreated draws
 * renderContent inside AppTheme.
 */
package com.albevo.uicompose.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import theme.AppTheme

abstract class ComposeFragment : DialogFragment(0) {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also {
        it.id = View.generateViewId()
        it.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).setContent {
            AppTheme {
                renderContent()
            }
        }
    }

    @Composable
    abstract fun renderContent()

}
