package com.telsano.common.ui;

import static org.junit.Assert.*;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JList;

import org.junit.Test;

public class AlternateListRendererTest {
    private final JList<String> list = new JList<>(new String[] { "a", "b", "c" });
    private final AlternateListRenderer r = new AlternateListRenderer();

    private String icon(int index) {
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
    public void aSelectedRowTakesTheListsSelectionColours() {
        list.setSelectionBackground(Color.magenta);
        list.setSelectionForeground(Color.yellow);
        r.getListCellRendererComponent(list, "x", 1, true, false);
        assertEquals(Color.magenta, r.getBackground());
        assertEquals(Color.yellow, r.getForeground());
        r.getListCellRendererComponent(list, "x", 1, false, false);
        assertEquals(list.getBackground(), r.getBackground());
        assertEquals(list.getForeground(), r.getForeground());
    }
}
