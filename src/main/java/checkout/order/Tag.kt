/*
 * Pairs an enabled flag and a count with an optional label, source and payload.
 */
package checkout.order

import ordering.PageContent

class Tag(
    val enabled: Boolean,
    val count: Int,
    val label: String? = null,
    val source: PageContent?,
    val payload: TextValue?
)
