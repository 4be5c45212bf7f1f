/*
 * Reflection and build-type helpers: createProxy turns an InvocationHandler into a dynamic proxy,
 * and isFlagEnabled checks a flag set.
 */
package app.ramadan.util;

import android.os.Build;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collection;

public class ProxyUtils {
    public static <T> T createProxy(@NonNull Class<T> proxyIntf, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }

        // Every call on the proxy goes to handler; proxyIntf must be an interface, or
        // newProxyInstance throws IllegalArgumentException.
        Object proxy = Proxy.newProxyInstance(ProxyUtils.class.getClassLoader(), new Class[]{proxyIntf}, handler);
        return proxyIntf.cast(proxy);
    }

    // On eng/userdebug builds a flag also counts as enabled through its ":dev" entry.
    public static boolean isFlagEnabled(Collection<String> flags, String flag) {
        // Example: flags {"dark:dev"} with flag "dark" gives true on a userdebug build and false
        // on a user build.
        return flags.contains(flag) || (isDebugBuild() && flags.contains(flag + ":dev"));
    }

    private static boolean isDebugBuild() {
        return "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);
    }
}
