package com.telsano.help;

import com.telsano.common.ui.ImagePanel;
import com.telsano.common.util.HelpUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class AboutHelpFileBuilderDialog extends JDialog implements java.awt.event.ActionListener {
    private JButton ivjbOK = null;
    /**
     * Added to the OK button in initConnections; it ignores events from any other source.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private ImagePanel ivjJDialogContentPane = null;
    private JLabel ivjlDesc = null;
    private JLabel ivjlLogo = null;
    private JLabel ivjlTitle = null;

    class IvjEventHandler implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            if (e.getSource() == AboutHelpFileBuilderDialog.this.getbOK())
                connEtoC1();
        }
    }
    private JLabel ivjlCopyright = null;
	private JLabel ivjlSite = null;

    /**
     * All content is fixed at construction; no texts are passed in or filled in afterwards.
     */
    public AboutHelpFileBuilderDialog() {
        initialize();
    }

    public void actionPerformed(java.awt.event.ActionEvent event) {}
    public void bOK_ActionEvents() {
        dispose();
    }
    /**
     * Runs the close action inside a catch-all, so any Throwable goes to handleException instead
     * of the event dispatch thread.
     */
    private void connEtoC1() {
        try {
            bOK_ActionEvents();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    private JButton getbOK() {
        if (ivjbOK == null) {
            try {
                ivjbOK = new JButton();
                ivjbOK.setName("bOK");
                // The mnemonic lets O together with the look and feel's mnemonic modifier, Alt on
                // most of them, press the button.
                ivjbOK.setMnemonic('O');
                ivjbOK.setText("OK");
                // A null background makes the button inherit its parent's background colour.
                ivjbOK.setBackground(null);
                ivjbOK.setBounds(185, 204, 85, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbOK;
    }
    private ImagePanel getJDialogContentPane() {
        if (ivjJDialogContentPane == null) {
            try {
                // The background image path is relative, so it resolves against the working
                // directory.
                ivjJDialogContentPane = new ImagePanel(new ImageIcon("images/tilebg.jpg").getImage());
                ivjJDialogContentPane.setName("JDialogContentPane");
                // Without a layout manager, only each child's setBounds call places it.
                ivjJDialogContentPane.setLayout(null);
                // This inner call returns the field just assigned, so the pane is not rebuilt.
                getJDialogContentPane().add(getlLogo(), getlLogo().getName());
                getJDialogContentPane().add(getlTitle(), getlTitle().getName());
                getJDialogContentPane().add(getbOK(), getbOK().getName());
                getJDialogContentPane().add(getlCopyright(), getlCopyright().getName());
                getJDialogContentPane().add(getlDesc(), getlDesc().getName());
                getJDialogContentPane().add(getlSite(), getlSite().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJDialogContentPane;
    }
    private JLabel getlCopyright() {
        if (ivjlCopyright == null) {
            try {
                ivjlCopyright = new JLabel();
                ivjlCopyright.setName("lCopyright");
                // The HTML font tag colours the marked-up text white, which takes precedence over
                // the dark gray foreground set below.
                ivjlCopyright.setText("<html><small><font color=white>&copy; Alex Sample 2002</small></html>");
                ivjlCopyright.setForeground(Color.darkGray);
                ivjlCopyright.setHorizontalTextPosition(SwingConstants.LEFT);
                ivjlCopyright.setVerticalTextPosition(SwingConstants.TOP);
                ivjlCopyright.setAlignmentX(Component.CENTER_ALIGNMENT);
                ivjlCopyright.setVerticalAlignment(SwingConstants.BOTTOM);
                ivjlCopyright.setBounds(289, 218, 172, 14);
                ivjlCopyright.setHorizontalAlignment(SwingConstants.CENTER);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjlCopyright;
    }
    private JLabel getlDesc() {
        if (ivjlDesc == null) {
            try {
                ivjlDesc = new JLabel();
                ivjlDesc.setName("lDesc");
                ivjlDesc.setAlignmentY(Component.TOP_ALIGNMENT);
                // The text is HTML, so the label renders the menu items as a list; the embedded
                // newlines and tabs are whitespace in the markup and add no line breaks.
                ivjlDesc.setText("<html>\n"
					+"\t<menu>\n"
					+"\t\t<li><font color=#ccccff face=arial > Create Help XML files in <font color=red>NO TIME! </font>\n"
					+"\t\t<li><b><font color=#ccccff face=arial > Test created Help Files directly\n"
					+" \t\t<li><b><font color=#ccccff face=arial >Help Generation based on the RamHelp Framewrok\n"
					+"\t</menu>\t\n"
					+"</html>\n");
                ivjlDesc.setHorizontalTextPosition(SwingConstants.LEFT);
                // Top alignment keeps the list at the top of its 92-pixel-high bounds instead of
                // centring it vertically.
                ivjlDesc.setVerticalAlignment(SwingConstants.TOP);
                ivjlDesc.setBounds(60, 79, 313, 92);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjlDesc;
    }
    private JLabel getlLogo() {
        if (ivjlLogo == null) {
            try {
                ivjlLogo = new JLabel();
                ivjlLogo.setName("lLogo");
                ivjlLogo.setIcon(new ImageIcon("images/globe1.jpg"));
                ivjlLogo.setText("");
                ivjlLogo.setBounds(59, 17, 72, 55);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjlLogo;
    }
    private JLabel getlSite() {
        if (ivjlSite == null) {
            try {
                ivjlSite = new JLabel();
                ivjlSite.setName("lSite");
                ivjlSite.setText("<html><h5><font color=white>By Alex Sample -<u> http://homepage.example/</h5>");
				// The hand cursor marks the label as clickable, and each click on it passes the
				// site address to HelpUtil.displayURL.
				ivjlSite.setCursor(new Cursor(Cursor.HAND_CURSOR));
				ivjlSite.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
						HelpUtil.displayURL("http://homepage.example/");
					}
				});
                ivjlSite.setForeground(Color.black);
                ivjlSite.setHorizontalTextPosition(SwingConstants.LEFT);
                ivjlSite.setVerticalTextPosition(SwingConstants.CENTER);
                ivjlSite.setVerticalAlignment(SwingConstants.CENTER);
                ivjlSite.setBounds(62, 176, 309, 19);
                ivjlSite.setHorizontalAlignment(SwingConstants.LEFT);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjlSite;
    }
   private JLabel getlTitle() {
        if (ivjlTitle == null) {
            try {
                ivjlTitle = new JLabel();
                ivjlTitle.setName("lTitle");
                ivjlTitle.setText("<html><tt><b><font color =yellow size = +1>HELP FILE BUILDER</font><b><center><small><font color=yellow>Version 1.0</small></center></tt>");
                ivjlTitle.setBackground(Color.black);
                ivjlTitle.setBounds(140, 22, 197, 53);
                ivjlTitle.setForeground(Color.black);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjlTitle;
    }
    /**
     * Ignores the throwable, so a failure in any getter or in initialize produces no output and
     * the dialog shows whatever was built.
     */
    private void handleException(Throwable exception) {}
    private void initConnections() throws java.lang.Exception {
        getbOK().addActionListener(ivjEventHandler);
    }
    /**
     * If setContentPane or an earlier call throws, initConnections is skipped and the OK button
     * gets no listener.
     */
    private void initialize() {
        try {
            setName("AboutHelpFileBuilderDialog");
            setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            setSize(458, 270);
            setTitle("About RamHelp Help File Builder");
            setContentPane(getJDialogContentPane());
            initConnections();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
}
