/*
 * Dialog showing a title and a grid of Item labels in the given number of columns, with each cell
 * stretched to share the row width. A tap clears every item's selected flag, sets the tapped one's
 * flag, repaints all cells and calls the listener. It closes only when dismissOnSelect is true.
 * The items list is shared with the caller and its flags change in place. itemViews holds one cell
 * per item, in the same order.
 */
package com.garvorio.peace.tunersdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvorio.base.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled grid of choices, columns wide; the selected one is highlighted.
 */
public class SelectNoteModeDialogNew extends Dialog {

    public static class Item {
        private final String key;
        public final String label;
        /**
         * Mutable: the dialog rewrites it on each tap, so a caller holding the list sees the
         * latest choice.
         */
        public boolean selected;

        public Item(String key, String label, boolean selected) {
            this.key = key;
            this.label = label;
            this.selected = selected;
        }

        public String getKey() {
            return key;
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index, Item item);
    }

    public final List<TextView> itemViews = new ArrayList<>();

    public SelectNoteModeDialogNew(Context context, String title, int columns,
                                   final OnItemSelectedListener listener, final List<? extends Item> items,
                                   final boolean dismissOnSelect) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = CommonUtil.dip2px(context, 12);
        LinearLayout layout = CommonUtil.titledLayout(context, title);

        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(columns);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView itemTv = new TextView(context);
            itemTv.setText(items.get(i).label);
            itemTv.setGravity(Gravity.CENTER);
            itemTv.setPadding(padding, padding, padding, padding);
            itemTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears all flags first, so exactly one item is selected after the tap.
                    for (Item item : items) {
                        item.selected = false;
                    }
                    items.get(index).selected = true;
                    showSelection(items);
                    listener.onItemSelected(index, items.get(index));
                    if (dismissOnSelect) {
                        dismiss();
                    }
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Weight 1 gives each column an equal share of the spare width.
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            grid.addView(itemTv, params);
            itemViews.add(itemTv);
        }
        layout.addView(grid);
        // Paints the first selection; every cell's background is set even when nothing is
        // selected.
        showSelection(items);
        setContentView(layout);
    }

    private void showSelection(List<? extends Item> items) {
        for (int i = 0; i < items.size(); i++) {
            boolean selected = items.get(i).selected;
            // Index i of items and of itemViews refers to the same entry, since one loop filled
            // both.
            itemViews.get(i).setBackgroundColor(selected ? Color.parseColor("#1565c0") : Color.TRANSPARENT);
            itemViews.get(i).setTextColor(selected ? Color.WHITE : Color.BLACK);
        }
    }
}
