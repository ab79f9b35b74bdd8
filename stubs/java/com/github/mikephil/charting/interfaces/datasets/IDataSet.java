// Stand-in for MPAndroidChart's data set interface (library not served): what a chart reads from any data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface IDataSet<E extends Entry> {
    int getEntryCount();

    E getEntryForIndex(int index);

    int getColor(int index);

    int getValueTextColor(int index);

    float getValueTextSize();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    IValueFormatter getValueFormatter();

    void setValueFormatter(IValueFormatter formatter);

    int getHighLightColor();

    float getHighlightLineWidth();
}
