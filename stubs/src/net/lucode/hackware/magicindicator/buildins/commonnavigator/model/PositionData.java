/*
 * Stand-in for MagicIndicator's PositionData (net.lucode.hackware.magicindicator, not served by a
 * registry): where a title sits in the navigator, and where its text sits.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }

    public int height() {
        return mBottom - mTop;
    }
}
