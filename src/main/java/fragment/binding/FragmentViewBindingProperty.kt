package fragment.binding

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty
import ui.PropertyDelegate

/**
 * Delegate for view binding of fragment. Binds the fragment's view on first access and
 * clears the cached binding after the view lifecycle is destroyed.
 *
 * @param binder [View] binder function
 */
class FragmentViewBindingProperty<T : ViewBinding>(
    private val binder: (View) -> T
) : PropertyDelegate<Fragment, T>, DefaultLifecycleObserver {

    private var binding: T? = null
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Binding is created lazily from the current view, so access before onCreateView or after
        // the view is gone throws.
        return binding ?: binder(thisRef.requireView()).also {
            binding = it
            // Observing the view lifecycle, not the fragment's, ties the cached binding to one
            // view instance.
            thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        // The binding is cleared on a later pass of the main thread
        mainHandler.post { binding = null }
    }
}
