/*
 * A single callback run when a view is notified as detached.
 */
package viewids

fun interface OnDetachListener {
    fun onDetach()
}
