/*
 * Draws each list cell with one shared JLabel, striped by row. Even indexes, starting with the
 * first row at 0, get a light blue background and the iEven icon; odd rows get white and the iOdd
 * icon.
 */
package com.telsano.common.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class AlternateListRenderer extends JLabel implements ListCellRenderer {
    ImageIcon iOdd;
    ImageIcon iEven;
    public AlternateListRenderer() {
        // Both image paths are relative, so they resolve against the working directory.
        iOdd  = new ImageIcon("images/bludiamd.gif");
        iEven = new ImageIcon("images/reddiamd.gif");
        // A JLabel paints no background unless it is opaque, so without this the stripe colours
        // would not show.
        setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list,Object value,int index,boolean isSelected,boolean cellHasFocus) {
        if (index%2 == 0) {
            setBackground(new Color(0xccccff));
            setIcon(iEven);
        } else {
            setBackground(Color.white);
            setIcon(iOdd);
        }
        // A selected row takes the list's selection colours in place of the stripe colour.
        if (isSelected) {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
        }
        else {
            setForeground(list.getForeground());
        }
        // The label shows value.toString(), so a null list element throws NullPointerException
        // here.
        setText(value.toString());
        return this;
    }
}
