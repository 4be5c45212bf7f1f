/*
 * Singleton content state printing "Data"; toString alone cannot tell it from DataOne.
 */
package app.state2

data object DataTwo : ContentState {
    override fun toString() = "Data"
}
