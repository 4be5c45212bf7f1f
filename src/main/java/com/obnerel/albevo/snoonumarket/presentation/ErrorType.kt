/*
 * Names three kinds of error: dynamic content, top dynamic content and static content.
 */
package com.obnerel.albevo.snoonumarket.presentation

enum class ErrorType {
    DYNAMIC_CONTENT,
    TOP_DYNAMIC_CONTENT,
    STATIC_CONTENT
}
