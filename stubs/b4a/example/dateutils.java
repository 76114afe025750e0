// Stand-in for the B4A DateUtils library (static code module): date arithmetic on ticks with java.time in the device zone.
package b4a.example;

import anywheresoftware.b4a.BA;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

public class dateutils {
    public static class _period {
        public boolean IsInitialized;
        public int Years, Months, Days, Hours, Minutes, Seconds;
        public void Initialize() { IsInitialized = true; }
    }

    public static String _process_globals() { return ""; }

    private static ZonedDateTime at(long ticks) { return Instant.ofEpochMilli(ticks).atZone(ZoneId.systemDefault()); }

    public static long _addperiod(BA ba, long ticks, _period p) {
        return at(ticks).plusYears(p.Years).plusMonths(p.Months).plusDays(p.Days)
                .plusHours(p.Hours).plusMinutes(p.Minutes).plusSeconds(p.Seconds).toInstant().toEpochMilli();
    }

    public static long _setdate(BA ba, int year, int month, int day) {
        return LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Whole calendar days from start to end, the rest as hours, minutes and seconds (negative when end is earlier). */
    public static _period _periodbetweenindays(BA ba, long start, long end) {
        ZonedDateTime s = at(start), e = at(end);
        _period p = new _period();
        p.Initialize();
        p.Days = (int) ChronoUnit.DAYS.between(s, e);
        long rest = ChronoUnit.SECONDS.between(s.plusDays(p.Days), e);
        p.Hours = (int) (rest / 3600);
        p.Minutes = (int) (rest % 3600 / 60);
        p.Seconds = (int) (rest % 60);
        return p;
    }

    public static long _unixtimetoticks(BA ba, long unixTime) { return unixTime * 1000L; }
}
