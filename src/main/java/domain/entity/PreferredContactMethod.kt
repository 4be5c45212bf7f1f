/*
 * Contact methods keyed by string code; findByCode(1) gives WHATSAPP, codes other than 0 or 1
 * null.
 */
package domain.entity

enum class PreferredContactMethod(val type: String) {
    PHONE_CALL("0"),
    WHATSAPP("1");

    companion object {
        fun findByCode(code: Int): PreferredContactMethod? = PreferredContactMethod.entries.find { it.type == code.toString() }
    }
}
