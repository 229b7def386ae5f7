/*
 * Builds a fixed-size about box showing a help file's title, author, version and creation date.
 * The constructor runs startup, which calls initialize to size the dialog and install the content
 * pane. getJDialogContentPane creates each label and the OK button through lazy getters and places
 * them at absolute positions. startup then writes the supplied values into the labels. Pressing OK
 * travels through the inner handler and connEtoC1 to bOK_ActionPerformed, which disposes the
 * dialog.
 */
package com.telsano.help;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class AboutDialog extends JDialog {
    private JButton ivjbOK = null;
    private JPanel ivjJDialogContentPane = null;
    private JLabel ivjlAuthor = null;
    private JLabel ivjlCredit = null;
    private JLabel ivjlDate = null;
    private JLabel ivjlHead = null;
    private JLabel ivjlImgHeaderInfo = null;
    private JLabel ivjlTitle = null;
    private JLabel ivjlVersion = null;

    /**
     * A single listener, added only to the OK button in initConnections.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    class IvjEventHandler implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            // getbOK returns the button already built, so only that button's events reach
            // connEtoC1.
            if (e.getSource() == AboutDialog.this.getbOK())
                connEtoC1(e);
        }
    }
    public AboutDialog(String title, String author, String ver, String date) {
        startup(title, author, ver, date);
    }
    public void bOK_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
        dispose();
    }
    private void connEtoC1(java.awt.event.ActionEvent arg1) {
        try {
            bOK_ActionPerformed(arg1);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    private JButton getbOK() {
        // Each getter builds its component once and then returns the cached field. If construction
        // throws, the field may stay null or hold a partly set up component.
        if (ivjbOK == null) {
            try {
                ivjbOK = new JButton();
                ivjbOK.setName("bOK");
                ivjbOK.setText("OK");
                // These bounds decide the button's place only because the content pane has a null
                // layout.
                ivjbOK.setBounds(203, 194, 85, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbOK;
    }
    private JPanel getJDialogContentPane() {
        if (ivjJDialogContentPane == null) {
            try {
                ivjJDialogContentPane = new JPanel();
                ivjJDialogContentPane.setName("JDialogContentPane");
                // With no layout manager, each child's setBounds alone fixes its position and size
                // inside the 511 by 250 dialog.
                ivjJDialogContentPane.setLayout(null);
                // This inner call returns the field assigned above, since it is no longer null, so
                // the pane is built only once.
                getJDialogContentPane().add(getlImgHeaderInfo(), getlImgHeaderInfo().getName());
                getJDialogContentPane().add(getlHead(), getlHead().getName());
                getJDialogContentPane().add(getlTitle(), getlTitle().getName());
                getJDialogContentPane().add(getlAuthor(), getlAuthor().getName());
                getJDialogContentPane().add(getlVersion(), getlVersion().getName());
                getJDialogContentPane().add(getlDate(), getlDate().getName());
                getJDialogContentPane().add(getlCredit(), getlCredit().getName());
                getJDialogContentPane().add(getbOK(), getbOK().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJDialogContentPane;
    }
    private JLabel getlAuthor() {
        if (ivjlAuthor == null) {
            try {
                ivjlAuthor = new JLabel();
                ivjlAuthor.setName("lAuthor");
                // This is placeholder text; startup replaces it with the author passed in.
                ivjlAuthor.setText("Author : ");
                ivjlAuthor.setBounds(97, 93, 354, 27);
                ivjlAuthor.setForeground(Color.black);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjlAuthor;
    }
    private JLabel getlCredit() {
        if (ivjlCredit == null) {
            try {
                ivjlCredit = new JLabel();
                ivjlCredit.setName("lCredit");
                ivjlCredit.setText("<html><small>Created using RamHelp</small></html>");
                ivjlCredit.setBounds(373, 201, 154, 16);
                ivjlCredit.setForeground(Color.black);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjlCredit;
    }
    private JLabel getlDate() {
        if (ivjlDate == null) {
            try {
                ivjlDate = new JLabel();
                ivjlDate.setName("lDate");
                // startup overwrites this with the prefix Created on, so Date never shows once
                // startup has run.
                ivjlDate.setText("Date : ");
                ivjlDate.setBounds(97, 144, 354, 27);
                ivjlDate.setForeground(Color.black);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjlDate;
    }
    private JLabel getlHead() {
        if (ivjlHead == null) {
            try {
                ivjlHead = new JLabel();
                ivjlHead.setName("lHead");
                ivjlHead.setText("<html><font color=blue><b>HELP INFORMATION FOR");
                ivjlHead.setBounds(151, 20, 188, 31);
                ivjlHead.setForeground(Color.black);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjlHead;
    }
    private JLabel getlImgHeaderInfo() {
        if (ivjlImgHeaderInfo == null) {
            try {
                ivjlImgHeaderInfo = new JLabel();
                ivjlImgHeaderInfo.setName("lImgHeaderInfo");
                ivjlImgHeaderInfo.setAlignmentY(Component.TOP_ALIGNMENT);
                ivjlImgHeaderInfo.setText("");
                // The icon path is relative to the working directory; if the file is absent, the
                // label shows no picture and no exception is thrown.
                ivjlImgHeaderInfo.setIcon(new ImageIcon("images/globe1.jpg"));
                ivjlImgHeaderInfo.setAlignmentX(Component.LEFT_ALIGNMENT);
                ivjlImgHeaderInfo.setBounds(20, 12, 63, 79);
                ivjlImgHeaderInfo.setHorizontalAlignment(SwingConstants.LEFT);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjlImgHeaderInfo;
    }
    private JLabel getlTitle() {
        if (ivjlTitle == null) {
            try {
                ivjlTitle = new JLabel();
                ivjlTitle.setName("lTitle");
                ivjlTitle.setText("Title : ");
                ivjlTitle.setBounds(97, 71, 354, 27);
                ivjlTitle.setForeground(Color.black);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjlTitle;
    }
    private JLabel getlVersion() {
        if (ivjlVersion == null) {
            try {
                ivjlVersion = new JLabel();
                ivjlVersion.setName("lVersion");
                ivjlVersion.setText("Version : ");
                ivjlVersion.setBounds(97, 118, 354, 27);
                ivjlVersion.setForeground(Color.black);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjlVersion;
    }
    /**
     * Prints a marker line and the stack trace to standard output, then returns, so the caller
     * carries on with whatever the failing step left behind.
     */
    private void handleException(Throwable exception) {
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }
    private void initConnections() throws java.lang.Exception {
        getbOK().addActionListener(ivjEventHandler);
    }
    /**
     * If one of these steps throws, the rest are skipped and only the trace is printed. A failure
     * before initConnections leaves the OK button without its listener.
     */
    private void initialize() {
        try {
            setName("AboutDialog");
            setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            setSize(511, 250);
            setTitle("About..");
            setContentPane(getJDialogContentPane());
            initConnections();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * Writes to the label fields directly rather than through their getters, so it depends on
     * initialize having created them; a label whose creation failed leaves a null field, and this
     * method then throws NullPointerException. For example, the title Guide gives the label Title
     * : Guide and the window title About :Guide.
     */
    public void startup(String title, String author, String ver, String date) {
        initialize();
        ivjlTitle.setText("Title : " + title);
        ivjlAuthor.setText("Author : " + author);
        ivjlVersion.setText("Version : " + ver);
        ivjlDate.setText("Created on : " + date);
        setTitle("About :" + title);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    }
}
