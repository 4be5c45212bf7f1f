/*
 * Defines resolve, which turns a Producer of T into a T; when produce runs is up to each
 * implementation.
 */
package util.callbacks;

public interface LazyResolver {
  <T> T resolve(Producer<T> supplier);

  interface Producer<T> {
    T produce();
  }
}
