package app.context;

/**
 * Context element that intercepts continuations; found under {@link InterceptorKey#instance}.
 */
public interface ContinuationInterceptor extends Element {
}
