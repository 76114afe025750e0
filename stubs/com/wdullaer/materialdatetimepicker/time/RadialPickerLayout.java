// Stand-in for wdullaer MaterialDateTimePicker (RadialPickerLayout): the picker view type handed to onTimeSet
package com.wdullaer.materialdatetimepicker.time;

import android.content.Context;
import android.widget.FrameLayout;

public class RadialPickerLayout extends FrameLayout {
    public RadialPickerLayout(Context context) { super(context); }
}
