package fragment.binding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A delegated property for view binding of fragment.
 */
fun <T : ViewBinding> viewBinding(binder: (View) -> T): FragmentViewBindingProperty<T> =
    FragmentViewBindingProperty(binder)
