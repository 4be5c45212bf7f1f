/*
 * Fast filter that adds a list of tags to the shared id fields.
 */
package filter

data class TagsFastFilter(
    override val id: Int,
    override val dependentIds: List<Int>,
    val tags: List<Tag>,
) : FastFilter2
