/*
 * Immutable holder for a required non-null name, which toString returns unchanged.
 */
package app.lineup;

import kotlin.jvm.internal.Intrinsics;

public final class Tag {
    public final String name;

    public Tag(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
