// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3) Legend: the data sets' labels with their colours.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
