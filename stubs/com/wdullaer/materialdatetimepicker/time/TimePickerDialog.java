// Stand-in for wdullaer MaterialDateTimePicker (time picker): a DialogFragment over android's own TimePickerDialog
package com.wdullaer.materialdatetimepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;

/**
 * Wraps the platform time picker, which has no seconds field and knows no limits, so limits, steps
 * and selectable times only adjust the time after it is set.
 */
public class TimePickerDialog extends DialogFragment {
    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second);
    }

    private OnTimeSetListener listener;
    private DialogInterface.OnCancelListener onCancel;
    private DialogInterface.OnDismissListener onDismiss;
    private Timepoint start, min, max;
    private Timepoint[] selectable;
    private boolean is24, dark, dismissOnPause, seconds;
    private int accent = -1, hourStep = 1, minuteStep = 1, secondStep = 1;
    private String title, okText, cancelText;

    public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourMode) {
        TimePickerDialog d = new TimePickerDialog();
        d.listener = listener;
        d.start = new Timepoint(hourOfDay, minute);
        d.is24 = is24HourMode;
        return d;
    }

    @Override
    public Dialog onCreateDialog(Bundle state) {
        android.app.TimePickerDialog d = new android.app.TimePickerDialog(getActivity(), dark ? AlertDialog.THEME_DEVICE_DEFAULT_DARK : 0,
                (v, h, m) -> picked(h, m), start.getHour(), start.getMinute(), is24);
        if (title != null) d.setTitle(title);
        if (okText != null) d.setButton(DialogInterface.BUTTON_POSITIVE, okText, d);
        if (cancelText != null) d.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, d);
        return d;
    }

    /**
     * With seconds enabled, the second comes from the start time. Steps round down, min and max
     * clamp, then the nearest selectable time wins: 10:47 with a 15-minute step gives 10:45.
     */
    private void picked(int h, int m) {
        int s = seconds ? start.getSecond() : 0;
        h = h / hourStep * hourStep;
        m = m / minuteStep * minuteStep;
        s = s / secondStep * secondStep;
        Timepoint t = new Timepoint(h, m, s);
        if (min != null && t.compareTo(min) < 0) t = min;
        if (max != null && t.compareTo(max) > 0) t = max;
        if (selectable != null && selectable.length > 0) {
            Timepoint best = selectable[0];
            for (Timepoint c : selectable) if (Math.abs(c.toSeconds() - t.toSeconds()) < Math.abs(best.toSeconds() - t.toSeconds())) best = c;
            t = best;
        }
        start = t;
        // The view passed on is a new empty layout, not the picker the user touched.
        if (listener != null) listener.onTimeSet(new RadialPickerLayout(getActivity()), t.getHour(), t.getMinute(), t.getSecond());
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog d = (AlertDialog) getDialog();
        if (accent != -1 && d != null)
            for (int b : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE})
                if (d.getButton(b) != null) d.getButton(b).setTextColor(accent);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dismissOnPause) dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancel != null) onCancel.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismiss != null) onDismiss.onDismiss(dialog);
    }

    public void setOnTimeSetListener(OnTimeSetListener l) { listener = l; }
    public void setOnCancelListener(DialogInterface.OnCancelListener l) { onCancel = l; }
    public void setOnDismissListener(DialogInterface.OnDismissListener l) { onDismiss = l; }
    public void setTitle(String t) { title = t; }
    public String getTitle() { return title; }
    public void setThemeDark(boolean v) { dark = v; }
    public boolean isThemeDark() { return dark; }
    public void setAccentColor(String color) { accent = Color.parseColor(color); }
    public void setAccentColor(int color) { accent = color; }
    public int getAccentColor() { return accent; }
    public boolean is24HourMode() { return is24; }
    /**
     * Does nothing, unlike the library.
     */
    public void vibrate(boolean v) { }
    public void dismissOnPause(boolean v) { dismissOnPause = v; }
    public void enableSeconds(boolean v) { seconds = v; }
    public void setMinTime(int h, int m, int s) { min = new Timepoint(h, m, s); }
    public void setMinTime(Timepoint t) { min = t; }
    public void setMaxTime(int h, int m, int s) { max = new Timepoint(h, m, s); }
    public void setMaxTime(Timepoint t) { max = t; }
    public void setSelectableTimes(Timepoint[] times) { selectable = times; }
    public void setTimeInterval(int h) { setTimeInterval(h, 1, 1); }
    public void setTimeInterval(int h, int m) { setTimeInterval(h, m, 1); }
    public void setTimeInterval(int h, int m, int s) { hourStep = Math.max(1, h); minuteStep = Math.max(1, m); secondStep = Math.max(1, s); }
    public void setStartTime(int h, int m) { start = new Timepoint(h, m); }
    public void setStartTime(int h, int m, int s) { start = new Timepoint(h, m, s); }
    public void setOkText(String t) { okText = t; }
    public void setCancelText(String t) { cancelText = t; }
}
