package com.albevo.uicompose.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import com.albevo.uicompose.theme.AppTheme
import com.calleria.ui.base.BaseFragment
import screenstyle.DefaultScreenStyle
import screenstyle.ScreenStyle

/**
 * A fragment whose whole view is its Compose content, wrapped in AppTheme. The screen style
 * decides whether the window draws behind the system bars while the screen shows.
 */
abstract class BaseComposeFragment(
    private val screenStyle: ScreenStyle = DefaultScreenStyle,
) : BaseFragment(0) {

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
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, !screenStyle.edgeToEdge)
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = screenStyle.lightStatusBar
        }
        (view as ComposeView).setContent {
            AppTheme {
                renderContent()
            }
        }
    }

    @Composable
    abstract fun renderContent()
}
