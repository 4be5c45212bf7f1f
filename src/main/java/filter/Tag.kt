/*
 * Tag value holding an id, a display name and an optional English name.
 */
package filter

data class Tag(val tagId: String, val name: String, val englishName: String?)
