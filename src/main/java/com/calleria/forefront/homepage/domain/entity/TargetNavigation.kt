/*
 * Parcelable navigation target with an id, a version, an object id, a name and an optional string
 * parameter map. The map is written as a presence flag, then a size, then alternating keys and
 * values. It is read back into a LinkedHashMap, so entries keep the order in which they were
 * written.
 */
package com.calleria.forefront.homepage.domain.entity

import android.os.Parcel
import android.os.Parcelable

class TargetNavigation(
    val id: Int,
    val version: Int,
    val objectId: String,
    val name: String,
    private val parameters: Map<String, String>?
) : Parcelable {

    /**
     * Computed on each access by looking up the "type" parameter and matching it to an
     * AdditionalInfoType name ignoring case, so "unknown" gives UNKNOWN; a null map, a missing key
     * or an unmatched value also gives UNKNOWN.
     */
    val additionalInfoType: AdditionalInfoType get() {
        return parameters?.get("type")?.let { typeValue ->
            AdditionalInfoType.values().firstOrNull { it.name.equals(typeValue, ignoreCase = true) }
        } ?: AdditionalInfoType.UNKNOWN
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeInt(id)
        p0.writeInt(version)
        p0.writeString(objectId)
        p0.writeString(name)
        if (parameters == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            p0.writeInt(parameters.size)
            parameters.forEach {
                p0.writeString(it.key)
                p0.writeString(it.value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TargetNavigation> = TargetNavigationCreator()
    }

    class TargetNavigationCreator : Parcelable.Creator<TargetNavigation> {
        override fun createFromParcel(p0: Parcel): TargetNavigation {
            val id = p0.readInt()
            val version = p0.readInt()
            val objectId = p0.readString()!!
            val name = p0.readString()!!
            // A flag of 0 restores a null map; otherwise size key/value pairs are read, and a null
            // key or value in the parcel makes !! throw.
            val parameters: Map<String, String>? = if (p0.readInt() == 0) {
                null
            } else {
                val size = p0.readInt()
                LinkedHashMap<String, String>(size).also { m ->
                    repeat(size) {
                        m.put(p0.readString()!!, p0.readString()!!)
                    }
                }
            }
            return TargetNavigation(
                id = id,
                version = version,
                objectId = objectId,
                name = name,
                parameters = parameters
            )
        }

        override fun newArray(p0: Int): Array<TargetNavigation?> {
            return arrayOfNulls(p0)
        }
    }
}
