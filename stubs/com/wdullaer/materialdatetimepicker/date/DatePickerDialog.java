// Stand-in for wdullaer MaterialDateTimePicker (date picker): a DialogFragment over android's own DatePickerDialog
package com.wdullaer.materialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.DatePicker;
import java.util.Calendar;

/**
 * Wraps the platform date picker, so highlighted days are stored but never shown.
 */
public class DatePickerDialog extends DialogFragment {
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private DialogInterface.OnCancelListener onCancel;
    private DialogInterface.OnDismissListener onDismiss;
    private int year, month, day, accent = -1, firstDay = Calendar.MONDAY, minYear = 1900, maxYear = 2100;
    private boolean dark, dismissOnPause;
    private Calendar minDate, maxDate;
    private Calendar[] highlighted, selectable;
    private String title, okText, cancelText;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog d = new DatePickerDialog();
        d.listener = listener;
        d.year = year;
        d.month = monthOfYear;
        d.day = dayOfMonth;
        return d;
    }

    @Override
    public Dialog onCreateDialog(Bundle state) {
        android.app.DatePickerDialog d = new android.app.DatePickerDialog(getActivity(), dark ? AlertDialog.THEME_DEVICE_DEFAULT_DARK : 0,
                (DatePicker v, int y, int m, int dd) -> picked(y, m, dd), year, month, day);
        DatePicker p = d.getDatePicker();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(minYear, 0, 1);
        p.setMinDate(Math.max(c.getTimeInMillis(), minDate == null ? Long.MIN_VALUE : minDate.getTimeInMillis()));
        c.set(maxYear, 11, 31);
        p.setMaxDate(Math.min(c.getTimeInMillis(), maxDate == null ? Long.MAX_VALUE : maxDate.getTimeInMillis()));
        p.setFirstDayOfWeek(firstDay);
        if (title != null) d.setTitle(title);
        if (okText != null) d.setButton(DialogInterface.BUTTON_POSITIVE, okText, d);
        if (cancelText != null) d.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, d);
        return d;
    }

    /**
     * The library lets only selectable days be tapped, but here any date can be picked and becomes
     * the nearest selectable one, the first on a tie: with 3 and 10 March selectable, 8 March
     * gives 10 March.
     */
    private void picked(int y, int m, int dd) {
        if (selectable != null && selectable.length > 0) {
            Calendar want = Calendar.getInstance(), best = null;
            want.clear();
            want.set(y, m, dd);
            for (Calendar s : selectable)
                if (best == null || Math.abs(s.getTimeInMillis() - want.getTimeInMillis()) < Math.abs(best.getTimeInMillis() - want.getTimeInMillis())) best = s;
            y = best.get(Calendar.YEAR);
            m = best.get(Calendar.MONTH);
            dd = best.get(Calendar.DAY_OF_MONTH);
        }
        year = y;
        month = m;
        day = dd;
        if (listener != null) listener.onDateSet(this, y, m, dd);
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

    public void setOnCancelListener(DialogInterface.OnCancelListener l) { onCancel = l; }
    public void setOnDismissListener(DialogInterface.OnDismissListener l) { onDismiss = l; }
    /**
     * Does nothing, unlike the library, which vibrates on taps.
     */
    public void vibrate(boolean vibrate) { }
    public void dismissOnPause(boolean v) { dismissOnPause = v; }
    /**
     * Ignored here, while in the library it closes the dialog once a day is tapped.
     */
    public void autoDismiss(boolean v) { }
    public void setThemeDark(boolean v) { dark = v; }
    public boolean isThemeDark() { return dark; }
    public void setAccentColor(String color) { accent = Color.parseColor(color); }
    public void setAccentColor(int color) { accent = color; }
    public int getAccentColor() { return accent; }
    /**
     * Ignored here, so the platform picker opens on its own view.
     */
    public void showYearPickerFirst(boolean v) { }
    public void setFirstDayOfWeek(int day) { firstDay = day; }
    public void setYearRange(int start, int end) { minYear = start; maxYear = end; }
    public void setMinDate(Calendar c) { minDate = c; }
    public Calendar getMinDate() { return minDate; }
    public void setMaxDate(Calendar c) { maxDate = c; }
    public Calendar getMaxDate() { return maxDate; }
    public void setHighlightedDays(Calendar[] days) { highlighted = days; }
    public Calendar[] getHighlightedDays() { return highlighted; }
    public void setSelectableDays(Calendar[] days) { selectable = days; }
    public Calendar[] getSelectableDays() { return selectable; }
    public void setTitle(String t) { title = t; }
    public void setOkText(String t) { okText = t; }
    public void setCancelText(String t) { cancelText = t; }
}
