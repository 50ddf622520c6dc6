/*
 * Each tap builds a new dialog whose list shows the String.valueOf text of the adapter's items.
 * The positions list maps each shown row back to its adapter index, so picking a filtered row
 * selects the right item. With no adapter, a tap falls back to the AppCompatSpinner behaviour.
 */
package com.toptoche.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the toptoche SearchableSpinner library (no registry serves it): a Spinner whose tap opens
 * a dialog with a search box over the adapter's items (matched on their text, any case); picking one
 * selects it. setTitle and setPositiveButton name the dialog and its close button.
 */
public class SearchableSpinner extends AppCompatSpinner {

    private String title;
    private String positiveButton = "OK";

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPositiveButton(String positiveButton) {
        this.positiveButton = positiveButton;
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        if (adapter == null) return super.performClick();
        final List<Integer> positions = new ArrayList<>();
        final ArrayAdapter<String> shown = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        final EditText search = new EditText(getContext());
        ListView list = new ListView(getContext());
        list.setAdapter(shown);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(list);
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setTitle(title).setView(content)
                .setPositiveButton(positiveButton, null).create();
        Runnable filter = () -> {
            String query = search.getText().toString().toLowerCase();
            shown.clear();
            positions.clear();
            for (int i = 0; i < adapter.getCount(); i++) {
                String text = String.valueOf(adapter.getItem(i));
                if (text.toLowerCase().contains(query)) {
                    shown.add(text);
                    positions.add(i);
                }
            }
        };
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter.run();
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            setSelection(positions.get(position));
            dialog.dismiss();
        });
        filter.run();
        dialog.show();
        return true;
    }
}
