/*
 * Loads one group of merchant cards per subcategory in parallel and publishes all groups as one
 * list in merchantGroups. loadMerchantGroups first fills the list with a Loading placeholder for
 * each subcategory, then starts one coroutine per subcategory. Each finished result is written
 * into its own slot by index through a compare-and-set loop, so results that finish at the same
 * time do not overwrite each other. All work runs in one scope on Dispatchers.IO under a
 * SupervisorJob, so one failing child does not cancel its siblings.
 */
package com.calleria.merchant.domain.usecase

import com.calleria.merchant.presentation.category.grid.state.MerchantGroupType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVCategoryPageUseCase
import app.merchant.grid.MerchantGroupItem
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import app.core.logging.Logger2
import app.merchant.mapper.MerchantCardMapper
import app.merchant.mapper.SubcategoryMapper
import merchant.MerchantStoreData
import nfv.category.model.NfvSubcategory
import app.result2.Result2

class MerchantGroupLoaderUseCase(
    private val newGroceryUseCase: NFVCategoryPageUseCase,
    private val merchantItemMapper: MerchantCardMapper,
    private val subcategoriesMapper: SubcategoryMapper,
) {

    /**
     * Null until the first load; once loaded, item positions match the order of the subcategories
     * list that was passed in.
     */
    val merchantGroups = MutableStateFlow<List<MerchantGroupItem>?>(null)

    /**
     * Calling cancelChildren on this job at the start of a new load stops the unfinished loads
     * from the previous call.
     */
    private val job = SupervisorJob()

    private val exceptionHandler = ExceptionHandler()
    private val scope = CoroutineScope(Dispatchers.IO) + job + exceptionHandler

    /**
     * Fetches the header for the subcategory id and maps its merchants into cards. An empty
     * mapping gives Failure, and any exception is logged and returned as Failure with its message.
     */
    private suspend fun loadMerchantGroup(subcategory: NfvSubcategory): Result2<MerchantStoreData> {
        return try {

            val nfvMerchantShort = newGroceryUseCase.getCategoryHeader(categoryId = subcategory.id)
            // When ncrEnabled is true, the merchants are mapped as NCR card items; when it is
            // false or null, they use the eight-plus-one layout.
            val mappedMerchants = when (subcategory.ncrEnabled) {
                true -> {
                    merchantItemMapper.toCardItems(items = nfvMerchantShort.merchants, isNcr = true, subcategory = subcategory)
                }

                else -> {
                    merchantItemMapper.toEightPlusOneCards(items = nfvMerchantShort.merchants, subcategory = subcategory)
                }
            }

            val subcategoryMapped = subcategoriesMapper.toSubcategory(nfvSubcategory = subcategory)

            if (mappedMerchants.isNotEmpty()) {
                val merchantStoreData = MerchantStoreData(
                    subcategory = subcategoryMapped,
                    merchantCount = subcategory.ncrEnabled.takeIf {
                        it == false
                    }?.run {
                        nfvMerchantShort?.totalCount
                    },
                    merchants = mappedMerchants,
                )
                Result2.Success(merchantStoreData)
            } else {
                Result2.Failure("No merchants found")
            }
        } catch (e: Exception) {
            Logger2.logException(e)
            Result2.Failure(e.localizedMessage)
        }
    }

    fun loadMerchantGroups(subcategories: List<NfvSubcategory>) {
        job.cancelChildren()
        scope.launch {
            // Placeholders are published before any child starts, so each index already exists
            // when its result arrives; for example, three subcategories give three Loading items.
            merchantGroups.value = subcategories.map {
                val groupType = when (it.ncrEnabled) {
                    true -> MerchantGroupType.NCR
                    else -> MerchantGroupType.MerchantGroup
                }
                MerchantGroupItem(Result2.Loading, groupType)
            }

            subcategories.forEachIndexed { index, subcategory ->
                scope.launch {
                    val result = loadMerchantGroup(subcategory)
                    // Skips the write if a newer load has cancelled this coroutine, so a stale
                    // result cannot fill a slot in the new list.
                    if (isActive) updateMerchantGroupByIndex(result, index)
                }
            }
        }
    }

    // Retries until the updated list replaces the one it was built from
    private fun updateMerchantGroupByIndex(result: Result2<MerchantStoreData>, index: Int) {
        // Each pass rebuilds the copy from the current value, so an update made by another
        // coroutine in the meantime is kept.
        do {
            val oldValue = merchantGroups.value
            val list = (oldValue ?: emptyList()).toMutableList()

            // If the index is past the end, for example when the value was null and became an
            // empty list, the copy is stored with no change to any slot.
            if (list.size > index) {
                list[index] = MerchantGroupItem(result, list[index].type)
            } else {
                Logger2.log("Index out of bound exception in updateMerchantGroupByIndex ${list.size} $index")
            }
        } while (!merchantGroups.compareAndSet(oldValue, list))
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so the scope sends uncaught child
     * exceptions here and they are only logged.
     */
    class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger2.logException(exception)
        }
    }
}
