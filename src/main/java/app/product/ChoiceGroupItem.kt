/*
 * One selectable option in a choice group, with price, default and availability flags.
 */
package app.product

data class ChoiceGroupItem(
    val id: String,
    val name: String,
    val englishName: String,
    val price: Double,
    val isDefault: Boolean,
    val isAvailable: Boolean,
    val image: String,
)
