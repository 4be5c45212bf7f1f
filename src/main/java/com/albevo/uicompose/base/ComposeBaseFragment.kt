/*
 * Base for fragments whose whole UI is Compose: onCreateView builds a full-size ComposeView, and
 * onViewCreated fills it with the subclass's renderContent inside AppTheme.
 */
package com.albevo.uicompose.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import theme.AppTheme
import com.calleria.ui.base.BaseFragment

abstract class ComposeBaseFragment : BaseFragment(0) {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also {
        it.id = View.generateViewId()
        it.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Disposal follows viewLifecycleOwner, so the composition is dropped when the view is
        // destroyed, not the fragment, and a fragment on the back stack rebuilds it with its new
        // view.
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
