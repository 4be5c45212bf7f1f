/*
 * Exposes the DateTimeFormat returned by AppModule.Companion.provideUtils(), which takes no
 * inputs. create() always yields the one factory held in InstanceHolder, which the JVM creates on
 * first access. get() calls the module method anew each time and throws NullPointerException on a
 * null result.
 */
package app.di3;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.DateTimeFormat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsProviderFactory implements Factory<DateTimeFormat> {
    public static UtilsProviderFactory create() {
        return UtilsProviderFactory.InstanceHolder.getInstance();
    }

    public static DateTimeFormat provideUtils() {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideUtils());
    }

    @Override
    public DateTimeFormat get() {
        return provideUtils();
    }

    private static final class InstanceHolder {
        private static final UtilsProviderFactory INSTANCE = new UtilsProviderFactory();

        static UtilsProviderFactory getInstance() {
            return INSTANCE;
        }
    }
}
