/*
 * Gson-mapped country entry whose name and code may be null.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

class Country(
    @SerializedName("name")
    val name: String?,

    @SerializedName("code")
    val code: String?
)
