/*
 * Recognises free-text match commentary with regular expressions and turns matching lines into
 * small value objects. parseTimeOut and parseMissedPenalty each test the whole comment against one
 * pattern. Each returns null when the pattern does not match, so a caller can pass every comment
 * line through both.
 */
package app.data.match;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventParser {

    /**
     * Accepts Time-out or Time out with either case on the first letters, then an optional single
     * digit and an optional for. Group 2 takes the rest up to an optional final dot, so Time-out 2
     * for Team A. yields number 2 and team Team A.
     */
    public static final Pattern timeOutPattern =
            Pattern.compile("^[Tt]ime[ -][Oo]ut (?:(\\d) )?(?:for )?(.*?)\\.?$");
    public static final Pattern penaltyPattern =
            Pattern.compile("^(.*): penalty missed by ([A-Za-z0-9]+) - (.*?)$");
    public static final Pattern halfTimePattern =
            Pattern.compile("^Half [Tt]ime(?: [Ss]core)? ?:? ?(\\d+) *[-:] *(\\d+) *(?:in favou?r (?:of|for) (.*?))?\\.?$");
    public static final Pattern endOfMatchPattern =
            Pattern.compile("^[Ee]nd of (?:the )?(?:match|game)(?:\\.? [Ff]inal score|\\.? [Ss]core)?:? (\\d+) ?[-:] ?(\\d+) *(?:in favou?r (?:of|for) (.*?))?\\.?$");

    @Nullable
    public static MissedPenalty parseMissedPenalty(@NotNull String comment) {
        Matcher matcher = penaltyPattern.matcher(comment);
        if (matcher.matches()) {
            String teamGroup = matcher.group(1);
            String team = "";
            if (teamGroup != null) {
                // The team text is trimmed here, but parseTimeOut keeps its team untrimmed. This
                // matters because callers compare the team with an exact team name.
                team = teamGroup.trim();
            }
            String nummer = matcher.group(2);
            Intrinsics.checkNotNull(nummer);
            String speler = matcher.group(3);
            Intrinsics.checkNotNull(speler);
            MissedPenalty missedPenalty = new MissedPenalty();
            missedPenalty.team = team;
            missedPenalty.number = nummer;
            missedPenalty.player = speler;
            return missedPenalty;
        } else {
            return null;
        }
    }

    @Nullable
    public static TimeOut parseTimeOut(@NotNull String comment) {
        Matcher matcher = timeOutPattern.matcher(comment);
        if (matcher.matches()) {
            String number = matcher.group(1);
            String team = matcher.group(2);
            Intrinsics.checkNotNull(team);
            TimeOut timeOut = new TimeOut();
            timeOut.team = team;
            timeOut.number = number;
            return timeOut;
        } else {
            return null;
        }
    }
}
