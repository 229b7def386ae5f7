/*
 * JUnit tests that pin how CommonColorUtility turns colors into channel arrays and strings and
 * back, including its fallback to black for unreadable text.
 */
package com.telsano.ui.plaf;

import static org.junit.Assert.*;

import java.awt.Color;

import org.junit.Test;

public class CommonColorUtilityTest {
    @Test
    public void rgbValuesLeaveAlphaOut() {
        assertArrayEquals(new int[] { 10, 20, 30 }, CommonColorUtility.getRGBValues(new Color(10, 20, 30, 40)));
    }

    @Test
    public void aColorSurvivesTheStringRoundTrip() {
        Color c = new Color(0x12, 0xab, 0xef);
        Color back = CommonColorUtility.parseStringToColor(CommonColorUtility.parseColorToString(c));
        assertEquals(c.getRGB(), back.getRGB());
        // The int -1 has all 32 bits set, so each channel reads 255, which equals white.
        assertEquals(Color.white, CommonColorUtility.parseStringToColor("-1", "RGB"));
    }

    @Test
    public void textThatIsNotANumberReadsAsBlack() {
        // Non-numeric text yields 0, which the color parser shows as black.
        assertEquals(0, CommonColorUtility.parseStringToInt("teal"));
        assertEquals(Color.black, CommonColorUtility.parseStringToColor("teal"));
        assertEquals(Color.black, CommonColorUtility.parseStringToColor(null));
    }
}
