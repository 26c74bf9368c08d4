// Replacement of MPAndroidChart (not served; a renderer): keeps what the code gives it and draws it plainly.
package com.github.mikephil.charting.components;

/** The text in the chart's corner. */
public class Description extends ComponentBase {
    /**
     * Defaults to no text, unlike MPAndroidChart, which shows a placeholder label.
     */
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
