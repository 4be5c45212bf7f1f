/*
 * Holds whether a change happened, an optional label and the product alerts in it.
 */
package changes

import app.productalert.ProductAlert

class ChangeSet(
    changed: Boolean,
    val label: String?,
    val changes: List<ProductAlert>
) {
    val isChanged: Boolean = changed
}
