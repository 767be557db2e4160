package app.context;

/**
 * Interface representing a continuation after a suspension point.
 */
public interface Continuation {

    /**
     * The context of the coroutine that corresponds to the completion of this continuation.
     *
     * @return context.
     */
    CoroutineContext getContext();

    /**
     * Resumes the computation with the given result.
     * @param value result of the computation.
     */
    void resume(final Object value);
}
