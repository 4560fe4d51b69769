// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (v3.1.0; served
// only by JitPack): the chart's description label, drawn in the chart's bottom-right corner while
// enabled.
package com.github.mikephil.charting.components;

public class Description {
    boolean enabled = true;
    String text = "Description Label";

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getText() {
        return text;
    }
}
