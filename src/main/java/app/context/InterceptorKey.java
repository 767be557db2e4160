package app.context;

/**
 * Key of the interceptor element in a context.
 */
public final class InterceptorKey implements ContextKey {

    /**
     * Default key instance.
     */
    public final static InterceptorKey instance = new InterceptorKey();
}
