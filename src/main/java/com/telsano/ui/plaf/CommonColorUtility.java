/*
 * Converts colors to and from the decimal string of their packed ARGB integer, and holds shared
 * color constants. parseColorToString writes getRGB() including alpha, and parseStringToColor
 * reads it back through parseStringToInt. The single-int Color constructor drops alpha, so the
 * round trip keeps only red, green and blue.
 */
package com.telsano.ui.plaf;

import java.awt.Color;
import java.io.Serializable;

public class CommonColorUtility
    implements Serializable
{

    public CommonColorUtility()
    {
    }

    /**
     * Returns three values, each 0 to 255, in red, green, blue order; alpha is dropped.
     */
    public static int[] getRGBValues(Color c)
    {
        return new int[] {
            c.getRed(), c.getGreen(), c.getBlue()
        };
    }

    public static String parseColorToString(Color color)
    {
        // Opaque colors have the top byte set, so the result is negative; opaque white gives "-1".
        return String.valueOf(color.getRGB());
    }

    public static Color parseStringToColor(String rgbString)
    {
        // For example, "-1" parses to -1, and Color(int) keeps only its low 24 bits, giving opaque
        // white.
        return new Color(parseStringToInt(rgbString));
    }

    // The format argument is ignored; the string is always read as a packed RGB integer.
    public static Color parseStringToColor(String rgbString, String colorFormat)
    {
        return new Color(parseStringToInt(rgbString));
    }

    public static int parseStringToInt(String rgbString)
    {
        // Any text Integer.parseInt rejects, null included, yields 0, which is black, instead of
        // throwing.
        int retval = 0;
        try {
            retval = Integer.parseInt(rgbString);
        } catch(NumberFormatException cfex) {
            retval = 0;
        }
        return retval;
    }

    private int parseStringToInt(String rgbString, String colorFormat)
    {
        int retval = 0;
        try {
            retval = Integer.parseInt(rgbString);
        } catch(NumberFormatException cfex) {
            retval = 0;
        }
        return retval;
    }

    public String toString()
    {
        // Object.toString already ends with the hash in hex, so the hash appears again in decimal.
        return (new StringBuffer()).append(super.toString()).append(hashCode()).toString();
    }

    public static Color purple = new Color(0x9988e8);
    public static Color saffron = new Color(0xff8040);
    public static Color teal = new Color(64, 128, 128);
    public static Color brown = new Color(156, 41, 35);
    /**
     * With hasalpha true the top byte is alpha; ff here makes these colors opaque, like the ones
     * above.
     */
    public static Color aqua = new Color(0xff66ffff, true);
    public static Color aliceBlue = new Color(0xfff0f8ff, true);
    public static Color floralWhite = new Color(0xfffffaf0, true);
    public static Color cornSilk = new Color(0xfffff8dc, true);
    public static Color gold = new Color(0xffffd700, true);
    public static Color ivory = new Color(0xfffffff0, true);
    public static Color khaki = new Color(0xfff0e68c, true);
    public static Color silver = new Color(0xffc0c0c0, true);
    public static final int NAME_FORMAT = 0;
    public static final int RGB_FORMAT = 1;

    /**
     * Because it extends NumberFormatException, any catch of that type also catches this.
     */
    public static final class ColorFormatException extends NumberFormatException
    {

        public ColorFormatException(String errdesc)
        {
            super(errdesc);
        }
    }

}
