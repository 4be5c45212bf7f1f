/*
 * Base for mappers that turn one JSON element into a FastFilter2, or into null.
 */
package app.filter.mapper

import com.google.gson.JsonElement
import filter.FastFilter2
import response.ResponseHandler

abstract class FastFilterMapper : ResponseHandler() {
    abstract fun toFilter(fastFilterJson: JsonElement): FastFilter2?
}
