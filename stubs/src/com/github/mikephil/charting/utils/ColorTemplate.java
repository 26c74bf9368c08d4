// Replacement of MPAndroidChart (not served; a renderer): keeps what the code gives it and draws it plainly.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static int getHoloBlue() {
        return 0xFF33B5E5;
    }
}
