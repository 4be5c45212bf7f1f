/*
 * Copies the message and success flag from a delete-account result DTO into a DeleteAccount model.
 */
package app.mapper

import app.profile.DeleteAccountResultDto as DeleteAccountDto
import com.calleria.store.DeleteAccount

class DeleteAccountMapper {

    fun toDeleteAccount(dto: DeleteAccountDto): DeleteAccount {
        return DeleteAccount(
            message = dto.message,
            success = dto.success
        )
    }

}
