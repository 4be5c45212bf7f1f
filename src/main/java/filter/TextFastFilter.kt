/*
 * Fast filter that adds a text name to the shared id and dependent ids.
 */
package filter

data class TextFastFilter(
    override val id: Int,
    override val dependentIds: List<Int>,
    val name: String,
) : FastFilter2
