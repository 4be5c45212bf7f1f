/*
 * Holds a Gson-mapped result made of a success flag and message, an optional transaction id, two
 * optional URLs, an optional ubaid flag and an optional 3-D Secure block. Only isSuccess and
 * message are non-null, and every other field may be absent from the JSON.
 */
package wallet

import app.payment.model.ThreeDSecureDto
import com.google.gson.annotations.SerializedName

class WalletTopUpDto(
    @SerializedName("success")
    val isSuccess: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("transaction_id")
    val transactionId: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("url_test")
    val urlTest: String?,
    @SerializedName("ubaid")
    val ubaid: Boolean?,
    @SerializedName("three_ds_verification")
    val threeDSecure: ThreeDSecureDto?
) {
    /**
     * Compares all seven fields in declaration order and stops at the first difference. hashCode
     * folds the same fields, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletTopUpDto) return false

        if (isSuccess != other.isSuccess) return false
        if (message != other.message) return false
        if (transactionId != other.transactionId) return false
        if (url != other.url) return false
        if (urlTest != other.urlTest) return false
        // ubaid is a nullable Boolean, so null, true and false count as three distinct values
        // here.
        if (ubaid != other.ubaid) return false
        if (threeDSecure != other.threeDSecure) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isSuccess.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (transactionId?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (urlTest?.hashCode() ?: 0)
        result = 31 * result + (ubaid?.hashCode() ?: 0)
        // threeDSecure equality and hash rely on ThreeDSecureDto's own equals and hashCode.
        result = 31 * result + (threeDSecure?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WalletTopUpDto(success=$isSuccess, message=$message, transactionId=$transactionId, url=$url, urlTest=$urlTest, ubaid=$ubaid, threeDSecure=$threeDSecure)"
    }
}
