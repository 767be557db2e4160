/*
 * Bundles a JSON string, a cached flag and an optional Integer key into one immutable value.
 * equals and hashCode use the same three fields, so two instances with equal json, cached and key
 * count as the same map key or set member.
 */
package app.data.match;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CachedData {
    @NotNull
    public final String json;
    public final boolean cached;
    @Nullable
    public final Object key;

    public CachedData(@NotNull String json, boolean cached, @Nullable Integer key) {
        this.json = json;
        this.cached = cached;
        this.key = key;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (!(other instanceof CachedData)) {
                return false;
            } else {
                CachedData data = (CachedData) other;
                if (!Intrinsics.areEqual(this.json, data.json)) {
                    return false;
                } else if (this.cached != data.cached) {
                    return false;
                } else if (!Intrinsics.areEqual(this.key, data.key)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Mirrors a data-class hash: 1231 and 1237 are the values Boolean.hashCode gives for true
        // and false, and a null key adds 0.
        int result = (this.json.hashCode() * 31 + (this.cached ? 1231 : 1237)) * 31;
        Object key = this.key;
        return result + (key == null ? 0 : key.hashCode());
    }

    @Override
    public String toString() {
        return "Data(json=" + this.json + ", cached=" + this.cached + ", key=" + this.key + ")";
    }
}
