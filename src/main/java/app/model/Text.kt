/*
 * Display text that is either a literal string or a string resource id, turned into a String only
 * when a Context is supplied.
 */
package app.model

import android.content.Context

sealed class Text {
    abstract fun resolve(context: Context): String

    class LiteralText(private val text: String) : Text() {
        override fun resolve(context: Context) = text
    }

    class ResourceText(private val resId: Int) : Text() {
        override fun resolve(context: Context) = context.getString(resId)
    }
}
