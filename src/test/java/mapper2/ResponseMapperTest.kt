/*
 * Tests for ResponseMapper.mapAddresses, built from fixed address records that differ only in type
 * code and latitude. A known type code becomes its AddressTypeLabel, and an unknown code becomes
 * CUSTOM. An address without a latitude makes the mapping throw MappingException. A non-SUCCESS
 * response throws BackendException carrying the server's message.
 */
package mapper2

import address2.UsedAddressesDto
import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.entity.AddressTypeLabel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** How the courier job reads the saved pick-up and drop-off addresses the server sends. */
class ResponseMapperTest {
    private val mapper = ResponseMapper(StoryMapper(), TariffMapper(), InfoMessageMapper())

    /**
     * The latitude defaults to a valid value, so each test changes only the field it checks;
     * passing lat = null takes the missing-coordinate path.
     */
    private fun address(type: Int?, lat: Double? = 25.28) =
        UsedAddressesDto(type, "Home", "Street 1", lat, 51.53, null, null, null, null, null)

    @Test
    fun anAddressTypeTheAppDoesNotKnowCountsAsCustom() {
        val addresses = mapper.mapAddresses(BaseResponse("SUCCESS", null, listOf(address(4), address(9)), null))

        // Type 4 maps to CHARITY and 9 falls back to CUSTOM, in input order, so the list is mapped
        // one-to-one.
        assertEquals(listOf(AddressTypeLabel.CHARITY, AddressTypeLabel.CUSTOM), addresses.map { it.addressTypeLabel })
        // The flat number comes back as an empty string, not null, when the record carries no
        // value for it.
        assertEquals("", addresses.first().flatNumber)
    }

    @Test
    fun anAddressWithoutCoordinatesFailsAndAServerErrorKeepsItsMessage() {
        assertThrows(MappingException::class.java) {
            mapper.mapAddresses(BaseResponse("SUCCESS", null, listOf(address(0, lat = null)), null))
        }
        // The response has status ERROR and null data, yet a BackendException comes out, not a
        // MappingException: the status is judged before the missing data.
        val error = assertThrows(BackendException::class.java) {
            mapper.mapAddresses(BaseResponse("ERROR", "Out of zone", null, null))
        }
        assertEquals("Out of zone", error.message)
    }
}
