package app.context;

import kotlin.jvm.functions.Function2;


/**
 * An element of the [CoroutineContext].
 */
public abstract class ContextElement implements Element {

    /**
     * Key for the element.
     */
    public final ContextKey key;

    /**
     * Instantiates a new ContextElement with the specified key.
     * 
     * @param key key of the element.
     */
    public ContextElement(final ContextKey key) {
        this.key = key;
    }

    /**
     * Applies the [operation] to the initial value and this element.
     * @param initial initial value.
     * @param operation fold operation.
     * @return accumulated value.
     */
    @Override
    public final Object fold(final Object initial, final Function2 operation) {
        // A single element folds exactly once. The operation gets the initial value first and this
        // element second, the same order that FoldFunction expects.
        return operation.invoke(initial, this);
    }

    /**
     * Returns the element with the given key, or null if there is none.
     * @param key element key.
     * @return element or null.
     */
    @Override
    public Element get(final ContextKey key) {
        return this.key.equals(key) ? this : null;
    }

    /**
     * Returns a context containing elements from this context and the specified context.
     * @param context the context to be added.
     * @return new context.
     */
    @Override
    public final CoroutineContext plus(final CoroutineContext context) {
        return Element.super.plus(context);
    }

    /**
     * Removes an element with the specified [key] from this context.
     * @param key key of the element to remove.
     * @return context without that element.
     */
    @Override
    public CoroutineContext minusKey(final ContextKey key) {
        return this.key.equals(key) ? EmptyCoroutineContext.instance : this;
    }

    /**
     * Key for the element, which is a unique identifier of this element in the context.
     * @return context key.
     */
    @Override
    public final ContextKey getKey() {
        // Always the key passed to the constructor, since the field is final and is never
        // reassigned.
        return key;
    }
}
