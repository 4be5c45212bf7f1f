/*
 * Turns search analytics calls into SearchParams events and pushes them into a buffered channel,
 * which eventFlow2 exposes to a consumer. Each send method launches a coroutine on a background
 * scope that builds the event and sends it, so callers return at once. Search-made events store
 * the merchant and product lists as Gson JSON strings along with their sizes. Exceptions thrown
 * inside the launched coroutines are logged rather than propagated.
 */
package com.calleria.search.analytics

import app.catalog.SearchTrack
import com.google.gson.Gson
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SearchSource
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SuggestionType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import logging.ErrorLogger
import search.analytics.SearchParams
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SearchEventCreatorDelegateImpl(
    private val gson: Gson
) : SearchEventCreatorDelegate {

    /**
     * The handler is built with CoroutineExceptionHandler.Key, so the coroutine context recognises
     * it as the exception handler for these launches.
     */
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler.Key)
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later events can still
     * be sent.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob() + exceptionHandler)
    /**
     * With a BUFFERED capacity, send suspends only inside the launched coroutine once the buffer
     * is full, so callers never block.
     */
    private val eventChannel = Channel<SearchParams>(Channel.BUFFERED)
    /**
     * receiveAsFlow delivers each event to only one collector, even when several collectors are
     * active.
     */
    override val eventFlow2 = eventChannel.receiveAsFlow()

    override fun sendCategoryOpenedEvent(
        merchantId: Int,
        merchantName: String,
        menuCategoryName: String,
        sourceType: String
    ) {
        // Each event gets its own launch on Dispatchers.Default, so two events sent in quick
        // succession may reach the channel in either order.
        scope.launch(exceptionHandler) {
            val event = SearchParams.MenuCategoryParams(
                merchantId,
                merchantName,
                menuCategoryName,
                sourceType
            )
            eventChannel.send(event)
        }
    }


    override fun sendSearchMadeEvent(
        term: String,
        products: List<SearchTrack>,
        merchants: List<SearchTrack>,
        type: SuggestionType?,
        isFromHistory: Boolean,
        source: SearchSource?
    ) {
        // This forwards to the private overload that takes a source. The argument order is the
        // same as in the public signature: products, then merchants.
        createAndSendSearchMadeEvent(
            term,
            products,
            merchants,
            type,
            isFromHistory,
            source
        )
    }

    override fun sendSearchMadeEvent(
        categoryId: String?,
        categoryName: String?,
        brandId: String?,
        term: String,
        merchants: List<SearchTrack>,
        products: List<SearchTrack>,
        type: SuggestionType?,
        isFromHistory: Boolean
    ) {
        // This forwards to the overload for category and brand searches, keeping merchants before
        // products.
        createAndSendSearchMadeEvent(
            categoryId,
            categoryName,
            brandId,
            term,
            merchants,
            products,
            type,
            isFromHistory,
        )
    }


    private fun createAndSendSearchMadeEvent(
        categoryId: String?,
        categoryName: String?,
        brandId: String?,
        term: String,
        merchants: List<SearchTrack>,
        products: List<SearchTrack>,
        type: SuggestionType?,
        isFromHistory: Boolean
    ) {
        scope.launch(exceptionHandler) {
            val event = createSearchEvent(
                categoryId,
                categoryName,
                brandId,
                term,
                merchants,
                products,
                type,
                isFromHistory,
            )
            eventChannel.send(event)
        }
    }

    private fun createAndSendSearchMadeEvent(
        term: String,
        products: List<SearchTrack>,
        merchants: List<SearchTrack>,
        type: SuggestionType?,
        isFromHistory: Boolean,
        source: SearchSource?
    ) {
        scope.launch(exceptionHandler) {
            val event = createSearchEventFromSource(
                term,
                merchants,
                products,
                type,
                isFromHistory,
                source
            )
            eventChannel.send(event)
        }
    }


    private fun createSearchEvent(
        categoryId: String?,
        categoryName: String?,
        brandId: String?,
        term: String,
        merchants: List<SearchTrack>,
        products: List<SearchTrack>,
        type: SuggestionType?,
        isFromHistory: Boolean
    ): SearchParams.SearchMadeParams {
            // The lists are non-null, so the safe calls always run. An empty list serialises to
            // "[]" and is reported with size 0.
            val merchantsJsonArray = merchants?.toList()?.let { gson.toJson(it) }
            val productsJsonArray = products?.toList()?.let { gson.toJson(it) }
            // These arguments are positional, and the product count comes before the merchant
            // count, so reordering them silently swaps the two values.
            return SearchParams.SearchMadeParams(
                term,
                merchantsJsonArray,
                productsJsonArray,
                products?.size,
                merchants?.size,
                type,
                isFromHistory,
                categoryId,
                categoryName,
                brandId
            )

    }

    private fun createSearchEventFromSource(
        term: String,
        merchants: List<SearchTrack>,
        products: List<SearchTrack>,
        type: SuggestionType?,
        isFromHistory: Boolean,
        source: SearchSource?
    ): SearchParams.SearchMadeParams {
            val merchantsJsonArray = merchants?.toList()?.let { gson.toJson(it) }
            val productsJsonArray = products?.toList()?.let { gson.toJson(it) }
            // This builds the same event as createSearchEvent, but with the category and brand
            // fields set to null and the source added last.
            return SearchParams.SearchMadeParams(
                term,
                merchantsJsonArray,
                productsJsonArray,
                products?.size,
                merchants?.size,
                type,
                isFromHistory,
                categoryId = null,
                categoryName = null,
                brandId = null,
                source
            )
    }

    private class ExceptionHandler(
        key: CoroutineContext.Key<*>
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * The exception is only logged. The failed event is dropped and not retried.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.log(exception)
        }
    }
}
