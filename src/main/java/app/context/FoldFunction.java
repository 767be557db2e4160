package app.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Fold operations used to print and to combine contexts.
 */
public final class FoldFunction extends Lambda implements Function2 {
    /**
     * String fold function.
     */
    public final static FoldFunction stringFolder = new FoldFunction(2, 0);

    /**
     * Plus fold function.
     */
    public final static FoldFunction plusFolder = new FoldFunction(2, 1);

    /**
     * Selects the operation: 0 joins to a string, any other value adds to a context.
     */
    public final int kind;

    /**
     * Instantiates a new function with the specified arity.
     * @param arity number of arguments.
     * @param kind operation to perform.
     */
    public FoldFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        // Kind 0 expects a String accumulator and any other kind expects a CoroutineContext.
        // Passing the wrong type throws ClassCastException.
        switch (kind) {
            case 0: {
                final String acc = (String) first;
                final Element element = (Element) second;
                // An empty accumulator means this is the first element, so no separator goes in
                // front. For example, "" and A give "A", then "A" and B give "A, B".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            default: {
                final CoroutineContext acc = (CoroutineContext) first;
                final Element element = (Element) second;
                // Removing the element's key first means the new element replaces an existing one
                // with the same key instead of sitting beside it.
                CoroutineContext plus = acc.minusKey(element.getKey());

                if (plus == EmptyCoroutineContext.instance) {
                    return element;
                } else {
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) plus.get(InterceptorKey.instance);

                    if (interceptor == null) {
                        return new CombinedContext(element, plus);
                    }

                    // An interceptor already present is taken out and wrapped outside the new
                    // element, so adding elements never places them around it.
                    CoroutineContext left = plus.minusKey(InterceptorKey.instance);

                    if (left == EmptyCoroutineContext.instance) {
                        return new CombinedContext(interceptor, element);
                    } else {
                        return new CombinedContext(interceptor, new CombinedContext(element, left));
                    }
                }
            }
        }
    }
}
