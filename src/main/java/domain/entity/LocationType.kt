/*
 * Maps location types to string codes; findByCode(2) gives OFFICE, unlisted codes give null.
 */
package domain.entity

enum class LocationType(val type: String) {
    HOUSE("0"),
    APARTMENT_HOTEL("1"),
    OFFICE("2"),
    OTHERS("3");

    companion object {
        fun findByCode(code: Int): LocationType? = LocationType.entries.find { it.type == code.toString() }
    }
}
