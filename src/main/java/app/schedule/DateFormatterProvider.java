/*
 * Supplies localized java.time formatters as Kotlin zero-argument functions. DATE gives a
 * full-style date formatter and TIME a short-style time formatter, and each invoke builds a new
 * one.
 */
package app.schedule;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

public final class DateFormatterProvider extends Lambda implements Function0 {
    public static final DateFormatterProvider DATE = new DateFormatterProvider(0, 0);
    public static final DateFormatterProvider TIME = new DateFormatterProvider(0, 1);
    /**
     * 0 selects the full date format; any other value selects the short time format.
     */
    public final int styleIndex;

    /**
     * arity goes to Lambda; both shared instances pass 0 to match Function0.
     */
    public DateFormatterProvider(int arity, int styleIndex) {
        super(arity);
        this.styleIndex = styleIndex;
    }

    @Override
    public final Object invoke() {
        DateTimeFormatter ofLocalizedTime;
        int i = this.styleIndex;
        if (i == 0) {
            ofLocalizedTime = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL);
        } else {
            ofLocalizedTime = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT);
        }
        return ofLocalizedTime;
    }
}
