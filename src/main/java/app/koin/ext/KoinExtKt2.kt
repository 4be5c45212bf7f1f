/*
 * Returns the component's own Koin when it is a KoinComponent, otherwise the global Koin context.
 */
package app.koin.ext

import android.content.ComponentCallbacks
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

fun ComponentCallbacks.getKoin(): Koin {
    return (this as? KoinComponent)?.getKoin() ?: GlobalContext.get()
}
