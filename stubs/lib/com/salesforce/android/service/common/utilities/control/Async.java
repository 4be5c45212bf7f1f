// Stand-in for the Salesforce chat SDK (not served here): an operation's outcome, given to handlers
// added before or after it completes.
package com.salesforce.android.service.common.utilities.control;

import java.util.ArrayList;
import java.util.List;

public class Async<T> {
    public interface ResultHandler<T> {
        void handleResult(Async<?> operation, T result);
    }

    public interface ErrorHandler {
        void handleError(Async<?> operation, Throwable throwable);
    }

    private boolean done;
    private T result;
    private Throwable error;
    private final List<ResultHandler<T>> resultHandlers = new ArrayList<>();
    private final List<ErrorHandler> errorHandlers = new ArrayList<>();

    public static <T> Async<T> result(T value) {
        Async<T> a = new Async<>();
        a.setResult(value);
        return a;
    }

    public static <T> Async<T> error(Throwable t) {
        Async<T> a = new Async<>();
        a.setError(t);
        return a;
    }

    public synchronized void setResult(T value) {
        if (done) return;
        done = true;
        result = value;
        for (ResultHandler<T> h : resultHandlers) h.handleResult(this, value);
    }

    public synchronized void setError(Throwable t) {
        if (done) return;
        done = true;
        error = t;
        for (ErrorHandler h : errorHandlers) h.handleError(this, t);
    }

    public synchronized Async<T> onResult(ResultHandler<T> handler) {
        if (done && error == null) handler.handleResult(this, result);
        else if (!done) resultHandlers.add(handler);
        return this;
    }

    public synchronized Async<T> onError(ErrorHandler handler) {
        if (done && error != null) handler.handleError(this, error);
        else if (!done) errorHandlers.add(handler);
        return this;
    }
}
