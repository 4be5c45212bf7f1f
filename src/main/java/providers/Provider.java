/*
 * Generic supplier contract with a single get method that returns a T.
 */
package providers;

public interface Provider<T> {
    T get();
}
