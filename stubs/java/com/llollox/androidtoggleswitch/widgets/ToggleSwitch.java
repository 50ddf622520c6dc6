/*
 * Builds one equal-width TextView segment per entry and marks the checked one by selection and
 * colour. checkedPosition starts at -1, so no segment is checked until a position is set, and
 * setEntries reapplies the current position to the new segments.
 */
package com.llollox.androidtoggleswitch.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the llollox ToggleSwitch library (no registry serves it): a row of segments, one checked
 * at a time. Entries come from setEntries or from android:entries in the layout; a tap checks a segment
 * and tells the OnChangeListener; setCheckedPosition checks one without telling it.
 */
public class ToggleSwitch extends LinearLayout {

    public interface OnChangeListener {
        void onToggleSwitchChanged(int position);
    }

    private final List<TextView> buttons = new ArrayList<>();
    private int checkedPosition = -1;
    private OnChangeListener onChangeListener;

    public ToggleSwitch(Context context) {
        this(context, null);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        if (entries != null) {
            List<String> list = new ArrayList<>();
            for (CharSequence entry : entries) list.add(entry.toString());
            setEntries(list);
        }
    }

    public void setEntries(List<String> entries) {
        removeAllViews();
        buttons.clear();
        for (int i = 0; i < entries.size(); i++) {
            final int position = i;
            TextView button = new TextView(getContext());
            button.setText(entries.get(i));
            button.setGravity(Gravity.CENTER);
            button.setPadding(24, 12, 24, 12);
            button.setOnClickListener(v -> {
                setCheckedPosition(position);
                if (onChangeListener != null) onChangeListener.onToggleSwitchChanged(position);
            });
            buttons.add(button);
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setCheckedPosition(checkedPosition);
    }

    public Integer getCheckedPosition() {
        return checkedPosition;
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
        for (int i = 0; i < buttons.size(); i++) {
            boolean checked = i == position;
            buttons.get(i).setSelected(checked);
            buttons.get(i).setBackgroundColor(checked ? Color.rgb(0x1e, 0x88, 0xe5) : Color.rgb(0xee, 0xee, 0xee));
            buttons.get(i).setTextColor(checked ? Color.WHITE : Color.DKGRAY);
        }
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }
}
