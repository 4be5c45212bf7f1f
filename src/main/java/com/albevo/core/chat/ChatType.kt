/*
 * Lists the two chat backends a launch can choose: native or web.
 */
package com.albevo.core.chat

enum class ChatType {
    SALESFORCE_NATIVE,
    SALESFORCE_WEB
}
