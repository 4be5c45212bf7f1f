package app.glide.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Cache the current Application version code in order to invalidate glide's <b>disk</b> cache when
 * the application upgrades.
 */
public final class AppVersionSignature {

    private AppVersionSignature() {
    }

    /**
     * Keyed by package name and kept for the life of the process. This makes every caller in a
     * process get the same key.
     */
    private static final ConcurrentMap<String, Key> cache = new ConcurrentHashMap<>();

    private static PackageInfo loadPackageInfo(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
        }
        // Null marks a failed lookup, and versionOf turns it into a random value.
        return null;
    }

    @NonNull
    private static String versionOf(PackageInfo info) {
        // When the version is unknown, a random UUID makes each new process produce a different
        // key. Disk entries cached under it then never match after a restart.
        return info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
    }

    /**
     * Returns the cached {@link Key} for this package, creating it on first use. The key is
     * built from the version code, or from {@link UUID#randomUUID()} if the package info
     * cannot be read.
     *
     * @param context Any {@link Context}
     */
    @NonNull
    public static Key obtain(@NonNull Context context) {
        String packageName = context.getPackageName();
        Key result = cache.get(packageName);
        // Two threads may both call create, but putIfAbsent keeps only the first key stored. Every
        // caller then returns that one key.
        if (null == result) {
            result = create(context);
            Key previous = cache.putIfAbsent(packageName, result);
            if (null != previous) {
                result = previous;
            }
        }
        return result;
    }

    @NonNull
    private static Key create(@NonNull Context context) {
        PackageInfo info = loadPackageInfo(context);
        String version = versionOf(info);
        return new ObjectKey(version);
    }

}
