package com.albevo.uicompose.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.albevo.uicompose.theme.AppTheme
import com.calleria.ui.base.BaseBottomSheetDialog

/**
 * A bottom sheet whose content is Compose, wrapped in AppTheme; it opens expanded (see
 * BaseBottomSheetDialog).
 */
abstract class BaseComposeBottomSheetFragment(
    cancelable: Boolean = true,
    hideable: Boolean = true,
) : BaseBottomSheetDialog(cancelable = cancelable, hideable = hideable) {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also {
        it.id = View.generateViewId()
        it.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setContent {
            AppTheme {
                Content()
            }
        }
    }

    @Composable
    abstract fun Content()
}
