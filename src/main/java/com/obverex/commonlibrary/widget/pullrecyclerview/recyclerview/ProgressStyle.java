/*
 * Int constants naming progress styles; the values are not contiguous: -1, 0, 22.
 */
package com.obverex.commonlibrary.widget.pullrecyclerview.recyclerview;

public class ProgressStyle {

    public final static int SysProgress = -1;

    public final static int BallPulse = 0;
    public final static int BallSpinFadeLoader = 22;

}
