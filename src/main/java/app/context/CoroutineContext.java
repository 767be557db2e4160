package app.context;

import v1.p_2;

/**
 * Persistent context for the coroutine.
 */
public interface CoroutineContext {

    /**
     * Returns the element with the given key, or `null` if there is none.
     * @param key key of the element.
     * @return element or null.
     */
    Element get(final ContextKey key);

    /**
     * Returns a context containing elements from this context and the specified context.
     *
     * @param context the context to be added.
     * @return new context.
     */
    CoroutineContext plus(final CoroutineContext context);

    /**
     * Removes an element with the specified [key] from this context.
     * @param key key of the element to remove.
     * @return context without that element.
     */
    CoroutineContext minusKey(final ContextKey key);

    /**
     * Accumulates elements of this context by applying the given [operation].
     *
     * @param initial initial value.
     * @param operation fold operation.
     * @return aggregated value.
     */
    Object fold(final Object initial, final p_2 operation);
}
