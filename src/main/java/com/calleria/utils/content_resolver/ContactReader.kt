/*
 * Reads a picked contact's URI into a ContactInfo through the content resolver. readContact takes
 * the id, display name and phone flag from the first row. When the flag is "1", a second query
 * over phone data rows returns the number from the first row for that id. Both cursors are closed
 * by use.
 */
package com.calleria.utils.content_resolver

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract

class ContactReader(
    private val contentResolver: ContentResolver
) {
    private companion object

    private fun Cursor.readColumn(column: String): String? {
        val columnIndex = this.getColumnIndex(column)
        // A column missing from the cursor gives null instead of a read at index -1.
        return if (columnIndex < 0) null
        else this.getString(columnIndex)
    }
    private fun queryPhoneNumber(contactId: String?): String? {
        val phoneCursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,null,
            "contact_id = ?", arrayOf(contactId), null)

        return phoneCursor?.use {
            it.moveToFirst()
            it.readColumn("data1")
        }
    }
    fun readContact(data: Uri): ContactInfo? {
        val queryCursor: Cursor? = contentResolver.query(data, null, null, null)

        return queryCursor?.use {
            if (!it.moveToFirst()) return@readContact null

            val contactId = it.readColumn("_id")
            val name      = it.readColumn("display_name")
            // Any flag value other than "1", including null, skips the phone query and leaves the
            // phone null.
            val phone = if (it.readColumn("has_phone_number").equals("1"))
                queryPhoneNumber(contactId) else null

            return@readContact ContactInfo(name,phone)
        }
    }
}
