package app.context;

/**
 * Key of an element of the [CoroutineContext]; E is the type of the element it finds.
 */
public interface ContextKey<E extends Element> {
}
