/*
 * Creates GroupOrderMemberMapper instances with no dependencies. The factory itself is a single
 * instance that the JVM creates when InstanceHolder is first initialised on a create() call, and
 * each get() returns a new mapper.
 */
package app.cart.factory;

import dagger.internal.Factory;

public final class LocalMapperFactory implements Factory<GroupOrderMemberMapper> {
    public static LocalMapperFactory create() {
        return LocalMapperFactory.InstanceHolder.getInstance();
    }

    public static GroupOrderMemberMapper provideLocalMapper() {
        return new GroupOrderMemberMapper();
    }

    @Override
    public GroupOrderMemberMapper get() {
        return provideLocalMapper();
    }

    private static final class InstanceHolder {
        private static final LocalMapperFactory INSTANCE = new LocalMapperFactory();

        static LocalMapperFactory getInstance() {
            return INSTANCE;
        }
    }
}
