/*
 * Exercises the list renderer against a plain list, with no window. Even indices get one icon and
 * odd indices another, read back through each ImageIcon's description, and the cell text is the
 * value. A selected cell takes the list's selection colours, and unselected cells alternate
 * between 0xccccff and white.
 */
package com.telsano.common.ui;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JList;

import org.junit.Test;

public class AlternateListRendererTest {
    private final JList<String> list = new JList<>(new String[] { "a", "b", "c" });
    private final AlternateListRenderer r = new AlternateListRenderer();

    private String icon(int index) {
        // Only the index changes between calls, so the icon depends on the row's parity alone.
        r.getListCellRendererComponent(list, "x", index, false, false);
        return ((ImageIcon) r.getIcon()).getDescription();
    }

    @Test
    public void evenRowsGetTheRedIconAndOddRowsTheBlue() {
        assertEquals("images/reddiamd.gif", icon(0));
        assertEquals("images/bludiamd.gif", icon(1));
        assertEquals("images/reddiamd.gif", icon(2));
        assertEquals("x", r.getText());
    }

    @Test
    public void aSelectedRowTakesTheListsSelectionColoursAndTheOthersKeepTheirStripe() {
        list.setSelectionBackground(Color.magenta);
        list.setSelectionForeground(Color.yellow);
        r.getListCellRendererComponent(list, "x", 1, true, false);
        assertEquals(Color.magenta, r.getBackground());
        assertEquals(Color.yellow, r.getForeground());
        r.setSize(100, 20);
        // Painting into an image shows the background is really filled with the selection colour,
        // not merely set; the pixel at 90,10 lies right of the icon and text.
        BufferedImage shot = new BufferedImage(100, 20, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = shot.createGraphics();
        r.paint(g);
        g.dispose();
        assertEquals(Color.magenta.getRGB(), shot.getRGB(90, 10));
        r.getListCellRendererComponent(list, "x", 0, false, false);
        assertEquals(new Color(0xccccff), r.getBackground());
        assertEquals(list.getForeground(), r.getForeground());
        r.getListCellRendererComponent(list, "x", 1, false, false);
        assertEquals(Color.white, r.getBackground());
    }
}
