/*
 * Immutable timeline entry with a minute, second, event kind and text, compared by all four
 * fields. Unlike Card it has no Parcel support, and its constructor performs no null checks.
 */
package sport.model;

import kotlin.jvm.internal.Intrinsics;

public final class Event {

    public final int minute;
    public final int second;
    public final EventType info;
    public final String text;

    public Event(int minute, int second, EventType info, String text) {
        this.minute = minute;
        this.second = second;
        this.info = info;
        this.text = text;
    }

    @Override
    public final boolean equals(final Object other) {
        if(this == other) return true;
        if (!(other instanceof Event)) return false;
        final Event event = (Event) other;
        if(minute != event.minute) return false;
        if(second != event.second) return false;
        if(info != event.info) return false;
        if(!Intrinsics.areEqual(text, event.text)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Minute and second are combined first: minute 3 and second 15 give 3*31 + 15 = 108 before
        // info and text are folded in, and a null info contributes 0.
        int result = minute;
        result = 31 * result + second;
        result = 31 * result + (info != null ? info.hashCode() : 0);
        result = 31 * result + text.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Event(" +
                "minute=" + minute +
                ", second=" + second +
                ", info=" + info +
                ", text=" + text +
                ')';
    }
}
