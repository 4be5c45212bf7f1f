package com.obnerel.albevo.kotlinmultiplatformsharedmodule.db

import app.cash.sqldelight.ColumnAdapter

// Stores a set of strings as a single comma-separated column value.
val stringSetAdapter: ColumnAdapter<Set<String>, String> = object : ColumnAdapter<Set<String>, String> {
    // A string that contains a comma is split into separate items on decode, and element order is
    // not kept.
    override fun encode(value: Set<String>) = value.joinToString(",")
    // An empty set encodes to "", which decodes back to an empty set rather than a set holding one
    // empty string.
    override fun decode(databaseValue: String) =
        if (databaseValue.isEmpty()) emptySet() else databaseValue.split(",").toSet()
}
