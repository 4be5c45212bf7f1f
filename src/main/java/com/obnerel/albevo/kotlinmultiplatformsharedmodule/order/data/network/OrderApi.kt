/*
 * Wraps the order endpoints in suspend calls on a Ktor HttpClient. Each method builds one request:
 * the URL comes from ApiUrlProvider, some requests also pass through addLocation with the
 * LocationProvider, and POSTs get a JSON Content-Type plus a body. Most methods then decode the
 * response with body() into their declared DTO type. The class keeps no state beyond its three
 * constructor dependencies, so the calls are independent and may run in any order.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.network

import app.api2.ApiUrlProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.BannersResponseDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.OrderListRequestBody
import order.data.entity.AddOrderBodyDto
import order.data.entity.AddOrderResponse
import order.data.entity.LocationInformationBody
import order.data.entity.LocationInformationResponseDto
import order.data.entity.OrderCancelDto
import order.data.entity.OrderCancelRequestBody
import order.data.entity.OrderDeleteBody
import order.data.entity.OrderDetailRequest
import order.data.entity.OrderResponseDto
import order.data.entity.OrderStatusDialogDto
import order.data.entity.OrdersResponseDto
import order.data.entity.SupportOrderDto
import order.history.OrderHistoryDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import order.dto.OngoingOrdersResponseDto

/**
 * Each method suspends until the response arrives. body() infers its target type from the method's
 * declared return type, so changing a return type changes what the response is decoded into.
 */
class OrderApi(
    private val httpClient: HttpClient,
    private val apiUrlProvider: ApiUrlProvider,
    private val locationRepository: LocationProvider
) {
    /**
     * Posts the new order to orderUrl. It runs addLocation before setting headers and the body, so
     * the location goes onto the same request builder.
     */
    suspend fun addOrder(body: AddOrderBodyDto): AddOrderResponse {
        return httpClient.request {
            url(apiUrlProvider.orderUrl())
            addLocation(locationRepository)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(body)
            method = HttpMethod.Post
        }.body()
    }

    /**
     * Unlike addOrder, this POST does not call addLocation.
     */
    suspend fun cancelOrder(body: OrderCancelRequestBody): OrderCancelDto {
        return httpClient.request {
            url(apiUrlProvider.cancelOrderUrl())
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(body)
            method = HttpMethod.Post
        }.body()
    }

    /**
     * Posts to the same orderUrl as addOrder, but with a deviceid header and no addLocation. The
     * response is never read with body(), so nothing is decoded and the method returns Unit.
     */
    suspend fun sendDeviceId(body: OrderDeleteBody, deviceId: String) {
        httpClient.request {
            url(apiUrlProvider.orderUrl())
            header("deviceid", deviceId)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(body)
            method = HttpMethod.Post
        }
    }

    /**
     * A GET with no body or Content-Type. The only request data besides the URL is whatever
     * addLocation adds.
     */
    suspend fun getOngoingOrders(): OngoingOrdersResponseDto {
        return httpClient.request {
            url(apiUrlProvider.ongoingOrdersUrl())
            addLocation(locationRepository)
            method = HttpMethod.Get
        }.body()
    }

    /**
     * Order details are fetched with a POST that carries the OrderDetailRequest as JSON, not with
     * query parameters. No location is added.
     */
    suspend fun getOrderDetails(request: OrderDetailRequest): OrderResponseDto {
        return httpClient.request {
            url(apiUrlProvider.orderDetailsUrl())
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
            method = HttpMethod.Post
        }.body()
    }

    /**
     * The page number is sent unchecked as the "page" query parameter. Any validation, such as of
     * zero or negative pages, is left to the server.
     */
    suspend fun getOrderHistory(page: Int): OrderHistoryDto {
        return httpClient.request {
            url(apiUrlProvider.orderHistoryUrl())
            addLocation(locationRepository)
            parameter("page", page)
            method = HttpMethod.Get
        }.body()
    }

    /**
     * Matches getOrderHistory except for the URL from orderHistoryV2Url. Both decode into
     * OrderHistoryDto.
     */
    suspend fun getOrderHistoryV2(page: Int): OrderHistoryDto {
        return httpClient.request {
            url(apiUrlProvider.orderHistoryV2Url())
            addLocation(locationRepository)
            parameter("page", page)
            method = HttpMethod.Get
        }.body()
    }

    /**
     * Takes the same OrderListRequestBody as getOrders but posts it to a different URL and decodes
     * it into OrderStatusDialogDto.
     */
    suspend fun getOrderStatusInfo(body: OrderListRequestBody): OrderStatusDialogDto {
        return httpClient.request {
            url(apiUrlProvider.orderStatusInfoUrl())
            addLocation(locationRepository)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(body)
            method = HttpMethod.Post
        }.body()
    }

    suspend fun getOrders(body: OrderListRequestBody): OrdersResponseDto {
        return httpClient.request {
            url(apiUrlProvider.ordersUrl())
            addLocation(locationRepository)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(body)
            method = HttpMethod.Post
        }.body()
    }

    suspend fun getSupportOrders(): SupportOrderDto {
        return httpClient.request {
            url(apiUrlProvider.supportOrdersUrl())
            addLocation(locationRepository)
            method = HttpMethod.Get
        }.body()
    }

    /**
     * placementType is sent unchanged as the BannerPlacementType query parameter.
     */
    suspend fun getTimedBanners(placementType: String): BannersResponseDto {
        return httpClient.request {
            url(apiUrlProvider.timedBannersUrl())
            addLocation(locationRepository)
            parameter("BannerPlacementType", placementType)
            method = HttpMethod.Get
        }.body()
    }

    /**
     * Posts the LocationInformationBody without calling addLocation, so only the body carries
     * location data here.
     */
    suspend fun sendLocationInformation(
        body: LocationInformationBody,
    ): LocationInformationResponseDto {
        return httpClient.request {
            url(apiUrlProvider.locationInformationUrl())
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(body)
            method = HttpMethod.Post
        }.body()
    }

    companion object
}
