// Stand-in for EE's ColorHelper: hex colours ("rrggbb", leading zeros optional) to and from RGB and HSV,
// hue in degrees 0 to 360, saturation and value in percent 0 to 100.
package com.ridanisaurus.emendatusenigmatica.util;

import java.awt.Color;

public class ColorHelper {
    public static int HEXtoDEC(String hex) {
        return Integer.parseInt(hex, 16);
    }

    public static float getHue(String hex) {
        return toHSV(hex)[0] * 360;
    }

    public static float getSaturation(String hex) {
        return toHSV(hex)[1] * 100;
    }

    public static float getValue(String hex) {
        return toHSV(hex)[2] * 100;
    }

    public static String HSVtoHEX(float hue, float saturation, float value) {
        return Integer.toHexString(Color.HSBtoRGB(hue / 360, saturation / 100, value / 100) & 0xFFFFFF);
    }

    private static float[] toHSV(String hex) {
        int rgb = HEXtoDEC(hex);
        return Color.RGBtoHSB(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF, null);
    }
}
