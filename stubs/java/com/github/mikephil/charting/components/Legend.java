// Stand-in for MPAndroidChart's Legend (library not served). The app only ever switches it off, so this
// stand-in holds the switch and draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
