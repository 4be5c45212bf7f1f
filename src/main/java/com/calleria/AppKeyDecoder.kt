package com.calleria

object AppKeyDecoder {

    // Reverses the decoded string, then reverses every two-character chunk.
    fun decode(data: String, stringDecoder: (String) -> String): String {
        return stringDecoder(data)
            .reversed()
            .chunked(2) { chunk -> if (chunk.length == 2) chunk.reversed() else chunk }
            .joinToString("")
    }
}
