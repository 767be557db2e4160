/*
 * Holds a single int kind, fixed by the constructor and never changed afterwards.
 */
package util;

/** The companion object the model enums hold as LOOKUP; it carries no behaviour. */
public final class EnumCompanion {

    public final int kind;

    public EnumCompanion(int kind) {
        this.kind = kind;
    }
}
