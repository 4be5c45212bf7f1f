/*
 * Builds a Glide signature key that pairs the app-version key from AppVersionSignature with the
 * night-mode bits of the current UI configuration. obtain reads both once, and the resulting key
 * feeds both into the disk-cache digest and compares both in equals and hashCode.
 */
package app.glide.signature;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A wrapped {@link Key} that will depend on the night mode in addition to the original {@link
 * Key}'s uniqueness.
 */
public final class AppVersionNightModeKey implements Key {

  private final int nightMode;
  private final Key delegate;

  private AppVersionNightModeKey(int nightMode, Key delegate) {
    this.nightMode = nightMode;
    this.delegate = delegate;
  }

  @NonNull
  public static Key obtain(@NonNull Context context) {
    Key signature = AppVersionSignature.obtain(context);
    // Masking keeps only the night bits of uiMode, so UI_MODE_NIGHT_YES and UI_MODE_NIGHT_NO give
    // different keys whatever the UI type bits are.
    int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    return new AppVersionNightModeKey(nightMode, signature);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    delegate.updateDiskCacheKey(messageDigest);
    // The night mode is appended as four big-endian bytes after the delegate's bytes, so the
    // digest changes when either part changes.
    messageDigest.update(ByteBuffer.allocate(Integer.BYTES).putInt(nightMode).array());
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof AppVersionNightModeKey
        && nightMode == ((AppVersionNightModeKey) o).nightMode
        && delegate.equals(((AppVersionNightModeKey) o).delegate);
  }

  @Override
  public int hashCode() {
    return Util.hashCode(delegate, nightMode);
  }
}
