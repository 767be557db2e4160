package app.context;

/**
 * Element of the [CoroutineContext]. An element of the coroutine context is a context itself.
 */
public interface Element extends CoroutineContext {

    /**
     * Key for the element,  which is a unique identifier of this element in this context.
     *
     * @return context key.
     */
    ContextKey getKey();
}
