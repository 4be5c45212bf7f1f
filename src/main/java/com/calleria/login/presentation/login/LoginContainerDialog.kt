/*
 * Hosts the login navigation graph inside a bottom sheet and pads its root view by the system bar
 * insets. onCreateDialog lets the window draw past the system bars and records the current system
 * bar insets into a state flow. onViewCreated gives the nested nav host its graph and dismisses
 * the sheet once the back stack empties. It also applies each recorded inset value as padding.
 * Insets may arrive before or after the view exists, and the state flow keeps the latest value, so
 * padding is applied in either order.
 */
package com.calleria.login.presentation.login

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment
import app.generated.LayoutIdHolder
import app.generated.ResIdThird
import app.generated.ThemeIdHolder
import app.generated.ViewIdHolder
import com.calleria.ui.base.ConfigurableBottomSheetDialog
import com.calleria.utils.collectWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

class LoginContainerDialog : ConfigurableBottomSheetDialog(
    layoutRes = LayoutIdHolder.loginContainerLayout,
    skipCollapsed = true,
    isDraggable = true,
    canceledOnTouchOutside = true,
    cancelable = true,
) {

    /**
     * Null until the first inset dispatch; the null is filtered out, so the view keeps its layout
     * padding until real insets arrive.
     */
    private val insetsFlow = MutableStateFlow<Insets?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, ThemeIdHolder.loginDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        // With no layout limits the window can extend under the system bars, so the padding
        // applied in onViewCreated is what keeps content clear of them.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        window?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it.decorView) { v, windowInsets ->
                insetsFlow.value = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                )
                // Returning the insets unconsumed lets child views still receive them.
                windowInsets
            }
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIdHolder.loginContainerLayout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(childFragmentManager) {
            // The cast throws if that container does not hold a NavHostFragment.
            val fragCon = findFragmentById(ViewIdHolder.navHostFragmentId) as NavHostFragment
            // The dialog's own arguments become the start destination's arguments.
            fragCon.navController.setGraph(ResIdThird.graphId, arguments)
            // A flow that pops the whole login graph (registration's success) closes the sheet, as a code does.
            fragCon.navController.currentBackStack
                .filter { it.isEmpty() }
                .collectWithLifecycle(lifecycle) { dismiss() }
        }
        insetsFlow
            .filterNotNull()
            .collectWithLifecycle(lifecycle) {
                // Each new inset value replaces all four paddings at once.
                view.setPadding(it.left, it.top, it.right, it.bottom)
            }
    }


}
