/*
 * Base for bottom-sheet dialogs drawn in Compose: the hideable and cancelable flags go to
 * BaseBottomSheetDialog, the style and theme are applied in onCreate, and the view is a full-size
 * ComposeView whose content is renderContent wrapped in AppTheme.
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
import app.base.viewmodel.ComposeDefaults
import theme.AppTheme
import com.calleria.ui.base.BaseBottomSheetDialog

abstract class ComposeDialogFragment(
    hideable: Boolean = true,
    cancelable: Boolean = true,
    private val style: Int = DialogFragment.STYLE_NO_TITLE,
    private val theme: Int = ComposeDefaults.DialogTheme,
) : BaseBottomSheetDialog(hideable = hideable, cancelable = cancelable) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built in onCreateDialog, or the style and
        // theme would not take effect.
        setStyle(style, theme)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also {
        it.id = View.generateViewId()
        it.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The composition lives only as long as the view lifecycle, not the dialog fragment, so it
        // is disposed with each destroyed view.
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
