/*
 * Pairs an optional code with an optional display label.
 */
package app.payment

class CodeLabel (
    val code: String?,
    val label: String?,
)
