/*
 * Returns the same hard-coded grocery object id on every call.
 */
package app.inject.session

import com.calleria.AppConfig

class GroceryObjectIdProvider(
        private val appConfig: AppConfig
) {

    fun getGroceryObjectId(): String = "61820a73c77f5ff17a305bb5"

    private companion object

}
