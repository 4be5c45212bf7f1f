/*
 * Keeps the ordered list of cart screen blocks in a state flow and rebuilds it from cart states,
 * recommendation results and quantity updates. handleState maps each cart state to loading stubs,
 * to the current blocks passed through the block editor, or to freshly built blocks.
 * applyStockState separately adds, replaces or removes the single recommendations block, and a
 * successful cart refresh carries an existing recommendations block over to the end of the new
 * list. Every change goes through MutableStateFlow.update, so each new list is computed from the
 * current one. Two lazily read feature flags decide whether delivery option blocks are built and
 * whether scheduling is allowed.
 */
package com.obnerel.albevo.valvabex.presentation

import com.calleria.utils.lazyNone
import com.albevo.featuretoggle.FeatureManager
import app.cart4.CartDetails
import app.cart4.ValvabexShortInfo
import app.delivery2.DeliveryOptionsSelection
import app.delivery2.SwitcherDeliveryOption
import app.featureflags3.CalraRaOptionsState
import app.featureflags3.ValvabexScheduleValue
import app.state5.ValvabexState
import cart.blocks.BlockItem
import cart.blocks.DeliveryOptionsListBlock
import cart.blocks.DeliveryOptionsSwitcherBlock
import cart.blocks.LoadingStubBlock
import cart.blocks.RecommendationsBlock
import cart.blocks.SubCartBlock
import cart.blocks.UnavailableSubCartBlock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import valvabex.ValvabexUiItem
import valvabex.RecommendationValvabexDataUiItem
import valvabex.RecommendationValvabexLoadingUiItem
import valvabex.SubCartBranchUiData
import valvabex.SubCartDeliveryTimeUiData
import valvabex.UnavailableValvabexUiItem
import recommendations.RecommendationsState
import result.ItemsResult

/**
 * The feature manager is not kept as a property; it is only captured by the two lazy flag
 * initializers below.
 */
