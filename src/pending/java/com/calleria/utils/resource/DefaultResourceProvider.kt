/*
 * Resolves plain and formatted string resources from the given context, reading its Resources
 * through createLazy only when a string is first requested.
 */
package com.calleria.utils.resource

import android.content.Context
import androidx.annotation.StringRes
import com.calleria.utils.createLazy

class DefaultResourceProvider(context: Context) : ResourceProvider {

    private val resource = createLazy { context.resources }

    override fun getString(@StringRes resId: Int): String {
        return resource.value.getString(resId)
    }

    override fun formatString(@StringRes resId: Int, vararg formatArgs: Any): String {
        // The format arguments are spread into Resources.getString as varargs.
        return resource.value.getString(resId, *formatArgs)
    }
}
