package com.telsano.common.ui;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Paints its image over its whole area, behind its children. A null image paints as a plain panel.
 */
public class ImagePanel extends JPanel {
    Image img;
    public ImagePanel(Image img) {
        this.img = img;
    }

    /**
     * Painting the background first is what leaves a plain panel when the image is null.
     */
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // The image is stretched to the panel's current size, not drawn at its own.
        if (img != null)
            g.drawImage(img, 0, 0, getWidth(), getHeight(), this);
    }
}
