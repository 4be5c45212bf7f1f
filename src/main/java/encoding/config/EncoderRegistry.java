/*
 * Declares a registry that maps a class to a Firebase ObjectEncoder, where the self-typed T lets
 * registerEncoder return the concrete registry for chained calls.
 */
package encoding.config;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.ObjectEncoder;

public interface EncoderRegistry<T extends EncoderRegistry<T>> {
  @NonNull
  <U> T registerEncoder(@NonNull Class<U> clazz, @NonNull ObjectEncoder<? super U> encoder);
}
