/*
 * Represents a context with no elements as one shared instance: lookups find nothing, folds return
 * the initial value, adding a context yields that context, and removing a key yields itself.
 * CoroutineContext.plus and FoldFunction compare results against instance with ==, so this object
 * marks emptiness.
 */
package app.context;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

/**
 * The empty coroutine context, which contains no elements.
 */
public final class EmptyCoroutineContext implements CoroutineContext, Serializable {

    /**
     * Singleton instance.
     */
    public final static EmptyCoroutineContext instance = new EmptyCoroutineContext();

    @Override
    public final Element get(final ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final Object fold(final Object initial, final Function2 operation) {
        // With no elements, operation is never invoked.
        return initial;
    }

    @Override
    public final CoroutineContext plus(final CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Adding to the empty context builds no combined context; the argument is returned as it
        // is.
        return context;
    }

    @Override
    public final CoroutineContext minusKey(final ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public  final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
