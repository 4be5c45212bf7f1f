/*
 * Pairs a car model's name with a second name string, nameAr, as an immutable value.
 */
package app.taldetec

data class TaldeTecCarModel(
    val name: String,
    val nameAr: String,
)
