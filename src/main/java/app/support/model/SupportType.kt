/*
 * Support category with id, name, optional description and FlowItem sub-types.
 */
package app.support.model

class SupportType(
    val id: Int,
    val name: String,
    val subTypes: List<FlowItem>,
    val description: String?
)
