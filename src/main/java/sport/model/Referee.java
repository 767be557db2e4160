/*
 * Plain record of a match official with id, name, role, level, country and a mutable photo,
 * compared by every field. It is neither Parcelable nor Serializable, and its constructor does no
 * null checks.
 */
package sport.model;

import kotlin.jvm.internal.Intrinsics;

/** An official/referee who was involved in the match. */
public final class Referee {

    public final int id;
    public final String name;
    public final String role;
    public final String level;
    public final String country;
    public String photo;

    public Referee(int id, String name, String role, String level, String country, String photo) {
        this.id = id;
        this.name = name;
        this.role = role;
        this.level = level;
        this.country = country;
        this.photo = photo;
    }

    @Override
    public final boolean equals(final Object other) {
        if(this == other) return true;
        if (!(other instanceof Referee)) return false;
        final Referee referee = (Referee) other;
        // Strings are compared with a null-tolerant check, so two null countries count as equal.
        if(id != referee.id) return false;
        if(!Intrinsics.areEqual(name, referee.name)) return false;
        if(!Intrinsics.areEqual(role, referee.role)) return false;
        if(!Intrinsics.areEqual(level, referee.level)) return false;
        if(!Intrinsics.areEqual(country, referee.country)) return false;
        if(!Intrinsics.areEqual(photo, referee.photo)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with multiplier 31 in the same order as equals, and a null photo
        // adds 0 at the last step.
        int result = id;
        result = 31 * result + name.hashCode();
        result = 31 * result + role.hashCode();
        result = 31 * result + level.hashCode();
        result = 31 * result + country.hashCode();
        result = 31 * result + (photo != null ? photo.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Referee(" +
                "id=" + id +
                ", name=" + name +
                ", role=" + role +
                ", level=" + level +
                ", country=" + country +
                ", photo=" + photo +
                ')';
    }
}
