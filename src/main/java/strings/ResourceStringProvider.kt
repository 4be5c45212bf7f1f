/*
 * Turns Android string resource ids into text, plain or formatted, using Resources taken from the
 * context on first lookup.
 */
package strings

import android.content.Context
import android.content.res.Resources
import com.calleria.utils.lazyNone

class ResourceStringProvider(context: Context) : StringProvider {

    // Resources are resolved from the context on first use
    private val resourcesLazy: Lazy<Resources> = lazyNone { context.resources }

    private val resources by resourcesLazy

    /**
     * Spreading the vararg passes each argument separately to the string's format placeholders.
     */
    override fun format(resId: Int, vararg formatArgs: Any): String =
        resources.getString(resId, *formatArgs)

    override fun getString(resId: Int): String =
        resources.getString(resId)
}
