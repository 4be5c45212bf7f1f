/*
 * Supplies SubCategoriesMapper instances to Dagger through one shared factory object, while each
 * get() or createMapper() call constructs a new mapper.
 */
package com.calleria.merchantPage.presentation.category;

import dagger.internal.Factory;

public final class SubCategoriesMapperFactory implements Factory<SubCategoriesMapper> {

    @Override
    public SubCategoriesMapper get() {
        // Delegates to createMapper, so the instance method and the static one give the same
        // fresh, unshared result.
        return createMapper();
    }

    public static com.calleria.merchantPage.presentation.category.SubCategoriesMapperFactory create() {
        return SubCategoriesMapperFactory.SingletonHolder.getInstance();
    }

    public static SubCategoriesMapper createMapper() {
        return new SubCategoriesMapper();
    }

    /**
     * The JVM initializes this holder class only when create() first touches it, so INSTANCE is
     * built lazily and exactly once.
     */
    private static final class SingletonHolder {

        private static final com.calleria.merchantPage.presentation.category.SubCategoriesMapperFactory INSTANCE =
                new com.calleria.merchantPage.presentation.category.SubCategoriesMapperFactory();

        static com.calleria.merchantPage.presentation.category.SubCategoriesMapperFactory getInstance() {
            return INSTANCE;
        }
    }
}
