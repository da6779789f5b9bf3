/* Stand-in for Huawei's HMS game service. */
package com.huawei.hmf.tasks;

import java.util.Objects;

/** A task that is complete when made: it holds a result or the exception it failed with. */
public final class Task<T> {
    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> fromResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> fromException(Exception exception) {
        return new Task<>(null, exception);
    }

    /**
     * Calls back at once on the caller's thread; HMS tasks finish later, asynchronously.
     */
    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (Objects.isNull(exception)) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (Objects.nonNull(exception)) {
            listener.onFailure(exception);
        }
        return this;
    }
}
