/*
 * Maps a nullable 3-DS verification DTO to a ChatSession, and a null DTO gives both fields null.
 */
package app.payment.tips

import app.chat.model.ChatSession
import app.selsania.dto.ThreeDSVerificationDto

class ProductMapper {
    fun map(threeDsVerificationDto: ThreeDSVerificationDto?): ChatSession =
        ChatSession(
            threeDsVerificationDto?.verificationHtml,
            threeDsVerificationDto?.verificationUrl,
        )
}
