/*
 * Wraps one text string as an AddressInfo value; toString prints only that field.
 */
package app.delivery.messages

data class DDFLimitReachedInfoMessage(val text: String) : AddressInfo {
    override fun toString(): String {
        return "DDFLimitReachedInfoMessage(text=$text)"
    }
}
