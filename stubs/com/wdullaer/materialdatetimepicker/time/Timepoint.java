// Stand-in for wdullaer MaterialDateTimePicker (Timepoint): an hour, minute and second of the day
package com.wdullaer.materialdatetimepicker.time;

public class Timepoint implements Comparable<Timepoint> {
    private final int hour, minute, second;

    public Timepoint(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public Timepoint(int hour, int minute) { this(hour, minute, 0); }

    public int getHour() { return hour; }
    public int getMinute() { return minute; }
    public int getSecond() { return second; }
    int toSeconds() { return hour * 3600 + minute * 60 + second; }

    @Override
    public int compareTo(Timepoint o) { return Integer.compare(toSeconds(), o.toSeconds()); }
}
