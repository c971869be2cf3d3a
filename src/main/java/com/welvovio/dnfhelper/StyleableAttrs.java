/*
 * Holds two attribute arrays, each with index constants giving an attribute's position in it; for
 * example roundWidth sits at index 0 and roundHeight at 1.
 */
package com.welvovio.dnfhelper;

public final class StyleableAttrs {
    public static final int[] RoundAngleImageView = {
            0x7f010000, 0x7f010001
    };
    public static final int RoundAngleImageView_roundHeight = 1;
    public static final int RoundAngleImageView_roundWidth = 0;

    public static final int[] roundedimageview = {
            0x7f010002, 0x7f010003
    };
    public static final int roundedimageview_border_color = 1;
    public static final int roundedimageview_border_thickness = 0;
}
