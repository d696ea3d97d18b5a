/*
 * Dialog listing TuningPresets.getPresets(), each row showing a name and its note labels; tapping
 * a row applies that preset to TunerEngine and closes the dialog.
 */
package com.garvorio.peace.tunersdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.tuner.preset.TuningPresets;
import app.tuner.sdk.core.engine.TunerEngine;
import app.tuner.sdk.core.model.Tuning;

/**
 * Lists the presets of this app's instrument family; the chosen one becomes the tuner's tuning.
 */
public class SelectInstrumentDialog extends Dialog {

    public SelectInstrumentDialog(final Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The same list backs the labels and the click handler, so a row's position indexes the
        // chosen preset.
        final List<Tuning> presets = TuningPresets.getPresets();
        List<String> names = new ArrayList<>();
        for (Tuning tuning : presets) {
            // Four spaces separate the name from the note labels in each row.
            names.add(tuning.getName() + "    " + tuning.getNoteLabels());
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TunerEngine.getInstance(context).applyTuning(presets.get(position));
                dismiss();
            }
        });
        // The list view alone is the content, so unlike the dialogs built with titledLayout this
        // one has no title row.
        setContentView(listView);
    }
}
