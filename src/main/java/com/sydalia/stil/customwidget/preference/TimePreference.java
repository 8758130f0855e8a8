/*
 * Stores a time of day as an "hour:minute" string preference and edits it in a TimePicker dialog.
 * onSetInitialValue parses the stored or default string into hour and minute, and onBindDialogView
 * loads them into the picker. onDialogClosed reads the picker back and persists the result. picker
 * is set only in onCreateDialogView, so binding and closing need that call first.
 */
package com.sydalia.stil.customwidget.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import com.sydalia.stil.R;

public class TimePreference extends DialogPreference {

    private int hour = 0;
    private int minute = 0;

    private TimePicker picker = null;
    private boolean is24Hour = true;

    /**
     * Parses the text before the first ':', so "07:30" gives 7; a non-numeric piece throws
     * NumberFormatException.
     */
    public static int parseHour(String time) {
        String[] pieces = time.split(":");

        return (Integer.parseInt(pieces[0]));
    }

    /**
     * A string with no ':' has no second piece and throws ArrayIndexOutOfBoundsException.
     */
    public static int parseMinute(String time) {
        String[] pieces = time.split(":");

        return (Integer.parseInt(pieces[1]));
    }

    public TimePreference(Context ctxt, AttributeSet attrs) {
        super(ctxt, attrs);

        setPositiveButtonText(getContext().getString(R.string.time_picker_set));
        setNegativeButtonText(getContext().getString(R.string.time_picker_cancel));

        try {
            // Follows the device 12/24-hour setting and falls back to 24-hour view on any
            // exception.
            is24Hour = DateFormat.is24HourFormat(ctxt);
        } catch (Exception e) {
            is24Hour=true;
        }

    }

    @Override
    protected void onBindDialogView(View v) {
        super.onBindDialogView(v);

        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
    }

    @Override
    protected View onCreateDialogView() {
        picker = new TimePicker(getContext());
        picker.setIs24HourView(is24Hour);

        return (picker);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        if (positiveResult) {
            hour = picker.getCurrentHour();
            minute = picker.getCurrentMinute();

            // Minutes are not zero-padded, so 9:05 is saved as "9:5", which the parse methods
            // still read back.
            String time = String.valueOf(hour) + ":"
                    + String.valueOf(minute);

            // Only the persisted string depends on the listener; hour and minute were already
            // updated above.
            if (callChangeListener(time)) {
                persistString(time);
            }
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return (a.getString(index));
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        String time = null;

        if (restoreValue) {
            if (defaultValue == null) {
                time = getPersistedString("00:00");
            } else {
                time = getPersistedString(defaultValue.toString());
            }
        } else {
            time = defaultValue.toString();
        }

        hour = parseHour(time);
        minute = parseMinute(time);
    }
}
