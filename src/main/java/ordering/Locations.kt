/*
 * Keeps charity, personal and recent addresses as three separate lists.
 */
package ordering

data class Locations(
    val charityLocations: List<UsedAddress>,
    val myLocations: List<UsedAddress>,
    val lastLocations: List<UsedAddress>
)