internal class ValvabexBlocksController(
    private val valvabexBlocksProcessor: ValvabexBlockEditor,
    private val stockProcessor: CartItemQuantityBalancer,
    featureManager: FeatureManager,
) {

    companion object {
        /**
         * Three placeholder blocks are shown before any cart data exists and again on every
         * initial loading state.
         */
        private val defaultBlocks = List(size = 3) { LoadingStubBlock }
        /**
         * Six loading items fill the recommendations block while its state is Idle.
         */
        private val defaultStockItems = List(size = 6) {
            RecommendationValvabexLoadingUiItem
        }

        /**
         * Returns the same shared list instance on every call.
         */
        fun getDefaultStockItems(): List<RecommendationValvabexLoadingUiItem> {
            return defaultStockItems
        }

        /**
         * runBlocking suspends the calling thread until the flag is read; through the lazy
         * delegates this happens on the first access per controller.
         */
        private fun fetchDeliveryOptionsEnabled(featureManager: FeatureManager): Boolean = runBlocking {
            featureManager.getFeature(CalraRaOptionsState::class.java).isEnabled()
        }

        private fun fetchScheduleEnabled(featureManager: FeatureManager): Boolean = runBlocking {
            featureManager.getFeature(ValvabexScheduleValue::class.java).isEnabled()
        }
    }

    // Feature flags are read once, on first access.
    private val deliveryOptionsEnabled by lazyNone { fetchDeliveryOptionsEnabled(featureManager) }
    private val scheduleEnabled by lazyNone { fetchScheduleEnabled(featureManager) }

    /**
     * Starting from the default blocks lets collectors render stubs before the first state
     * arrives.
     */
    private val mutableBlocks: MutableStateFlow<List<BlockItem>> = MutableStateFlow(defaultBlocks)
    val blocks: StateFlow<List<BlockItem>> = mutableBlocks.asStateFlow()

    /**
     * Builds, in order: an optional delivery options block, one SubCartBlock per available sub
     * cart in cart order, then an unavailable block if needed. It returns a mutable list so
     * handleState can append the kept recommendations block.
     */
    private fun buildBlocks(
        cartDetails: CartDetails,
        editable: Boolean,
    ): MutableList<BlockItem> {
        val result = mutableListOf<BlockItem>()

        with(cartDetails) {
            if (isCalraRaOptionsEnabled()) {
                this.branchData?.let {
                    when (it) {
                        is DeliveryOptionsSelection -> {
                            // If the selected id matches no option, indexOfFirst yields -1 and
                            // that value is passed on unchanged as the selected index.
                            val index = it.options.indexOfFirst { option ->
                                option.id == it.selectedDeliveryOptionId.optionId
                            }

                            result.add(
                                DeliveryOptionsListBlock(
                                    isEditable = editable,
                                    items = it.options,
                                    selectedIndex = index,
                                )
                            )
                        }

                        is SwitcherDeliveryOption -> {
                            // The switcher is checked only when the selected option id equals the
                            // switcher option's own id.
                            result.add(
                                DeliveryOptionsSwitcherBlock(
                                    isEditable = editable,
                                    switcherOption = it.switcherOption,
                                    isChecked = it.selectedDeliveryOptionId.let { selectedId ->
                                        selectedId.optionId == it.switcherOption.id
                                    },
                                )
                            )
                        }
                    }
                }
            }
            // Each sub cart's UI items start with the product's own stock as adjusted stock; the
            // balancer then changes the list in place before it is stored in the block.
            availableSubCarts.forEach { subCart ->
                val branch = subCart.branch

                // Item quantities are adjusted to the current stock before the block is built.
                val items = subCart.items
                    .asSequence()
                    .map { cartItem ->
                        ValvabexUiItem(
                            itemData = cartItem,
                            isEditable = editable,
                            adjustedStock = cartItem.productInfo.stock,
                        )
                    }
                    .toMutableList()
                    .also(stockProcessor::adjustQuantities)

                // The branch is clickable only when it has a legacy id, and scheduling is allowed
                // only when both the schedule flag and the branch allow it.
                result.add(
                    element = SubCartBlock(
                        isEditable = editable,
                        itemData = branch,
                        branchData = SubCartBranchUiData(
                            name = branch.name,
                            isClickable = branch.legacyId != null,
                        ),
                        deliveryTimeData = SubCartDeliveryTimeUiData(
                            selectDeliveryTimeMessage = subCart.estimation.selectDeliveryTimeMessage,
                            estimationTimeData = subCart.estimation.estimationTimeData,
                            scheduledTimeSlot = subCart.estimation.scheduledTimeSlot,
                            allowedToSchedule = isValvabexScheduleEnabled() &&
                                branch.isScheduleDeliveryAvailable,
                        ),
                        infoMessages = subCart.infoMessages,
                        items = items,
                    ),
                )
            }
            // With no unavailable items this block is left out entirely rather than added empty.
            if (unavailableItems.isNotEmpty()) {
                result.add(
                    UnavailableSubCartBlock(
                        isEditable = editable,
                        items = unavailableItems.map { item ->
                            UnavailableValvabexUiItem(
                                itemData = item,
                                isEditable = editable,
                            )
                        },
                    )
                )
            }
        }
        return result
    }

    /**
     * The first call triggers the blocking flag read; later calls return the cached value.
     */
    private fun isCalraRaOptionsEnabled(): Boolean = deliveryOptionsEnabled

    private fun isValvabexScheduleEnabled(): Boolean = scheduleEnabled

    /**
     * Searches the current snapshot and returns the first match, or null when none matches.
     */
    fun findBlock(predicate: (BlockItem) -> Boolean): BlockItem? = blocks.value.find(predicate)

    fun handleState(state: ValvabexState) {
        when (state) {
            is ValvabexState.Loading -> {
                // An initial load drops everything, recommendations included, back to the stubs; a
                // later load keeps the current blocks and passes them to the editor with false.
                if (state.isInitial) {
                    mutableBlocks.update { defaultBlocks }
                } else {
                    mutableBlocks.update {
                        valvabexBlocksProcessor.setSelectedState(it, false)
                    }
                }
            }

            is ValvabexState.Success -> {
                // Cart blocks built from success are always editable. Example: current [SubCart,
                // Recommendations] and a new cart with two sub carts gives [SubCart, SubCart,
                // Recommendations].
                mutableBlocks.update {
                    val newBlocks = buildBlocks(state.valvabexInfo, true)
                    // Only the first recommendations block found is carried over, and it always
                    // goes at the end.
                    val recommendationsBlock = it.find { block -> block is RecommendationsBlock }
                    if (recommendationsBlock != null) {
                        newBlocks.add(recommendationsBlock)
                    }
                    newBlocks
                }
            }

            is ValvabexState.Error -> {
                // no-op
            }
        }
    }

    /**
     * The editor computes the new list from the current blocks and the short cart info.
     */
    fun updateValvabexShortInfo(valvabexShortInfo: ValvabexShortInfo) {
        mutableBlocks.update {
            valvabexBlocksProcessor.updateQuantities(
                blocks = it,
                valvabexShortInfo = valvabexShortInfo,
            )
        }
    }

    /**
     * Changes only the recommendations block; every other block keeps its position.
     */
    fun applyStockState(state: ItemsResult, editable: Boolean) {
        mutableBlocks.update { current ->
            val newBlocks = current.toMutableList()
            when (state) {
                is ItemsResult.Error -> {
                    // An error removes the recommendations block and keeps the rest.
                    current.filter { it !is RecommendationsBlock }
                }

                is ItemsResult.Idle -> {
                    // Idle shows the recommendations block in a loading state with the six
                    // placeholder items.
                    val newBlock = RecommendationsBlock(
                        isEditable = editable,
                        state = RecommendationsState.Loading(
                            items = ValvabexBlocksController.getDefaultStockItems(),
                        )
                    )
                    // Replacing in place keeps the block's position; with none present it is
                    // appended at the end.
                    val index = current.indexOfFirst { it is RecommendationsBlock }
                    if (index != -1) {
                        newBlocks[index] = newBlock
                    } else {
                        newBlocks.add(newBlock)
                    }
                    newBlocks
                }

                is ItemsResult.Loading -> current

                is ItemsResult.Success -> {
                    // An empty result removes the block, the same as an error.
                    if (state.items.isNotEmpty()) {
                        val newBlock = RecommendationsBlock(
                            isEditable = editable,
                            state = RecommendationsState.Loaded(
                                items = state.items.map {
                                    RecommendationValvabexDataUiItem(
                                        it,
                                        isEditable = editable,
                                    )
                                }
                            )
                        )
                        // Same replace-or-append rule as for Idle.
                        val index = current.indexOfFirst { it is RecommendationsBlock }
                        if (index != -1) {
                            newBlocks[index] = newBlock
                        } else {
                            newBlocks.add(newBlock)
                        }
                        newBlocks
                    } else {
                        current.filter { it !is RecommendationsBlock }
                    }
                }
            }
        }
    }

    /**
     * MutableStateFlow.update may run the lambda more than once if another update lands between
     * read and write, so updateAction must tolerate repeated calls.
     */
    fun updateBlocks(updateAction: (List<BlockItem>) -> List<BlockItem>) {
        mutableBlocks.update { old ->
            updateAction(old)
        }
    }
}
