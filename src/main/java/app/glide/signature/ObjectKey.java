package app.glide.signature;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * A {@link Key} implementation that can be used as a cache key or signature for a variety of data
 * types that reasonably implement hashCode/equals.
 */
public final class ObjectKey implements Key {
  private final Object value;

  public ObjectKey(@NonNull Object object) {
    // Null is rejected here, so the other methods need no null checks.
    this.value = Preconditions.checkNotNull(object);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // The disk key comes from toString. Values with the same string share a disk entry even if
    // equals says they differ.
    messageDigest.update(value.toString().getBytes(Key.CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      // Equality and hash follow the wrapped value.
      return value.equals(other.value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + value + '}';
  }
}
