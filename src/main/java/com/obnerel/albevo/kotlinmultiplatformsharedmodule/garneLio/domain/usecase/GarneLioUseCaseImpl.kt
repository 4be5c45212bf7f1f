package com.obnerel.albevo.kotlinmultiplatformsharedmodule.garneLio.domain.usecase

import app.cart4.ValvabexProductItem
import app.cart4.ValvabexShortInfo
import app.cart4.ProductIdentity
import app.cart6.sumByName
import app.product.source.ProductSource
import app.progress.ProgressSource
import evteto.ValvabexRecommendationItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toFlowWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import result.ItemsResult
import result.RecommendationResult

class GarneLioUseCaseImpl(
    private val garneLioRepository: ProgressSource,
    valvabexRepository: ProductSource,
) : GarneLioUseCase {

    /**
     * Emits a new state whenever either the recommendations or the valvabex changes; combine
     * waits until both sources have emitted once before producing anything.
     */
    override val state: FlowWrapper<ItemsResult> =
        garneLioRepository.observeUpdates()
            .combine(valvabexRepository.observeStates()) { result, shortInfo ->
                buildGarneLioState(result, shortInfo)
            }
            .flowOn(Dispatchers.Default)
            .toFlowWrapper()

    override fun refresh() {
        // Only resets the recommendations source; the new state reaches observers through the
        // state flow, not through a return value.
        garneLioRepository.reset()
    }

    private fun buildGarneLioState(
        result: RecommendationResult,
        shortInfo: ValvabexShortInfo,
    ): ItemsResult {
        return when (result) {
            is RecommendationResult.Idle -> {
                ItemsResult.Idle
            }

            is RecommendationResult.Loading -> {
                ItemsResult.Loading
            }

            is RecommendationResult.Success -> {
                // Quantity of each product already in the valvabex, keyed by product id
                val idToQuantityMap = shortInfo.sumByName()

                ItemsResult.Success(
                    items = result.recommendations.items.map {
                        val id = it.productInfo.id

                        // Each recommendation is paired with its current cart quantity; products
                        // not in the valvabex get 0, so the list size always equals the
                        // recommendations count.
                        return@map ValvabexRecommendationItem(
                            productItem = ValvabexProductItem(
                                ProductIdentity.create(id, null, null),
                                quantity = idToQuantityMap[id] ?: 0
                            ),
                            productInfo = it
                        )
                    }
                )
            }

            is RecommendationResult.Error -> {
                // The error is passed through unchanged; the cart info is ignored for every result
                // except Success.
                ItemsResult.Error((result.exception))
            }
        }
    }
}
