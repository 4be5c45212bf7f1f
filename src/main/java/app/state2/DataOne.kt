/*
 * Singleton content state whose toString gives "Data", the same text as DataTwo.
 */
package app.state2

data object DataOne : ContentState {
    override fun toString() = "Data"
}
