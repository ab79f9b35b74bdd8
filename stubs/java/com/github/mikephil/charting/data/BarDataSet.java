// Stand-in for MPAndroidChart's BarDataSet (library not served): the bars' entries, one colour per bar in turn.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
