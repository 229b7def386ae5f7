/*
 * Paints a 20 by 20 ImagePanel into an offscreen image with no window. A 2 by 2 red image is
 * stretched to fill the panel, so even the corner pixel 19,19 is red, and a null image leaves the
 * panel's own background.
 */
package com.telsano.common.ui;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ImagePanelTest {
    @Test
    public void paintsItsImageOverItsAreaAndANullImageAsAPlainPanel() {
        BufferedImage red = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        Graphics g = red.getGraphics();
        g.setColor(Color.red);
        g.fillRect(0, 0, 2, 2);
        assertEquals(0xff0000, paint(new ImagePanel(red)).getRGB(19, 19) & 0xffffff);
        ImagePanel plain = new ImagePanel(null);
        plain.setBackground(Color.green);
        assertEquals(0x00ff00, paint(plain).getRGB(10, 10) & 0xffffff);
    }

    private static BufferedImage paint(ImagePanel p) {
        // The size must be set because painting uses getWidth and getHeight, which are 0 before
        // layout.
        p.setSize(20, 20);
        BufferedImage out = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        p.paint(out.getGraphics());
        return out;
    }
}
