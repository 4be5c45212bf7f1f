/*
 * A FragmentFactory that lets Koin build fragments from their class name, so fragments created or
 * restored by the FragmentManager can take constructor dependencies. Without a Koin definition it
 * falls back to the default reflective creation.
 */
package app.di.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

class KoinInjectedFragment(
    private val scope: Scope? = null
) : FragmentFactory(), KoinComponent {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = Class.forName(className).kotlin
        // Resolve from the given scope if any, otherwise from the global Koin container
        val fragment = if (scope != null) {
            scope.getOrNull<Fragment>(fragmentClass)
        } else {
            getKoin().getOrNull<Fragment>(fragmentClass)
        }
        // The fallback needs the fragment class to have a public no-argument constructor.
        return fragment ?: super.instantiate(classLoader, className)
    }
}
