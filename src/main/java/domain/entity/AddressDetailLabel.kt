/*
 * Ties each address detail label to a one-digit string code and looks entries up by that code.
 */
package domain.entity

enum class AddressDetailLabel(val type: String) {
    BUILDING_NUMBER("0"),
    NAME_OR_NUMBER_ON_DOOR("1"),
    BUILDING_NAME("2"),
    ENTRANCE_NUMBER("3"),
    FLOOR("4"),
    APARTMENT("5"),
    FLOOR_NUMBER("6"),
    WHERE_SHOULD_WE_BRING_DELIVERY("7"),
    ADDRESS_DETAILS("8"),
    OFFICE_NUMBER("9");

    companion object {
        /**
         * Matches code.toString(), so 7 yields WHERE_SHOULD_WE_BRING_DELIVERY and 10 yields null.
         */
        fun findByCode(code: Int): AddressDetailLabel? = AddressDetailLabel.entries.find { it.type == code.toString() }
        fun findByType(type: String): AddressDetailLabel? = AddressDetailLabel.entries.find { it.type == type }
    }
}
