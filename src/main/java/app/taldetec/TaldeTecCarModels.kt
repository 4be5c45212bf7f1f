/*
 * Wraps a list of TaldeTecCarModel entries in one value, keeping their order.
 */
package app.taldetec

data class TaldeTecCarModels(
    val models: List<TaldeTecCarModel>
)
