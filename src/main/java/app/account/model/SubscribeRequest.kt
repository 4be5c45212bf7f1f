/*
 * Gson request body that carries a single non-null subscribe flag.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

class SubscribeRequest(
    @SerializedName("subscribe")
    val subscribe: Boolean
)
