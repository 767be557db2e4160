package app.context;

import kotlin.jvm.functions.Function2;

/**
 * Persistent context for the coroutine.
 */
public interface CoroutineContext {

    /**
     * Returns the element with the given key, or `null` if there is none.
     * @param key key of the element.
     * @return element or null.
     */
    <E extends Element> E get(final ContextKey<E> key);

    /**
     * Returns a context containing elements from this context and the specified context.
     *
     * @param context the context to be added.
     * @return new context.
     */
    default CoroutineContext plus(final CoroutineContext context) {
        return context == EmptyCoroutineContext.instance
                ? this : (CoroutineContext) context.fold(this, FoldFunction.plusFolder);
    }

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
    <R> R fold(final R initial, final Function2<R, Element, R> operation);
}
