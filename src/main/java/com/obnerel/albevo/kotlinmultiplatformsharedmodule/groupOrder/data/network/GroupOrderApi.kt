/*
 * Wraps the group-order HTTP endpoints. Each suspend method POSTs a request DTO to a URL taken
 * from ApiUrlProvider and decodes the reply as a BaseResponse of the matching DTO. All seven calls
 * build their request through configureRequest. Nothing here catches errors, so network and
 * decoding failures reach the caller.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.data.network

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import groupOrder.dto.CreateGroupOrderRequestDto
import groupOrder.dto.CreateGroupOrderResponseDto
import groupOrder.dto.DeleteGroupOrderRequestDto
import groupOrder.dto.GroupOrderMembersRequestDto
import groupOrder.dto.GroupOrderResponseDto
import groupOrder.dto.JoinGroupOrderRequestDto
import groupOrder.dto.MembersListDto
import app.model2.BaseResponse
import app.api2.ApiUrlProvider

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

class GroupOrderApi(

    private val httpClient: HttpClient,
    private val locationRepository: LocationProvider,
    private val apiUrlProvider: ApiUrlProvider
) {
    suspend fun joinGroupOrder(requestDto: JoinGroupOrderRequestDto): BaseResponse<GroupOrderResponseDto> {
        // body() decodes into the declared return type, so a response whose shape differs from
        // GroupOrderResponseDto fails at decoding rather than here.
        return httpClient.post(apiUrlProvider.joinGroupOrderUrl()) {
            configureRequest(requestDto)
        }.body()
    }

    suspend fun getGroupOrderMembers(requestDto: GroupOrderMembersRequestDto): BaseResponse<MembersListDto> {
        return httpClient.post(apiUrlProvider.getGroupOrderMembersUrl()) {
            configureRequest(requestDto)
        }.body()
    }

    /**
     * Finalize, leave and delete-order all take JoinGroupOrderRequestDto, so changing that DTO
     * changes the payload of all four endpoints.
     */
    suspend fun finalizeGroupOrder(requestDto: JoinGroupOrderRequestDto): BaseResponse<GroupOrderResponseDto> {
        return httpClient.post(apiUrlProvider.finalizeGroupOrderUrl()) {
            configureRequest(requestDto)
        }.body()
    }

    /**
     * Unlike the other deletion here, removing a single member takes its own
     * DeleteGroupOrderRequestDto.
     */
    suspend fun deleteGroupOrderMember(requestDto: DeleteGroupOrderRequestDto): BaseResponse<GroupOrderResponseDto> {
        return httpClient.post(apiUrlProvider.deleteGroupOrderMemberUrl()) {
            configureRequest(requestDto)
        }.body()
    }

    suspend fun leaveGroupOrder(requestDto: JoinGroupOrderRequestDto): BaseResponse<GroupOrderResponseDto> {
        return httpClient.post(apiUrlProvider.leaveGroupOrderUrl()) {
            configureRequest(requestDto)
        }.body()
    }

    suspend fun deleteGroupOrder(requestDto: JoinGroupOrderRequestDto): BaseResponse<GroupOrderResponseDto> {
        return httpClient.post(apiUrlProvider.deleteGroupOrderUrl()) {
            configureRequest(requestDto)
        }.body()
    }

    /**
     * This is the only call whose reply is decoded as CreateGroupOrderResponseDto instead of
     * GroupOrderResponseDto.
     */
    suspend fun createGroupOrder(requestDto: CreateGroupOrderRequestDto): BaseResponse<CreateGroupOrderResponseDto> {
        return httpClient.post(apiUrlProvider.createGroupOrderUrl()) {
            configureRequest(requestDto)
        }.body()
    }

    // Reified so the body keeps its own type info for serialization
    private inline fun <reified T> HttpRequestBuilder.configureRequest(body: T) {
        // addLocation runs on this same builder with the injected provider, so every group-order
        // request goes through it.
        addLocation(locationRepository)
        // With Ktor content negotiation, the JSON content type is what selects the serializer that
        // setBody uses for the DTO.
        header(HttpHeaders.ContentType, ContentType.Application.Json)
        setBody(body)
    }

}
