/*
 * Stores a list of group order members as one JSON string under a single key in private
 * SharedPreferences and decodes it back on request. Writes run under a Mutex, so concurrent
 * setters cannot interleave their edits, while reads take no lock. Passing null deletes the key,
 * so a later read returns null.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.groupOrder

import android.app.Application
import android.content.Context.MODE_PRIVATE
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMember
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

class AndroidGroupOrderMembersCacheImpl(context: Application) : GroupOrderMembersCache {
    private val key = "key_group_order_members"
    private val sharedPreferences = context.getSharedPreferences("group_order_members_cache", MODE_PRIVATE)
    private val json = Json {
        configureJson(this)
    }
    private val mutex = Mutex()

    @Suppress("SameParameterValue")
    private fun configureJson(builder: JsonBuilder) {
        // Stored JSON that has fields GroupOrderMember does not declare still decodes instead of
        // failing.
        builder.ignoreUnknownKeys = true
    }

    override suspend fun setGroupOrderMembers(groupOrderMembers: List<GroupOrderMember>?) {
        mutex.withLock {
            with(sharedPreferences.edit()) {
                if (groupOrderMembers != null) {
                    putString(key, json.encodeToString(groupOrderMembers))
                } else {
                    // Removing the key rather than storing a null makes the later getString fall
                    // back to its null default.
                    remove(key)
                }
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so an immediate read sees the new value.
                apply()
            }
        }
    }

    override suspend fun getGroupOrderMembers(): List<GroupOrderMember>? {
        return sharedPreferences.getString(key, null)?.let {
            // Unparseable or incompatible stored JSON reads as null instead of throwing to the
            // caller.
            return try {
                json.decodeFromString<List<GroupOrderMember>>(it)
            } catch (ex: Exception) {
                // Ignore
                null
            }
        }
    }
}
