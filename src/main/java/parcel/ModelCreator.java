/*
 * Rebuilds the app's model objects from a Parcel, with one Parcelable.Creator instance per class
 * chosen by kind. Every read consumes the parcel in sequence, so the reads must follow the order
 * the matching writeToParcel wrote. Nested models and lists are read inline through the other
 * creators, so one mismatch shifts every later field. A nullable value is preceded by an int flag,
 * with 0 meaning null.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import sport.model.Card;
import sport.model.CardColor;
import sport.model.Fixture;
import sport.model.Gender;
import sport.model.GoalType;
import sport.model.MatchStatus;
import sport.model.Player;
import sport.model.PlayerPosition;
import sport.model.Pool;
import sport.model.Score;
import sport.model.TeamEntry;
import sport.model.TeamRanking;
import sport.model.Tournament;

/**
 * The Parcelable.Creator of the model classes, one kind per class; each kind reads the fields in
 * the order the class's writeToParcel writes them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ModelCreator implements Parcelable.Creator {

    /** 1 Card, 2 Tournament, 3 Fixture, 4 Player, 5 Pool, 6 Score, 7 TeamEntry, 8 TeamRanking. */
    public final int kind;

    public ModelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 1:
                // Java evaluates arguments left to right, so the parcel is read in parameter
                // order; an unknown colour name makes valueOf throw IllegalArgumentException.
                return new Card(CardColor.valueOf(in.readString()), in.readInt());
            case 2:
                return new Tournament(in.readInt(), in.readString(), in.readString(), in.readString(),
                        (LocalDate) in.readSerializable(), (LocalDate) in.readSerializable(),
                        in.readString(), readList(in, Pool.CREATOR), readList(in, TeamRanking.CREATOR));
            case 3:
                // Each team and the status are preceded by a flag; with flag 0 nothing more is
                // read for that field, so after a null home team the next int is the away team's
                // flag.
                return new Fixture(in.readInt(), in.readString(), (LocalDateTime) in.readSerializable(),
                        in.readInt() == 0 ? null : TeamEntry.CREATOR.createFromParcel(in),
                        in.readInt() == 0 ? null : TeamEntry.CREATOR.createFromParcel(in),
                        in.readInt(), in.readInt() == 0 ? null : MatchStatus.valueOf(in.readString()));
            case 4:
                // The team here has no flag, so a Player is always read with a team; its cards and
                // scores follow as counted lists.
                return new Player(in.readInt(), in.readString(), in.readString(),
                        Gender.valueOf(in.readString()), in.readString(),
                        PlayerPosition.valueOf(in.readString()), in.readInt(),
                        TeamEntry.CREATOR.createFromParcel(in), readList(in, Card.CREATOR),
                        readList(in, Score.CREATOR));
            case 5:
                return new Pool(in.readInt(), in.readString(), readList(in, TeamRanking.CREATOR));
            case 6:
                return new Score(in.readInt(), in.readInt() == 0 ? null : GoalType.valueOf(in.readString()));
            case 7: {
                // abbreviation is read after the four constructor values, so it must have been
                // written last.
                TeamEntry team = new TeamEntry(in.readInt(), in.readInt(), in.readString(), in.readString());
                team.abbreviation = in.readString();
                return team;
            }
            default:
                // Every kind outside 1 to 7 reads a TeamRanking, whose two nullable ints each go
                // through readNullable.
                return new TeamRanking(in.readInt(), in.readString(), in.readString(),
                        readNullable(in), readNullable(in), in.readInt(), in.readInt(), in.readInt());
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Keeps the array's element type in line with what createFromParcel returns for the same
        // kind.
        switch (kind) {
            case 1: return new Card[size];
            case 2: return new Tournament[size];
            case 3: return new Fixture[size];
            case 4: return new Player[size];
            case 5: return new Pool[size];
            case 6: return new Score[size];
            case 7: return new TeamEntry[size];
            default: return new TeamRanking[size];
        }
    }

    /** Reads a size, then that many elements written inline. */
    private static <T> ArrayList<T> readList(Parcel in, Parcelable.Creator<T> creator) {
        // A negative size makes the ArrayList constructor throw IllegalArgumentException; the
        // elements carry no null flag of their own.
        int size = in.readInt();
        ArrayList<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) list.add(creator.createFromParcel(in));
        return list;
    }

    private static Integer readNullable(Parcel in) {
        // Flag 1 followed by 7 gives 7; flag 0 gives null and reads no second int.
        return in.readInt() == 0 ? null : in.readInt();
    }
}
