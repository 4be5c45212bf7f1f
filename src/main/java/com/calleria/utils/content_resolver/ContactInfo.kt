/*
 * Holds a contact's name and phone, exposing only the phone.
 */
package com.calleria.utils.content_resolver

class ContactInfo(
    private val name: String?,
    private val phone : String?
) {
    fun getPhone() = phone
}
