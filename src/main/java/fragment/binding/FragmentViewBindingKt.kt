package fragment.binding

import android.view.View
import androidx.viewbinding.ViewBinding as LayoutBinding

/**
 * A delegated property for view binding of fragment.
 */
fun <T : LayoutBinding> viewBinding(binder: (View) -> T): FragmentViewBindingProperty<T> =
    FragmentViewBindingProperty(binder)
