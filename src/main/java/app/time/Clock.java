/*
 * Puts reading the current time in milliseconds behind one method that any implementation
 * supplies.
 */
package app.time;

public interface Clock {
    long currentTimeMillis();
}
