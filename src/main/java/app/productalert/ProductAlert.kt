/*
 * Sealed base carrying a header, so when expressions over alerts can list every subtype.
 */
package app.productalert

sealed class ProductAlert(
    open val header: String
)
