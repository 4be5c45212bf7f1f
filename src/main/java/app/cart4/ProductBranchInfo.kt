/*
 * A branch record; as a data class, equality covers all four fields.
 */
package app.cart4

data class ProductBranchInfo(

    val id: String,

    val legacyId: Int?,

    val businessUnitId: String,

    val englishName: String

)
