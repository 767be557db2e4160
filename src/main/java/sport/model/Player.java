/*
 * Record of one player with identity fields, team, and lists of cards and scores, compared and
 * hashed over every constructor field. The Parcel form writes scalars and enum names first, then
 * the team, then each list as a count followed by its elements, using the writeToParcel methods of
 * TeamEntry, Card and Score.
 */
package sport.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import parcel.ModelCreator;

public final class Player implements Parcelable {

    public final int id;
    public final String name;
    public final String number;
    public final Gender sex;
    public String photo;
    public PlayerPosition position;
    public final int score;
    public final TeamEntry team;
    public final List<Card> cards;
    public final List<Score> scores;
    /**
     * Not set by the constructor and not used by equals, hashCode, toString or writeToParcel, so
     * entries added here are lost when the player is parcelled and do not affect equality.
     */
    public final ArrayList substitutions = new ArrayList<>();

    public Player(
            int id,
            String name,
            String number,
            Gender sex,
            String photo,
            PlayerPosition position,
            int score,
            TeamEntry team,
            List<Card> cards,
            List<Score> scores
    ) {
        // Only sex, position, team, cards and scores are required; name, number and photo may be
        // null, and hashCode maps each null among them to 0.
        Intrinsics.checkNotNullParameter(sex, "sex");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(team, "team");
        Intrinsics.checkNotNullParameter(cards, "cards");
        Intrinsics.checkNotNullParameter(scores, "scores");
        this.id = id;
        this.name = name;
        this.number = number;
        this.sex = sex;
        this.photo = photo;
        this.position = position;
        this.score = score;
        this.team = team;
        // The lists are stored as passed, so later changes made through the caller's reference
        // show up in this player's equality and hash.
        this.cards = cards;
        this.scores = scores;
    }

    @Override
    public final boolean equals(final Object other) {
        if(this == other) return true;
        if (!(other instanceof Player)) return false;
        final Player player = (Player) other;
        if(id != player.id) return false;
        if(!Intrinsics.areEqual(name, player.name)) return false;
        if(!Intrinsics.areEqual(number, player.number)) return false;
        if(sex != player.sex) return false;
        if(!Intrinsics.areEqual(photo, player.photo)) return false;
        if(position != player.position) return false;
        if(score != player.score) return false;
        if(!Intrinsics.areEqual(team, player.team)) return false;
        // List equality is element by element and order sensitive, so the same cards in a
        // different order make two players unequal.
        if(!Intrinsics.areEqual(cards, player.cards)) return false;
        if(!Intrinsics.areEqual(scores, player.scores)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // With id 5 and a null name, the first two steps give 5*31 + 0 = 155 before number is
        // folded in.
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (number != null ? number.hashCode() : 0);
        result = 31 * result + sex.hashCode();
        result = 31 * result + (photo != null ? photo.hashCode() : 0);
        result = 31 * result + position.hashCode();
        result = 31 * result + score;
        result = 31 * result + team.hashCode();
        result = 31 * result + cards.hashCode();
        result = 31 * result + scores.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Player(" +
                "id=" + id +
                ", name=" + name +
                ", number=" + number +
                ", sex=" + sex +
                ", photo=" + photo +
                ", position=" + position +
                ", score=" + score +
                ", team=" + team +
                ", cards=" + cards +
                ", scores=" + scores +
                ')';
    }

    // PARCELABLE

    public static final Creator<Player> CREATOR = new ModelCreator(4);

    @Override
    public final int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(id);
        out.writeString(name);
        out.writeString(number);
        out.writeString(sex.name());
        out.writeString(photo);
        out.writeString(position.name());
        out.writeInt(score);
        // team is written without a presence flag because the constructor rejects null, unlike
        // Fixture, where teams are optional.
        team.writeToParcel(out, flags);
        /* cards */ {
            List<Card> list = cards;
            // Each list is written as its size and then its elements: two cards write 2 followed
            // by two name/minute pairs, which tells the reader how many Card records follow.
            out.writeInt(list.size());
            for(Card v : list) v.writeToParcel(out, flags);
        }
        /* scores */ {
            List<Score> list = scores;
            out.writeInt(list.size());
            for(Score v : list) v.writeToParcel(out, flags);
        }
    }
}
