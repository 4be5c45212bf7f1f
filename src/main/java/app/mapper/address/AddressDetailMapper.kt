/*
 * Converts address details between server DTOs, the AddressDetail model and AddressDetailInput
 * bodies, resolving labels through AddressDetailLabel by numeric code for DTOs and by type string
 * for bodies.
 */
package app.mapper.address

import app.address.dto2.AddressDetailDto
import app.address.dto2.AddressDetailInput
import app.address.AddressDetail
import com.calleria.utils.exceptions.MappingException
import domain.entity.AddressDetailLabel

class AddressDetailMapper {
    @Throws(MappingException::class)
    fun dtoToAddressDetail(dto: AddressDetailDto): AddressDetail? {
        // A missing label code throws MappingException, but an unknown code or a missing value
        // yields null, because the return null inside the inline let exits the whole function.
        return AddressDetailLabel.Companion.findByCode(
            code = dto.addressDetailLabel?.toInt() ?: throw MappingException(
                dto.toString(),
                "addressDetailLabel"
            )
        )?.let {
            AddressDetail(
                it,
                dto.value ?: return null
            )
        }
    }

    fun addressDetailToDto(addressDetail: AddressDetail): AddressDetailInput {
        return AddressDetailInput(
            addressDetailLabel = addressDetail.label.type,
            value = addressDetail.value,
        )
    }

    fun bodyToAddressDetail(addressDetail: AddressDetailInput): AddressDetail {
        // A missing label or value falls back to an empty string, and a label type that findByType
        // does not match throws MappingException naming it.
        val label = addressDetail.addressDetailLabel ?: ""
        return AddressDetail(
            AddressDetailLabel.Companion.findByType(label) ?: throw MappingException(
                "AddressDetailBody.label",
                label
            ),
            addressDetail.value ?: ""
        )
    }
}
