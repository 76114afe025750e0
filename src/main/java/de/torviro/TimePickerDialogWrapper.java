/*
 * Wraps a time picker dialog from a material date-time picker library for a B4A program and raises
 * the program's events when a time is set, the dialog is cancelled or it is dismissed. Initialize
 * creates the dialog, stores it and then installs the three listeners. The remaining methods
 * forward settings to the stored dialog, so they only work after Initialize. Overloaded library
 * methods, such as the time-interval, min, max and start-time setters, are exposed under numbered
 * names.
 */
package de.torviro;

import android.content.DialogInterface;

import androidx.annotation.IntRange;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

@BA.Author("Example Dev (wrapper)")
@BA.ShortName("TimePickerDialog")
@BA.Version(1.52f)
@BA.ActivityObject
public class TimePickerDialogWrapper extends AbsObjectWrapper<TimePickerDialog>  {
    /**
     * Stored so show can reach the activity's fragment manager.
     */
    private BA ba;
    /**
     * Lowercased event prefix; the listeners use a final local copy of the same value instead.
     */
    private String eventName;

    public void Initialize(final BA ba,
                           String eventName, int hourOfDay,
                           int minute, boolean is24HourMode)
    {
        // Lowercasing with BA.cul fixes the case of every sub name built from the prefix; a prefix
        // of "TP" makes the time event "tp_ontimeset".
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;

        // is24HourMode picks 24-hour or 12-hour display for the starting hour and minute given
        // here.
        TimePickerDialog dialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
                // replaced by the listener set below
            }
        }, hourOfDay, minute, is24HourMode );


        final String lowerEventName = eventName.toLowerCase(BA.cul);
        // Must precede the getObject calls below, which read the dialog back.
        setObject(dialog);

        // Raises the event with hour, minute and second as three arguments; a program without the
        // sub gets only a log line and no event.
        getObject().setOnTimeSetListener(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
                if (ba.subExists(lowerEventName + "_ontimeset"))
                    ba.raiseEventFromDifferentThread(this, null, 0, lowerEventName + "_ontimeset", true, new Object[]{hourOfDay, minute, second});
                else
                    BA.Log("lib: NOTFOUND '" + lowerEventName + "_ontimeset");
            }
        });
        getObject().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (ba.subExists(lowerEventName + "_oncancel"))
                    ba.raiseEventFromDifferentThread(this, null, 0, lowerEventName + "_oncancel", true, new Object[]{});
                else
                    BA.Log("lib: NOTFOUND '" + lowerEventName + "_oncancel");
            }
        });
        getObject().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (ba.subExists(lowerEventName + "_ondismiss"))
                    ba.raiseEventFromDifferentThread(this, null, 0, lowerEventName + "_ondismiss", true, new Object[]{});
                else
                    BA.Log("lib: NOTFOUND '" + lowerEventName + "_ondismiss");
            }
        });
    }

    public void show(String tag){
        // Needs the ba stored by Initialize; the tag names the fragment that is added.
        getObject().show(ba.activity.getFragmentManager(), tag);
    }
    public void setTitle(String title){
        getObject().setTitle(title);
    }
    public String getTitle(){
        return getObject().getTitle();
    }
    public void setThemeDark(boolean themeDark){
        getObject().setThemeDark(themeDark);
    }


    /**
     * String form of the accent colour, forwarded to the library's string overload; setAccentColor
     * takes an int colour instead.
     */
    public void setAccentColor2(String color){
        getObject().setAccentColor(color);
    }
    public void setAccentColor(int colorInt){
        getObject().setAccentColor(colorInt);
    }
    public int getAccentColor(){   return getObject().getAccentColor(); }

    public boolean isThemeDark(){
        return getObject().isThemeDark();
    }
    public boolean is24HourMode(){
        return getObject().is24HourMode();
    }
    public void vibrate(boolean vibrate){
        getObject().vibrate(vibrate);
    }
    public void dismissOnPause(boolean dismissOnPause){
        getObject().dismissOnPause(dismissOnPause);
    }
    public void enableSeconds(boolean enableSeconds){
        getObject().enableSeconds(enableSeconds);
    }
    /**
     * Takes the earliest allowed time as separate hour, minute and second; setMinTime2 takes the
     * same bound as a Timepoint.
     */
    public void setMinTime(int hour, int minute, int second){
        getObject().setMinTime(hour, minute, second);
    }
    public void setMinTime2(Timepoint minTime){
        getObject().setMinTime(minTime);
    }
    /**
     * Upper-bound counterpart of setMinTime; setMaxTime2 accepts a Timepoint.
     */
    public void setMaxTime(int hour, int minute, int second){
        getObject().setMaxTime(hour, minute, second);
    }
    public void setMaxTime2(Timepoint maxTime){
        getObject().setMaxTime(maxTime);
    }
    public void setSelectableTimes(Timepoint[] selectableTimes){
        getObject().setSelectableTimes(selectableTimes);
    }
    /**
     * The IntRange annotations mark the accepted steps, hours 1 to 24 and minutes and seconds 1 to
     * 60. They are lint hints and are not checked at run time, so a value outside them reaches the
     * library unchanged.
     */
    public void setTimeInterval3(@IntRange(from = 1, to = 24) int hourInterval,
                                 @IntRange(from = 1, to = 60) int minuteInterval,
                                 @IntRange(from = 1, to = 60) int secondInterval){
        getObject().setTimeInterval(hourInterval, minuteInterval, secondInterval);
    }
    /**
     * Two-argument form that sets only the hour and minute steps.
     */
    public void setTimeInterval2(@IntRange(from = 1, to = 24) int hourInterval,
                                 @IntRange(from = 1, to = 60) int minuteInterval){
        getObject().setTimeInterval(hourInterval, minuteInterval);
    }
    /**
     * Sets only the hour step.
     */
    public void setTimeInterval(@IntRange(from = 1, to = 24) int hourInterval){
        getObject().setTimeInterval(hourInterval);
    }
    /**
     * Same as setStartTime but also sets the seconds.
     */
    public void setStartTime2(int hourOfDay, int minute, int second){
        getObject().setStartTime(hourOfDay, minute, second);
    }
    /**
     * Sets the hour and minute the dialog opens on, overriding the values given to Initialize.
     */
    public void setStartTime(int hourOfDay, int minute){
        getObject().setStartTime(hourOfDay, minute);
    }

    public void setOkText(String text){
        getObject().setOkText(text);
    }

    public void setCancelText(String cancelText){
        getObject().setCancelText(cancelText);
    }

}
