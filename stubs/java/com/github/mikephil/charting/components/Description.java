// Stand-in for MPAndroidChart's Description (library not served). The app only ever switches it off, so this
// stand-in holds the switch and draws no description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
