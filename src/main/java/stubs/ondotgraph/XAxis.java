// Stand-in for the card app's charting library (com.ondot.graph, not available): the x axis with
// its position, label step (J) and the colors of the selected (W/X) and other (Y/Z) labels.
package com.ondot.graph.myspend.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private float granularity = 1f;
    private int activeBGColor;
    private int activeTextColor;
    private int inActiveBGColor;
    private int inActiveTextColor;

    public void a0(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void J(float granularity) {
        this.granularity = granularity;
    }

    public void W(int color) {
        activeBGColor = color;
    }

    public void X(int color) {
        activeTextColor = color;
    }

    public void Y(int color) {
        inActiveBGColor = color;
    }

    public void Z(int color) {
        inActiveTextColor = color;
    }

    public int getActiveBGColor() {
        return activeBGColor;
    }

    public int getActiveTextColor() {
        return activeTextColor;
    }

    public int getInActiveBGColor() {
        return inActiveBGColor;
    }

    public int getInActiveTextColor() {
        return inActiveTextColor;
    }
}
