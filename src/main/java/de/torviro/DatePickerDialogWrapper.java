/*
 * Wraps a date picker dialog from a material date-time picker library so a B4A program can
 * configure and show it, and turns the dialog's callbacks into events for the program. Initialize
 * builds the dialog, stores it as the wrapped object and attaches the date-set, cancel and dismiss
 * listeners. Every other method forwards to that stored object, so Initialize has to run first.
 * Each callback checks for a sub named after the lowercased event prefix plus a suffix, raises it
 * if found and logs a not-found line otherwise.
 */
package de.torviro;

import android.content.DialogInterface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

@BA.ShortName("DatePickerDialog")
@BA.ActivityObject
public class DatePickerDialogWrapper extends AbsObjectWrapper<DatePickerDialog>  {
    /**
     * Kept from Initialize so show can reach the current activity's fragment manager.
     */
    private BA ba;
    /**
     * Lowercased event prefix, read by the date-set listener when it builds the sub name.
     */
    private String eventName;

    public void Initialize(final BA ba,
                           String eventName, int year, int month, int day )
    {
        // Lowercasing with BA.cul gives every sub name built from the prefix one fixed case; a
        // prefix of "DP" makes the date event "dp_ondateset".
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        // The listener passes the picked year, month and day to the event as three arguments, in
        // that order.
        DatePickerDialog dialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                if (ba.subExists(DatePickerDialogWrapper.this.eventName + "_ondateset"))
                    ba.raiseEventFromDifferentThread(this, null, 0, DatePickerDialogWrapper.this.eventName + "_ondateset", true, new Object[]{year, monthOfYear, dayOfMonth});
                else
                    BA.Log("lib: NOTFOUND '" + DatePickerDialogWrapper.this.eventName + "_ondateset");
            }
        }, year, month, day);
        // Final local copy of the same lowercased prefix, captured by the cancel and dismiss
        // listeners below.
        final String lowerEventName = eventName.toLowerCase(BA.cul);
        // Must come before the getObject calls below, which read back the object stored here.
        setObject(dialog);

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

    public void vibrate(boolean vibrate){
        getObject().vibrate(vibrate);
    }
    public void dismissOnPause(boolean dismissonpause){
        getObject().dismissOnPause(dismissonpause);
    }
    public void autoDismiss(boolean autoDismiss){
        getObject().autoDismiss(autoDismiss);
    }
    public void setThemeDark(boolean themeDark){
        getObject().setThemeDark(themeDark);
    }
    public boolean isThemeDark(){
        return getObject().isThemeDark();
    }

    /**
     * Takes the colour as a string and hands it to the library's string overload, while the
     * numbered name keeps it apart from the int version.
     */
    public void setAccentColor2(String color){
        getObject().setAccentColor(color);
    }
    public void setAccentColor(int color){
        getObject().setAccentColor(color);
    }
    public int getAccentColor(){
        return getObject().getAccentColor();
    }

    public void showYearPickerFirst(boolean showYearPickerFirst){
        getObject().showYearPickerFirst(showYearPickerFirst);
    }
    public void setFirstDayOfWeek(int day){
        getObject().setFirstDayOfWeek(day);
    }
    public void setYearRange(int startYear, int endYear){
        getObject().setYearRange(startYear,endYear);
    }

    public void setMinDate(Calendar minDate){
        getObject().setMinDate(minDate);
    }
    public Calendar getMinDate(){
       return getObject().getMinDate();
    }

    public void setMaxDate(Calendar maxDate){
        getObject().setMaxDate(maxDate);
    }
    public Calendar getMaxDate(){
        return getObject().getMaxDate();
    }

    public void setHighlightedDays(Calendar[] highlightedDays){
        getObject().setHighlightedDays(highlightedDays);
    }
    public Calendar[] getHighlightedDays(){
        return getObject().getHighlightedDays();
    }

    public void setSelectableDays(Calendar[] selectableDays){
        getObject().setSelectableDays(selectableDays);
    }

    public Calendar[] getSelectableDays(){
        return getObject().getSelectableDays();
    }

    public void setTitle(String title){
        getObject().setTitle(title);
    }
    public void setOkText(String text){
        getObject().setOkText(text);
    }

    public void setCancelText(String text){
        getObject().setCancelText(text);
    }

    /**
     * Uses the fragment manager of the activity held in ba, so Initialize must already have stored
     * ba; the tag names the fragment that is added.
     */
    public void show(String tag){
        getObject().show(ba.activity.getFragmentManager(),tag);
    }
}
