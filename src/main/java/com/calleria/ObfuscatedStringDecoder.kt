package com.calleria

object ObfuscatedStringDecoder {
    fun decode(data: String, stringDecoder: (String) -> String): String {
        val decoded = stringDecoder(data)
        val reversed = decoded.reversed()
        val chunks = reversed.chunked(2) { chunk ->
            if (chunk.length == 2) chunk.reversed() else chunk
        }
        val joined = chunks.joinToString("")
        return joined
    }
}
