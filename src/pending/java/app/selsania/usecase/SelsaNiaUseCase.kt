package app.selsania.usecase

import app.chat.model.ChatLaunchParams
import app.orderquery.PagedOrderQuery

/**
 * Thin pass-through: every argument is forwarded unchanged and in the same order to the injected
 * PagedOrderQuery.
 */
class SelsaNiaUseCase(
    private val selsaNiaRepository: PagedOrderQuery
) {

    suspend fun fetchTips(
        page: Int,
        limit: Int,
        terminalType: Int?,
        note: String?,
        reference: String
    ): ChatLaunchParams = selsaNiaRepository.fetchTips(
        page,
        limit,
        terminalType,
        note,
        reference
    )
}
