/*
 * Stand-in for the pickers library's SinglePicker (cn.addapp.pickers), which no registry here serves:
 * a dialog that lists the items, starts on the selected one and tells the listener which item was
 * picked. The look setters apply to the dialog's title bar, buttons, list and dividers.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.ListView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;

/**
 * Unlike the library's bottom wheel picker, this stub shows an AlertDialog radio list and tells
 * the listener only on 确定.
 */
public class SinglePicker<T> {
    private final Activity activity;
    private final T[] items;
    private int selectedIndex;
    private OnItemPickListener<T> listener;
    private int backgroundColor = 0xFFFFFFFF;
    private int cancelTextColor = 0xFF000000;
    private int submitTextColor = 0xFF000000;
    private float cancelTextSize = 14;
    private float submitTextSize = 14;
    private LineConfig lineConfig;

    public SinglePicker(Activity activity, T[] items) {
        this.activity = activity;
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * This and the other empty setters ignore their argument here; the library applies them to
     * looping, the title bar, text colours, wheel mode and item width.
     */
    public void setCanLoop(boolean canLoop) {
    }

    public void setTopBackgroundColor(int color) {
    }

    public void setTopHeight(int height) {
    }

    public void setTitleTextSize(int size) {
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setCancelTextSize(int size) {
        cancelTextSize = size;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setSubmitTextSize(int size) {
        submitTextSize = size;
    }

    public void setSelectedTextColor(int color) {
    }

    public void setUnSelectedTextColor(int color) {
    }

    public void setWheelModeEnable(boolean enable) {
    }

    public void setLineConfig(LineConfig config) {
        lineConfig = config;
    }

    public void setItemWidth(int width) {
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void show() {
        String[] labels = new String[items.length];
        for (int i = 0; i < items.length; i++) labels[i] = String.valueOf(items[i]);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setSingleChoiceItems(labels, selectedIndex, (d, which) -> selectedIndex = which)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    if (listener != null && selectedIndex >= 0) listener.onItemPicked(selectedIndex, items[selectedIndex]);
                })
                .create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
        ListView list = dialog.getListView();
        if (lineConfig != null) {
            list.setDivider(new ColorDrawable(lineConfig.getColor()));
            list.setDividerHeight(1);
        }
        Button cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        cancel.setTextColor(cancelTextColor);
        cancel.setTextSize(cancelTextSize);
        Button submit = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        submit.setTextColor(submitTextColor);
        submit.setTextSize(submitTextSize);
    }
}
