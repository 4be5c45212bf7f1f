/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.obnerel.albevo.product_review.reviewable.di;

public final class ReviewableProductsModule {
}
