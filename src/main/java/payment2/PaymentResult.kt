package payment2

import org.json.JSONException
import org.json.JSONObject

sealed class PaymentResult {
    /**
     * Idle means no payment result yet, so it is neither success nor failure.
     */
    object Idle : PaymentResult()

    data class Success(
        val paymentToken: String,
        val accountVerified: Boolean?,
    ) : PaymentResult() {
        /**
         * Returns the contents of this [PaymentResult.Success] object as a JSON string.
         *
         * @return a string containing this result in JSON format.
         *
         * @exception JSONException if the 'paymentToken' could not be converted to JSON format.
         */
        @Throws(JSONException::class)
        fun toJson(): String {
            // org.json's put with a null value removes the key, so a null accountVerified is left
            // out of the JSON rather than written as null.
            return JSONObject()
                .put(TOKEN, paymentToken)
                .put(ACCOUNT_VERIFIED, accountVerified)
                .toString()
        }
    }

    /**
     * Both fields default to null, so a failure can be reported without a status code or message.
     */
    data class Failed(
        val errorStatusCode: Int? = null,
        val errorStatusMessage: String? = null,
    ) : PaymentResult()
}

private const val TOKEN = "token"
private const val ACCOUNT_VERIFIED = "accountVerified"
