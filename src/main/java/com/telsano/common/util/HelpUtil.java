package com.telsano.common.util;

import java.awt.Desktop;
import java.net.URI;

public class HelpUtil {
    /**
     * Opens the URL in the system's web browser. Where no browser can be had, the failure is
     * printed and not thrown.
     */
    public static void displayURL(String url) {
        // Any failure, a missing Desktop or a malformed URI alike, is only logged here.
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (Exception e) {
            System.out.println("Error opening " + url);
            e.printStackTrace();
        }
    }
}
