/*
 * The two outcomes a message can report: success or error.
 */
package com.calleria

enum class MessageType {
    SUCCESS, ERROR
}
