package data

import Zi.a_2
import Zi.i_2
import Zi.o_2
import app.address.dto.AddressListResponseDto

interface AddressApi {
    @o_2(
        "api/v3/address_list"
    )
    suspend fun getAddressList(
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String,
        @a_2 queries: Map<String, String?> = mapOf("merchant_id" to null),
    ): AddressListResponseDto
}
