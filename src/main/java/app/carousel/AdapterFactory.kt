/*
 * Builds an AdapterDelegatesManager from the given delegates, adding a FallbackDelegate tagged
 * with adapterName for items no delegate handles.
 */
package app.carousel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

fun <T : Any> createAdapter(
    adapterName: String,
    vararg delegates: AdapterDelegate<T>,
): AdapterDelegatesManager<T> {
    return AdapterDelegatesManager<T>(
        *delegates,
    ).apply {
        fallbackDelegate = FallbackDelegate<T>(adapterName)
    }
}
