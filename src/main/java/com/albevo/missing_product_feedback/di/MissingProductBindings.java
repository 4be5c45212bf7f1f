/*
 * An empty final class with no fields, methods or bindings.
 */
package com.albevo.missing_product_feedback.di;

public final class MissingProductBindings {
}
