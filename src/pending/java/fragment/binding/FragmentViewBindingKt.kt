package fragment.binding

import android.view.View
import binding.LayoutBinding

/**
 * A delegated property for view binding of fragment.
 */
fun <T : LayoutBinding> viewBinding(binder: (View) -> T): FragmentViewBindingProperty<T> =
    FragmentViewBindingProperty(binder)
