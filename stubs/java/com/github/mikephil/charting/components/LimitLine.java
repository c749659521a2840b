// Stand-in for MPAndroidChart's LimitLine: the limit line type an axis keeps.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
}
