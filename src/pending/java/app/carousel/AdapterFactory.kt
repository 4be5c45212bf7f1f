package app.carousel

import adapterdelegates.AdapterDelegate
import adapterdelegates.AdapterDelegatesManager

fun <T : Any> createAdapter(
    adapterName: String,
    vararg delegates: AdapterDelegate<T>,
): AdapterDelegatesManager<T> {
    return AdapterDelegatesManager<T>(
        *delegates,
    ).apply {
        // Items no delegate accepts go here and are reported under adapterName.
        fallbackDelegate = FallbackDelegate<T>(adapterName)
    }
}
