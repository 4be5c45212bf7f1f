package app.koin.ext

import android.content.ComponentCallbacks

fun ComponentCallbacks.getKoin(): Mi.a_2 {
    // Falls back to the global instance when the receiver is not that component type.
    return (this as? org.koin.core.component.a_2)?.b() ?: Ni.a_2.a.get()
}
