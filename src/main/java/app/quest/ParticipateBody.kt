/*
 * Gson request body sending a set of integer status codes under the key status, so duplicate codes
 * collapse before serialization.
 */
package app.quest

import com.google.gson.annotations.SerializedName

data class ParticipateBody(
    @SerializedName("status") val status: Set<Int>
)
