package app.callback;

import androidx.annotation.NonNull;

/**
 * Loads a value and hands the result to a {@link Responder}.
 *
 * @param <T> the type of the value
 */
public interface ValueCallback2<T> {

    /**
     * Loads the value and passes the result to the given receiver.
     *
     * @param receiver receives the result
     */
    void load(@NonNull Responder<T> receiver);

    /**
     * Receiver for the loaded result.
     * @param <A> type of the value
     */
    interface Responder<A> {
        /**
         * Called with the result of a load.
         * @param data the result
         */
        void onResult(app.result2.Result2<A> data);
    }
}
