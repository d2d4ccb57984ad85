/*
 * Source of item views for a wheel control: item count, a view per index or an empty filler view,
 * and data-change observer registration.
 */
package io.dcloud.bainuo.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
	int getItemsCount();
	View getItem(int index, View convertView, ViewGroup parent);
	View getEmptyItem(View convertView, ViewGroup parent);
	void registerDataSetObserver(DataSetObserver observer);
	void unregisterDataSetObserver(DataSetObserver observer);
	
}
