/*
 * Implements Clock by reading System.currentTimeMillis; getInstance creates the single instance on
 * its first call and returns that instance afterwards.
 */
package app.time;

public class SystemClock2 implements Clock {

    private static SystemClock2 instance;

    public static SystemClock2 getInstance() {
        if (instance == null) {
            instance = new SystemClock2();
        }
        return instance;
    }

    private SystemClock2() {}

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
