/*
 * Walks up from a view to pick a toast container: the first CoordinatorLayout or
 * android.R.id.content FrameLayout reached, else the outermost other FrameLayout passed, or null
 * if none.
 */
package toast

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

internal fun findParent(view: View): ViewGroup? = searchParent(view)

private fun searchParent(view: View?): ViewGroup? {
    var parent: ViewGroup? = null
    var currentView: View? = view

    do {
        if (currentView is CoordinatorLayout) {
            parent = currentView
            break
        } else if (currentView is FrameLayout) {
            if (currentView.id == android.R.id.content) {
                parent = currentView
                break
            } else {
                // Other FrameLayouts are kept only as a fallback while the walk continues upward.
                parent = currentView
            }
        }
        currentView = (currentView?.parent) as? View
    } while (currentView != null)
    return parent
}
