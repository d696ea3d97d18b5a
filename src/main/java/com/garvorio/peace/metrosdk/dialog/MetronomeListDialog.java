/*
 * Single-choice list dialog: setItems takes ListItem objects, shows their labels and checks each
 * one whose selected flag is set. A tap hands the position, the item and the mark given at
 * construction to the listener, if one is set, and then closes the dialog. The mark comes back
 * unchanged with every choice, so a shared listener can tell which dialog reported it.
 */
package com.garvorio.peace.metrosdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garvorio.base.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list of choices with the current one checked; a tap reports the choice and closes.
 */
public class MetronomeListDialog extends Dialog {

    /**
     * Subclasses supply a key and a label; selected only sets the first check mark, in setItems.
     */
    public abstract static class ListItem {
        public boolean selected;

        public abstract String getKey();

        public abstract String getLabel();
    }

    public static class SimpleItem extends ListItem {
        private final String key;
        private final String label;

        public SimpleItem(String key, String label) {
            this.key = key;
            this.label = label;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public String getLabel() {
            return label;
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position, ListItem value, Object mark);
    }

    public final ListView listView;
    private final Object mark;
    private OnItemSelectListener listener;
    /**
     * setItems replaces this by reference; the click handler reads from it by position, in the
     * adapter's row order.
     */
    private List<ListItem> items = new ArrayList<>();

    /** mark is handed back with each choice. */
    public MetronomeListDialog(Context context, String title, Object mark) {
        super(context);
        this.mark = mark;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = CommonUtil.titledLayout(context, title);
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemSelected(position, items.get(position), MetronomeListDialog.this.mark);
                }
                // Closes whether or not a listener is set.
                dismiss();
            }
        });
        layout.addView(listView);
        setContentView(layout);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ListItem> items) {
        this.items = items;
        List<String> labels = new ArrayList<>();
        for (ListItem item : items) {
            labels.add(item.getLabel());
        }
        // Rows are built from the labels in list order, so a row's position is also the item's
        // position used in the click handler.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, labels));
        // Check marks are set after the adapter so they apply to its rows; in CHOICE_MODE_SINGLE,
        // checking a later item clears an earlier one, so the last selected item stays checked.
        for (int i = 0; i < items.size(); i++) {
            listView.setItemChecked(i, items.get(i).selected);
        }
    }
}
