/*
 * Picks a Koin Scope by testing the component against a_2, b_2 and a_2 in that order, so the first
 * matching type decides. Anything else gets its scope from a call chain on Ni.a_2.a.
 */
package app.koin.ext

import android.content.ComponentCallbacks
import org.koin.core.scope.Scope

fun ComponentCallbacks.getScope(): Scope {
    return when (this) {
        is org.koin.android.scope.a_2 -> a()
        is org.koin.core.component.b_2 -> a()
        is org.koin.core.component.a_2 -> b().j().d()
        else -> Ni.a_2.a.get().j().d()
    }
}
