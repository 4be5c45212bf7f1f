/*
 * Abstracts string lookup by resource id, plain or formatted with arguments.
 */
package strings

interface StringProvider {

    fun getString(resId: Int): String

    fun format(resId: Int, vararg formatArgs: Any): String
}
