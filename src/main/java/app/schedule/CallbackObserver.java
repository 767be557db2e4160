/*
 * Adapts a one-argument Kotlin function to an androidx LiveData Observer, so a function object
 * such as ListUpdateLambda can be passed to LiveData.observe, as MatchScheduleFragment does with
 * kind 0. Each delivered value goes straight to the wrapped function through onChanged. Equality
 * and hashing depend only on the wrapped function and ignore kind, so two instances wrapping equal
 * functions are interchangeable in hash-based collections. The kind number picks a switch branch
 * in every method, but each branch of each switch does the same thing.
 */
package app.schedule;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackObserver implements Observer {
    /**
     * Branch selector only; any int is accepted, and values outside 0 to 6 land in the default
     * branch, which behaves like the others.
     */
    public final int kind;
    /**
     * Function that receives every observed value; it is the only input to equals and hashCode.
     */
    public final Function1 callback;

    /**
     * The callback is declared as Object but cast here, so an argument that is not a Function1
     * fails with ClassCastException at construction rather than on the first change.
     */
    public CallbackObserver(int kind, Object callback) {
        this.kind = kind;
        this.callback = (Function1) callback;
    }

    @Override
    public final void onChanged(Object value) {
        // Whatever the function returns (Unit for ListUpdateLambda) is discarded, and anything it
        // throws propagates to whoever called onChanged.
        switch (this.kind) {
            case 0:
                this.callback.invoke(value);
                return;
            case 1:
                this.callback.invoke(value);
                return;
            case 2:
                this.callback.invoke(value);
                return;
            case 3:
                this.callback.invoke(value);
                return;
            case 4:
                this.callback.invoke(value);
                return;
            case 5:
                this.callback.invoke(value);
                return;
            case 6:
                this.callback.invoke(value);
                return;
            default:
                this.callback.invoke(value);
                return;
        }
    }

    /**
     * Returns the same field for every kind; equals uses it to read the other instance's function.
     */
    public final Function1 getCallback() {
        switch (this.kind) {
            case 0:
                return this.callback;
            case 1:
                return this.callback;
            case 2:
                return this.callback;
            case 3:
                return this.callback;
            case 4:
                return this.callback;
            case 5:
                return this.callback;
            case 6:
                return this.callback;
            default:
                return this.callback;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Kind is not consulted in the comparison: for example, a kind 0 and a kind 5 instance
        // wrapping the same function compare equal.
        switch (this.kind) {
            case 0:
                {
                    boolean isObserver = obj instanceof Observer;
                    boolean result = false;
                    // The CallbackObserver test alone decides the outcome, since it implies the
                    // Observer test; null or any other Observer type yields false.
                    if (isObserver && obj instanceof CallbackObserver) {
                        Function1 other = ((CallbackObserver) obj).getCallback();
                        // Intrinsics.areEqual is null-safe and otherwise delegates to the
                        // callback's own equals, so a null callback equals only another null
                        // callback.
                        result = Intrinsics.areEqual(this.callback, other);
                    }
                    return result;
                }
            case 1:
                {
                    boolean isObserver = obj instanceof Observer;
                    boolean result = false;
                    if (isObserver && obj instanceof CallbackObserver) {
                        Function1 other = ((CallbackObserver) obj).getCallback();
                        result = Intrinsics.areEqual(this.callback, other);
                    }
                    return result;
                }
            case 2:
                {
                    boolean isObserver = obj instanceof Observer;
                    boolean result = false;
                    if (isObserver && obj instanceof CallbackObserver) {
                        Function1 other = ((CallbackObserver) obj).getCallback();
                        result = Intrinsics.areEqual(this.callback, other);
                    }
                    return result;
                }
            case 3:
                {
                    boolean isObserver = obj instanceof Observer;
                    boolean result = false;
                    if (isObserver && obj instanceof CallbackObserver) {
                        Function1 other = ((CallbackObserver) obj).getCallback();
                        result = Intrinsics.areEqual(this.callback, other);
                    }
                    return result;
                }
            case 4:
                {
                    boolean isObserver = obj instanceof Observer;
                    boolean result = false;
                    if (isObserver && obj instanceof CallbackObserver) {
                        Function1 other = ((CallbackObserver) obj).getCallback();
                        result = Intrinsics.areEqual(this.callback, other);
                    }
                    return result;
                }
            case 5:
                {
                    boolean isObserver = obj instanceof Observer;
                    boolean result = false;
                    if (isObserver && obj instanceof CallbackObserver) {
                        Function1 other = ((CallbackObserver) obj).getCallback();
                        result = Intrinsics.areEqual(this.callback, other);
                    }
                    return result;
                }
            case 6:
                {
                    boolean isObserver = obj instanceof Observer;
                    boolean result = false;
                    if (isObserver && obj instanceof CallbackObserver) {
                        Function1 other = ((CallbackObserver) obj).getCallback();
                        result = Intrinsics.areEqual(this.callback, other);
                    }
                    return result;
                }
            default:
                {
                    boolean isObserver = obj instanceof Observer;
                    boolean result = false;
                    if (isObserver && obj instanceof CallbackObserver) {
                        Function1 other = ((CallbackObserver) obj).getCallback();
                        result = Intrinsics.areEqual(this.callback, other);
                    }
                    return result;
                }
        }
    }

    @Override
    public final int hashCode() {
        // Hashes only the callback, matching equals, so equal instances of different kinds also
        // share a hash code.
        switch (this.kind) {
            case 0:
                return this.callback.hashCode();
            case 1:
                return this.callback.hashCode();
            case 2:
                return this.callback.hashCode();
            case 3:
                return this.callback.hashCode();
            case 4:
                return this.callback.hashCode();
            case 5:
                return this.callback.hashCode();
            case 6:
                return this.callback.hashCode();
            default:
                return this.callback.hashCode();
        }
    }
}
