/*
 * Swing frame that gathers a help document's header details, a content list, a chapter list,
 * optional search criteria and free comments across four tabs, then writes them as a dom4j XML
 * file whose DOCTYPE names a DTD the user picks. Widgets are built lazily by getter methods,
 * pulled in from initialize through getcontent, and startup then creates the shared chapters and
 * contents vectors, wires listeners and table models, and shows the window. The buttons route to
 * the single actionPerformed, which validates form fields, appends or removes table rows and keeps
 * the two vectors filled for the browse dialogs. makeHelpXML turns the tables into XML,
 * fillScreenWithDataFromFile reverses that from a saved file, and the preview button reopens the
 * last loaded file in HelpXML.
 */
import com.incors.plaf.kunststoff.KunststoffLookAndFeel;
import com.telsano.common.ui.ImagePanel;
import com.telsano.help.AboutHelpFileBuilderDialog;
import com.telsano.help.HelpXML;
import com.telsano.ui.plaf.CommonColorUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.MatteBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * The frame is its own ActionListener: every handled button is compared by identity against the
 * ivj fields, so a button must be stored in its field before this is registered on it, or its
 * clicks match no branch.
 */
public class HelpFileBuilder extends JFrame implements ActionListener {

	int clickC, clickS;
	/**
	 * Path of the last file loaded with the Load button; it is assigned only after
	 * fillScreenWithDataFromFile parses a file completely, and it is the only input the preview
	 * button uses.
	 */
	String currXMLPath;
	private JDialog chapD, contD;
	private JButton ivjbAboutFileBuilder = null;
	private JButton ivjbPreviewHelp = null;
	/**
	 * Tells the chapter dialog's Add button which form gets the chosen chapter: "content" or
	 * "search", set just before showChapterDialog; the initial empty value matches neither branch.
	 */
	private String which = "";
	private JList ivjlistChapters = null, ivjlistContents = null;
	private JButton ivjbAddChapter = null, ivjbExitChapD = null,
			ivjbAddContent = null, ivjbExitContD = null;
	/**
	 * Both vectors are created in startup, so anything touching them before that call sees null.
	 * chapters holds distinct chapter names from both forms and from loaded files; contents holds
	 * each added or loaded content name and feeds the content browser.
	 */
	private Vector chapters = null, contents = null;
	/**
	 * Custom cursor built in startup; the preview, load and other wait-cursor paths restore it
	 * when they finish.
	 */
	Cursor myCursor = null;
	
	private JComboBox ivjcmbProtocols;
	/**
	 * Index 0, "http", is the default choice; the Add handler for contents turns the selected
	 * entry into a prefix for the URL field.
	 */
	private String[] protocols = { "http", "file" };

	/**
	 * Every getter in this class uses the same pattern: build the widget on the first call, then
	 * return the same instance. A Throwable goes to handleException, whose body is empty, so a
	 * failed build leaves the field null and the getter returns null.
	 */
	private JComboBox getcmbProtocols() {
		if (ivjcmbProtocols == null) {
			try {
				ivjcmbProtocols = new JComboBox(protocols);
				ivjcmbProtocols.setName("cmbProtocols");
				ivjcmbProtocols.setBounds(164, 50, 50, 20);
				ivjcmbProtocols.setSelectedIndex(0);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjcmbProtocols;
	}

	/**
	 * Holds the tab index read just before Next or Previous moves; it is refreshed from the tabbed
	 * pane on every click rather than trusted between clicks.
	 */
	int currIndex = 0;
	/**
	 * Created in setTableData with four columns each; column 0 holds the "YES"/"NO" removal marker
	 * and columns 1 to 3 are what makeHelpXML writes as attributes.
	 */
	DefaultTableModel dmContent, dmSearch;
	private JScrollPane ivjTAScrollPane;

	private ImagePanel ivjcontent = null;
	private JTabbedPane ivjtabbedPane = null;
	private JButton ivjbExit = null;

	private javax.swing.JButton ivjbContentBrowser = null;

	private javax.swing.JButton ivjbBrowse = null;

	private javax.swing.JButton ivjbChapterBrowse = null;

	private javax.swing.JButton ivjbChapterBrowseSearch = null;

	private javax.swing.JButton ivjbHelp = null;
	private javax.swing.JButton ivjbLoad = null;
	private javax.swing.JButton ivjbGetXML = null;
	private javax.swing.JButton ivjbNext = null;
	private javax.swing.JButton ivjbPrevious = null;
	private javax.swing.JLabel ivjJLabel11 = null;
	private ImagePanel ivjImagePanel2 = null;
	private ImagePanel ivjImagePanel32 = null;
	private javax.swing.JLabel ivjlContentKey1 = null;
	private javax.swing.JLabel ivjlContentKey2 = null;
	private javax.swing.JLabel ivjlValue1 = null;
	private javax.swing.JLabel ivjlValue2 = null;
	private ImagePanel ivjpageComments = null;
	private ImagePanel ivjpageContents = null;
	private ImagePanel ivjpageSearch = null;

	private javax.swing.JLabel ivjlComments = null;
	private javax.swing.JTextField ivjtSearchContent = null;
	private javax.swing.JTextField ivjtSearchKey = null;
	private javax.swing.JLabel ivjlStar14 = null;
	private javax.swing.JLabel ivjlStar15 = null;
	private ImagePanel ivjpageHeaderInfo = null;
	private javax.swing.JScrollPane taCommentsScrollPane;
	private ImagePanel ivjpHeaderInfo = null;
	private javax.swing.JLabel ivjlAuthor = null;
	private javax.swing.JLabel ivjlDescription = null;
	private javax.swing.JLabel ivjlHelpTitle = null;
	private javax.swing.JLabel ivjlStar1 = null;
	private javax.swing.JLabel ivjlStar11 = null;
	private javax.swing.JLabel ivjlVersion = null;
	private javax.swing.JTextField ivjtAuthor = null;
	private javax.swing.JTextField ivjtCreationDate = null;
	private javax.swing.JTextField ivjtHelpTitle = null;
	private javax.swing.JTextField ivjtVersion = null;
	private ImagePanel ivjImagePanel1 = null;
	private javax.swing.JScrollPane ivjJScrollPane1 = null;
	private javax.swing.JScrollPane ivjJScrollPane2 = null;
	javax.swing.JTable ivjtblContents = null;
	javax.swing.JTable ivjtblSearch = null;
	/**
	 * Column order matters: makeHelpXML reads the search key, content and chapter from columns 1,
	 * 2 and 3 by index.
	 */
	String[] titleForSearch = { "MARK", "SEARCH KEY", "CONTENT", "CHAPTER" };
	/**
	 * Same column layout as the search table, with the content name, URL and chapter at indexes 1,
	 * 2 and 3.
	 */
	String[] titleForContent = { "MARK", "CONTENT NAME", "CONTENT URL",
			"CHAPTER" };
	/**
	 * One row of nulls used only to seed both table models with the right column count;
	 * setTableData deletes that row straight after building the models.
	 */
	Object[][] data = new Object[1][4];
	private javax.swing.JButton ivjbAddContentInfo = null;
	private javax.swing.JButton ivjbAddSearchInfo = null;
	private javax.swing.JButton ivjbRemoveContentInfo = null;
	private javax.swing.JButton ivjbRemoveSearchInfo = null;
	private javax.swing.JTextArea ivjtaComments = null;
	private javax.swing.JTextField ivjtContentTitle = null;
	private javax.swing.JTextField ivjtURLName = null;
	private javax.swing.JLabel ivjlDescHeader = null;
	private javax.swing.JLabel ivjlDescHeader1 = null;
	private javax.swing.JLabel ivjlDescHeader11 = null;
	private javax.swing.JLabel ivjlImgHeaderInfo = null;
	private javax.swing.JLabel ivjlImgHeaderInfo1 = null;
	private javax.swing.JLabel ivjlImgHeaderInfo11 = null;
	private javax.swing.JLabel ivjlImgHeaderInfo111 = null;
	private javax.swing.JLabel ivjlStatusBar = null;

	private javax.swing.JLabel ivjlContentChapter = null;
	private javax.swing.JLabel ivjlSearchChapter = null;
	private javax.swing.JTextField ivjtContentChapter = null;
	private javax.swing.JTextField ivjtSearchChapter = null;
	private JLabel ivjlStar151 = null;
	private javax.swing.JLabel ivjlStar152 = null;
	private JLabel ivjlStar153 = null,ivjlStar154=null;
	
	private Image bgImg;

	/**
	 * Ignores the cell value and returns one shared checkbox that is created unchecked and never
	 * changed, so every cell it paints looks alike; the tooltip reports that box's own selected
	 * state.
	 */
	private class BoolRenderer implements TableCellRenderer {
		JCheckBox cb = new JCheckBox(" ", false);

		public Component getTableCellRendererComponent(final JTable table,
				final Object value, final boolean isSelected,
				final boolean hasFocus, final int row, final int column) {
			cb.setToolTipText(String.valueOf(cb.isSelected()));
			return cb;
		}
	}

	/**
	 * Editing uses the checkbox passed to the superclass constructor, while the separate cb field
	 * is only what getTableCellRendererComponent hands back.
	 */
	private static class BoolEditor extends DefaultCellEditor {
		JCheckBox cb;

		public BoolEditor(final HelpFileBuilder owner) {
			super(new JCheckBox(" ", false));
			cb = new JCheckBox(" ", false);
		}

		public Component getTableCellRendererComponent(final JTable table,
				final Object value, final boolean isSelected,
				final boolean hasFocus, final int row, final int column) {
			return cb;
		}
	}

	/**
	 * Used by makeHelpXML's DTD chooser; directories are accepted so the user can navigate into
	 * folders, and the extension test is case-insensitive, so "Help.DTD" passes.
	 */
	private static class DTDFileType extends FileFilter {

		private DTDFileType(final HelpFileBuilder owner) {
		}

		@Override
		public boolean accept(final File f) {
			if (f.getName().toLowerCase().endsWith(".dtd") || f.isDirectory())
				return true;
			else
				return false;
		}

		@Override
		public String getDescription() {
			return "DTD Files (*.dtd)";
		}
	}

	/**
	 * Used by the Browse button on the contents form; ".html" and ".htm" are matched after
	 * lowercasing, so "Index.HTM" passes, and directories stay visible for navigation.
	 */
	private static class HTMLFileType extends FileFilter {

		private HTMLFileType(final HelpFileBuilder owner) {
		}

		@Override
		public boolean accept(final File f) {
			if (f.getName().toLowerCase().endsWith(".html")
					|| f.getName().toLowerCase().endsWith(".htm")
					|| f.isDirectory())
				return true;
			else
				return false;
		}

		@Override
		public String getDescription() {
			return "HTML Files (*.html,*.htm)";
		}
	}

	/**
	 * Editor variant that copies the edited cell's text into the table tooltip when editing
	 * starts.
	 */
	private static class MyDefaultCellEditor extends DefaultCellEditor {

		public MyDefaultCellEditor(final HelpFileBuilder owner, final JCheckBox o) {
			super(o);
		}

		public MyDefaultCellEditor(final HelpFileBuilder owner, final JComboBox o) {
			super(o);
		}

		public MyDefaultCellEditor(final HelpFileBuilder owner, final JTextField o) {
			super(o);
		}

		@Override
		public Component getTableCellEditorComponent(final JTable table,
				final Object value, final boolean isSelected, final int row,
				final int column) {
			// value.toString() needs a non-null cell, so editing a null cell throws before the
			// editor component is returned.
			table.setToolTipText(value.toString());
			return super.getTableCellEditorComponent(table, value, isSelected,
					row, column);
		}
	}

	/**
	 * Filter for the Load button's chooser; it mirrors the other filters with ".xml" and
	 * directories.
	 */
	private static class XMLFileType extends FileFilter {
		private XMLFileType(final HelpFileBuilder owner) {
		}

		@Override
		public boolean accept(final File f) {
			if (f.getName().toLowerCase().endsWith(".xml") || f.isDirectory())
				return true;
			else
				return false;
		}

		@Override
		public String getDescription() {
			return "XML Files (*.xml)";
		}
	}

	/**
	 * Order is required: initialize builds the component tree that fills the ivj fields, and
	 * startup then dereferences those fields to attach listeners and models and finally makes the
	 * frame visible.
	 */
	public HelpFileBuilder() {
		initialize();
		startup();
	}

	/**
	 * Builds a fresh modal dialog on every call, replacing chapD, ivjlistChapters and the two
	 * dialog buttons, so actionPerformed always compares against the latest instances.
	 */
	public void showChapterDialog() {
		chapD = new JDialog(this, "Chapters", true);
		ivjlistChapters = new JList();
		// With no chapters yet, only a warning is shown and no dialog appears, which also
		// guarantees the Add handler can fall back to element 0 whenever the dialog is open.
		if (chapters.size() == 0) {
			JOptionPane
					.showMessageDialog(this, "No Chapters added to the List Yet!", "Warning", JOptionPane.WARNING_MESSAGE,
							new ImageIcon("images/globe1.jpg"));
			return;
		}
		ivjlistChapters.setListData(chapters);
		// Preselecting the first row means Add has a value even if the user clicks it straight
		// away.
		ivjlistChapters.setSelectedIndex(0);
		ivjlistChapters.setVisibleRowCount(5);
		// button panel
		ivjbAddChapter = new JButton(new ImageIcon("images/add16.gif"));
		ivjbExitChapD = new JButton(new ImageIcon("images/close16.gif"));
		ivjbAddChapter.setToolTipText("Add to Chapter Field");
		ivjbExitChapD.setToolTipText("Hide Window");
		ivjbAddChapter.addActionListener(this);
		ivjbExitChapD.addActionListener(this);
		final JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		panel.add(ivjbAddChapter);
		panel.add(ivjbExitChapD);
		chapD.getContentPane().setLayout(new BorderLayout());
		chapD.getContentPane().add(new JScrollPane(ivjlistChapters));
		chapD.getContentPane().add(panel, "South");
		chapD.setSize(125, 175);
		Dimension dlgSize, frmSize;
		Point loc;
		frmSize = getSize();
		dlgSize = chapD.getSize();
		// The point is computed from sizes alone, so for the 885 by 545 frame and this 125 by 175
		// dialog it is (380, 185) in screen coordinates, whatever the frame's position.
		loc = new Point((frmSize.width - dlgSize.width) / 2,
				(frmSize.height - dlgSize.height) / 2);
		chapD.setLocation(loc);
		// Being modal, this call blocks until the dialog's close button disposes it through
		// actionPerformed.
		chapD.setVisible(true);
	}

	/**
	 * Mirror of showChapterDialog for the contents vector; it feeds the search form's content
	 * field and also rebuilds its dialog and buttons on each call.
	 */
	public void showContentDialog() {
		contD = new JDialog(this, "Content", true);
		ivjlistContents = new JList();
		// An empty contents vector stops here with a warning, so the dialog, when shown, always
		// has at least one entry for the Add fallback.
		if (contents.size() == 0) {
			JOptionPane.showMessageDialog(this, "No Contents added to the List Yet!",
					"Warning", JOptionPane.WARNING_MESSAGE,
							new ImageIcon("images/globe1.jpg"));
			return;
		}
		ivjlistContents.setListData(contents);
		ivjlistContents.setSelectedIndex(0);
		ivjlistContents.setVisibleRowCount(5);
		// button panel
		ivjbAddContent = new JButton(new ImageIcon("images/add16.gif"));
		ivjbExitContD = new JButton(new ImageIcon("images/close16.gif"));
		ivjbAddContent.setToolTipText("Add to Content Field");
		ivjbExitContD.setToolTipText("Hide Window");
		ivjbAddContent.addActionListener(this);
		ivjbExitContD.addActionListener(this);
		final JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		panel.add(ivjbAddContent);
		panel.add(ivjbExitContD);
		contD.getContentPane().setLayout(new BorderLayout());
		contD.getContentPane().add(new JScrollPane(ivjlistContents));
		contD.getContentPane().add(panel, "South");
		contD.setSize(125, 175);
		Dimension dlgSize, frmSize;
		Point loc;
		frmSize = getSize();
		dlgSize = contD.getSize();
		loc = new Point((frmSize.width - dlgSize.width) / 2,
				(frmSize.height - dlgSize.height) / 2);
		contD.setLocation(loc);
		contD.setVisible(true);
	}

	/**
	 * Two chains run in turn: the first if/else handles preview, dialogs, Load and Browse, and the
	 * second handles Help, Exit, navigation, XML building and table editing. The sources are
	 * distinct buttons, so one click matches at most one branch.
	 */
	public void actionPerformed(final ActionEvent e) {
		final Object source = e.getSource();
		if (source == ivjbPreviewHelp) {
			// Preview builds HelpXML on a new thread so the frame can show the wait cursor while
			// the file loads; with no file loaded yet currXMLPath is still unset and the failure
			// branch shows the warning instead.
			new Thread(new Runnable() {
				public void run() {
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					HelpXML hlp = null;
					try {
						hlp = new HelpXML(currXMLPath);
					} catch (final Exception ex) {
						setCursor(myCursor);
						JOptionPane
								.showMessageDialog(
										HelpFileBuilder.this,
										"<html>Error loading Help Preview.<br>Due to <ol><li>Corrupt file</li><li>No file selected for preview</ol>",
										"Warning", JOptionPane.WARNING_MESSAGE,
										new ImageIcon("images/globe1.jpg"));
						return;
					}
					hlp.setSize(600, 500);
					Point loc = HelpFileBuilder.this.getLocation();
					// Centres the preview on the frame: a frame at (100, 50) sized 885 by 545 and
					// a 600 by 500 preview give x = 100 + 142 = 242 and y = 50 + 22 = 72, with
					// integer division dropping the halves.
					hlp.setLocation((int) loc.getX()
							+ (HelpFileBuilder.this.getSize().width - hlp
									.getSize().width) / 2,
							(int) loc.getY()
									+ (HelpFileBuilder.this.getSize().height - hlp
											.getSize().height) / 2);
					hlp.setVisible(true);
					setCursor(myCursor);
				}
			}).start();
		} else {
			if (source == ivjbAboutFileBuilder) {
				final AboutHelpFileBuilderDialog dia = new AboutHelpFileBuilderDialog();
				// Unlike the preview, this position uses only the sizes, taking half the frame
				// minus a third of the dialog on each axis.
				Dimension frmSize = getSize(), dlgSize = dia.getSize();
				dia.setLocation(frmSize.width / 2 - dlgSize.width / 3,
						frmSize.height / 2 - dlgSize.height / 3);
				dia.setVisible(true);
			} else if (source == ivjbContentBrowser) {
				showContentDialog();
			} else if (source == ivjbAddContent) {
				// The element 0 fallback relies on showContentDialog having refused to open when
				// contents was empty.
				final String item = ivjlistContents.getSelectedValue() == null ? contents
						.elementAt(0).toString()
						: ivjlistContents.getSelectedValue().toString();
				// The pick goes into the search form's content field, the only place the content
				// browser feeds.
				ivjtSearchContent.setText(item);
				// hide the dialog
				ivjbExitContD.doClick();
			} else if (source == ivjbExitContD) {
				// Disposing ends the modal wait inside showContentDialog; the Add branch reaches
				// it through doClick.
				contD.dispose();
			} else if (source == ivjbChapterBrowse) {
				// which must be set before showChapterDialog, because the dialog blocks and the
				// Add handler reads it while the dialog is still open.
				which = "content";
				showChapterDialog();
			} else if (source == ivjbChapterBrowseSearch) {
				which = "search";
				showChapterDialog();
			} else if (source == ivjbAddChapter) {
				// Sends the chosen chapter to the contents form or the search form according to
				// which; any other value leaves both fields untouched, but the dialog is still
				// closed below.
				if (which.equals("content")) {
					final String item = ivjlistChapters.getSelectedValue() == null ? chapters
							.elementAt(0).toString()
							: ivjlistChapters.getSelectedValue().toString();
					ivjtContentChapter.setText(item);
				} else if (which.equals("search")) {
					final String item = ivjlistChapters.getSelectedValue() == null ? chapters
							.elementAt(0).toString()
							: ivjlistChapters.getSelectedValue().toString();
					ivjtSearchChapter.setText(item);
				}
				// hide the dialog
				ivjbExitChapD.doClick();
			} else if (source == ivjbExitChapD) {
				chapD.dispose();
			} else if (source == ivjbLoad) {
				// The XML filter only limits what the chooser lists; any file the user names is
				// still passed on, and a parse failure is reported by fillScreenWithDataFromFile.
				final JFileChooser fChooser = new JFileChooser();
				fChooser.setFileFilter(new XMLFileType(this));
				final int retval = fChooser.showOpenDialog(this);
				if (retval == JFileChooser.APPROVE_OPTION) {
					final String fileName = fChooser.getSelectedFile()
							.getAbsolutePath();
					// Loading is queued on the event thread behind the wait cursor, since
					// fillScreenWithDataFromFile updates the tables and fields.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							setCursor(new Cursor(Cursor.WAIT_CURSOR));
							fChooser.setVisible(false);
							fillScreenWithDataFromFile(fileName);
							setCursor(myCursor);
						}
					});
				}
			} else if (source == ivjbBrowse) {
				// Only the raw absolute path is stored; the protocol prefix from the combo box is
				// added later, when the row is added.
				final JFileChooser chooser = new JFileChooser();
				chooser.setFileFilter(new HTMLFileType(this));
				final int retval = chooser.showOpenDialog(this);
				if (retval == JFileChooser.APPROVE_OPTION) {
					ivjtURLName.setText(chooser.getSelectedFile()
							.getAbsolutePath());
				}
			}
		} // else block
		// Opens a fixed help file by a file URL relative to the working directory; failures are
		// only printed to standard output, so no dialog appears when the file is missing.
		if (source == ivjbHelp) {

			HelpXML helpWin = null;
			try {
				helpWin = new HelpXML("file:./help/hlpRamHelp.xml");
				helpWin.setSize(800, 500);
				final Dimension frmSize = getSize();
				final Dimension dlgSize = helpWin.getSize();
				int x, y;
				// With the 885 by 545 frame and an 800 by 500 help window this gives an offset of
				// (42, 22), which is then added to the frame's screen location.
				x = frmSize.width / 2 - dlgSize.width / 2;
				y = frmSize.height / 2 - dlgSize.height / 2;

				helpWin.setLocation(x + (int) getLocation().getX(), y
						+ (int) getLocation().getY());
				helpWin.setVisible(true);
			} catch (final Exception xcp) {
				System.out.println("Error locating Help document");
			}
		} else if (source == ivjbExit) {
			// The process exits only on an explicit YES; NO or closing the prompt leaves the
			// builder running.
			final int val = JOptionPane.showConfirmDialog(this, "Want to Close?",
					"Warning", JOptionPane.YES_NO_OPTION,
							JOptionPane.WARNING_MESSAGE, new ImageIcon(
							"images/globe1.jpg"));
			if (val == JOptionPane.YES_OPTION) {
				System.exit(0);
			}

		} else if (source == ivjbNext) {
			currIndex = ivjtabbedPane.getSelectedIndex();
			// Index 3 is the fourth and last tab added in gettabbedPane, so adding or reordering
			// tabs means changing this bound.
			if (currIndex == 3) {
				JOptionPane.showMessageDialog(this, "Already in the last Section",
						"Warning", JOptionPane.WARNING_MESSAGE,
							new ImageIcon("images/globe1.jpg"));
			} else {
				// The pre-increment moves currIndex and the selected tab together, for example
				// from 1 (Contents) to 2 (Search Info).
				ivjtabbedPane.setSelectedIndex(++currIndex);
				if (!ivjbPrevious.isEnabled()) {
					ivjbPrevious.setEnabled(true);
				}
			}
		} else if (source == ivjbPrevious) {
			currIndex = ivjtabbedPane.getSelectedIndex();
			// Index 0 is the Header Info tab, the first one added, so there is nothing before it.
			if (currIndex == 0) {
				JOptionPane.showMessageDialog(this,
						"Already in the first Section", "Warning",
						JOptionPane.WARNING_MESSAGE, new ImageIcon(
								"images/globe1.jpg"));
			} else {
				ivjtabbedPane.setSelectedIndex(--currIndex);
				if (!ivjbNext.isEnabled()) {
					ivjbNext.setEnabled(true);
				}
			}
		} else if (source == ivjbGetXML) {
			makeHelpXML();
		} else if (source == ivjbAddContentInfo) {
			/*
			 * Checks the fields for empty values and then adds a row to the
			 * table
			 */
			final String contentName = ivjtContentTitle.getText(), url = ivjtURLName
					.getText(), chapter = ivjtContentChapter.getText();
			// Checks stop at the first blank field and report it in the status bar; trim makes a
			// value of only spaces count as blank.
			if (contentName.trim().length() == 0) {
				ivjlStatusBar.setText("Please enter a name for the content");
				return;
			}
			if (url.trim().length() == 0) {
				ivjlStatusBar
						.setText("Please enter the URL of the help document for the content");
				return;
			}
			if (chapter.trim().length() == 0) {
				ivjlStatusBar
						.setText("Please enter the chapter that contains this content");
				return;
			}
			// The name is appended without a duplicate check, so adding the same title twice lists
			// it twice in the content browser.
			contents.add(contentName);
			final Vector rowData = new Vector(4);
			rowData.addElement("NO");
			rowData.addElement(contentName);
			String proto = getcmbProtocols().getSelectedItem().toString()
					.trim();
			if (proto.equalsIgnoreCase("http"))
				proto += "://";
			if (proto.equalsIgnoreCase("file"))
				proto += ":";
			rowData.addElement(proto + url);
			// Together the two conditions add a chapter only when it is not already present, so
			// the vector stays free of duplicates under case-sensitive equals.
			if (chapters.size() == 0)
				chapters.addElement(chapter);
			else if (chapters.size() > 0 && !chapters.contains(chapter))
				chapters.addElement(chapter);
			rowData.addElement(chapter);
			// New rows start with "NO" in the marker column; only a row switched to "YES" through
			// the column 0 editor is picked up by Remove.
			dmContent.addRow(rowData);
			ivjtblContents.setModel(dmContent);
		} else if (source == ivjbRemoveContentInfo) {
			/*
			 * Iterates through the table and removes the row that has Yes in
			 * the first column
			 */
			int rowCount = ivjtblContents.getRowCount();
			// After each removal i is reset to -1 and the count refreshed, so the scan restarts
			// from the top and row shifts cannot skip a marked row. Example: markers YES, NO, YES
			// lose row 0, leaving NO, YES; the rescan removes the new row 1, leaving NO.
			for (int i = 0; i < rowCount; i++) {
				if (ivjtblContents.getValueAt(i, 0).toString().trim()
						.equalsIgnoreCase("YES")) {
					dmContent.removeRow(i);
					i = -1;
					rowCount = ivjtblContents.getRowCount();
				}
			}
			ivjtblContents.setModel(dmContent);
			return;
		} else if (source == ivjbAddSearchInfo) {
			/*
			 * Checks the fields for empty values and then adds a row to the
			 * table
			 */
			final String key = ivjtSearchKey.getText(), content = ivjtSearchContent
					.getText(), chapter = ivjtSearchChapter.getText();
			// Same first-failure validation as the contents form; the content entered here is not
			// checked against the contents table.
			if (key.trim().length() == 0) {
				ivjlStatusBar.setText("Please enter a name for the search key");
				return;
			}
			if (content.trim().length() == 0) {
				ivjlStatusBar
						.setText("Please enter a value for the search key");
				return;
			}
			if (chapter.trim().length() == 0) {
				ivjlStatusBar
						.setText("Please enter a chapter that contains the search key");
				return;
			}
			final Vector rowData = new Vector(4);
			rowData.addElement("NO");
			rowData.addElement(key);
			rowData.addElement(content);
			// Chapters typed on the search form join the shared list too, so they appear in the
			// chapter dialog and in the CHAPTERS element of the output.
			if (chapters.size() == 0)
				chapters.addElement(chapter);
			else if (chapters.size() > 0 && !chapters.contains(chapter))
				chapters.addElement(chapter);
			rowData.addElement(chapter);
			dmSearch.addRow(rowData);
			ivjtblSearch.setModel(dmSearch);
		} else if (source == ivjbRemoveSearchInfo) {
			/*
			 * Iterates through the table and removes the row that has Yes in
			 * the first column
			 */
			int rowCount = ivjtblSearch.getRowCount();
			// Same restart-from-top removal as the contents table, applied to the search model.
			for (int i = 0; i < rowCount; i++) {
				if (ivjtblSearch.getValueAt(i, 0).toString().trim()
						.equalsIgnoreCase("YES")) {
					dmSearch.removeRow(i);
					i = -1;
					rowCount = ivjtblSearch.getRowCount();
				}
			}
			ivjtblSearch.setModel(dmSearch);
			return;
		}
	}

	/**
	 * Add button on the contents form; its listener is attached later in addButtonListeners, which
	 * needs this field already filled.
	 */
	private javax.swing.JButton getbAddContentInfo() {
		if (ivjbAddContentInfo == null) {
			try {
				ivjbAddContentInfo = new javax.swing.JButton();
				ivjbAddContentInfo.setName("bAddContentInfo");
				ivjbAddContentInfo.setMnemonic('d');
				ivjbAddContentInfo.setText("Add");
				ivjbAddContentInfo.setBounds(104, 121, 85, 25);
			} catch (final Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbAddContentInfo;
	}

	private javax.swing.JButton getbAddSearchInfo() {
		if (ivjbAddSearchInfo == null) {
			try {
				ivjbAddSearchInfo = new javax.swing.JButton();
				ivjbAddSearchInfo.setName("bAddSearchInfo");
				ivjbAddSearchInfo.setMnemonic('a');
				ivjbAddSearchInfo.setText("Add");
				ivjbAddSearchInfo.setBounds(72, 109, 85, 25);
			} catch (final Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbAddSearchInfo;
	}

	/**
	 * Icon-only toolbar button; clicks go to the confirmation prompt in actionPerformed.
	 */
	private javax.swing.JButton getbExit() {
		if (ivjbExit == null) {
			try {
				ivjbExit = new javax.swing.JButton();
				ivjbExit.setName("bExit");
				ivjbExit.setBorderPainted(false);
				ivjbExit.setToolTipText("Exit HelpFileBuilder");
				ivjbExit.setIcon(new ImageIcon("images/exit.gif"));
				ivjbExit.setMnemonic('x');
				ivjbExit.setText("");
				ivjbExit.setBounds(543, 8, 47, 25);
			} catch (final Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbExit;
	}

	/**
	 * Toolbar button that triggers makeHelpXML.
	 */
	private javax.swing.JButton getbGetXML() {
		if (ivjbGetXML == null) {
			try {
				ivjbGetXML = new javax.swing.JButton();
				ivjbGetXML.setBorderPainted(false);
				ivjbGetXML.setName("bGetXML");
				ivjbGetXML.setToolTipText("Build Help XML");
				ivjbGetXML.setIcon(new ImageIcon("images/Build24.gif"));
				ivjbGetXML.setMnemonic('u');
				ivjbGetXML.setText("");
				ivjbGetXML.setBounds(350, 8, 47, 25);
			} catch (final Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbGetXML;
	}

	/**
	 * Next and Previous share the bounds checks in actionPerformed against the first and last tab
	 * indexes.
	 */
	private javax.swing.JButton getbNext() {
		if (ivjbNext == null) {
			try {
				ivjbNext = new javax.swing.JButton();
				ivjbNext.setBorderPainted(false);
				ivjbNext.setName("bNext");
				ivjbNext.setIcon(new ImageIcon("images/Forward24.gif"));
				ivjbNext.setToolTipText("Go to the Next Section");
				ivjbNext.setMnemonic('n');
				ivjbNext.setText("");
				ivjbNext.setBounds(157, 8, 47, 25);
			} catch (final Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbNext;
	}

	private javax.swing.JButton getbPrevious() {
		if (ivjbPrevious == null) {
			try {
				ivjbPrevious = new javax.swing.JButton();
				ivjbPrevious.setBorderPainted(false);
				ivjbPrevious.setName("bPrevious");
				ivjbPrevious.setToolTipText("Go to the Previous Section");
				ivjbPrevious.setIcon(new ImageIcon("images/Back24.gif"));
				ivjbPrevious.setMnemonic('p');
				ivjbPrevious.setText("");
				ivjbPrevious.setBounds(55, 8, 47, 25);
			} catch (final Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbPrevious;
	}

	private javax.swing.JButton getbRemoveContentInfo() {
		if (ivjbRemoveContentInfo == null) {
			try {
				ivjbRemoveContentInfo = new javax.swing.JButton();
				ivjbRemoveContentInfo.setName("bRemoveContentInfo");
				ivjbRemoveContentInfo.setMnemonic('m');
				ivjbRemoveContentInfo.setText("Remove");
				ivjbRemoveContentInfo.setBounds(232, 121, 85, 25);
			} catch (final Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbRemoveContentInfo;
	}

	private javax.swing.JButton getbRemoveSearchInfo() {
		if (ivjbRemoveSearchInfo == null) {
			try {
				ivjbRemoveSearchInfo = new javax.swing.JButton();
				ivjbRemoveSearchInfo.setName("bRemoveSearchInfo");
				ivjbRemoveSearchInfo.setMnemonic('v');
				ivjbRemoveSearchInfo.setText("Remove");
				ivjbRemoveSearchInfo.setBounds(200, 109, 85, 25);
			} catch (final Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbRemoveSearchInfo;
	}

	/**
	 * Root content pane. The recursive getcontent() calls return the field just assigned instead
	 * of building again, which is what ends the recursion in all these getters.
	 */
	private ImagePanel getcontent() {
		if (ivjcontent == null) {
			try {
				ivjcontent = new ImagePanel(new ImageIcon("images/contentbg.gif").getImage());
				ivjcontent.setName("content");
				ivjcontent.setLayout(null);
				// Adding gettabbedPane here builds all four tab pages and, through them, every
				// form widget, so initialize needs only this one call.
				getcontent().add(gettabbedPane(), gettabbedPane().getName());
				getcontent().add(getImagePanel2(), getImagePanel2().getName());
				getcontent().add(getlStatusBar(), getlStatusBar().getName());
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjcontent;
	}

	private javax.swing.JLabel getJLabel11() {
		if (ivjJLabel11 == null) {
			try {
				ivjJLabel11 = new javax.swing.JLabel();
				ivjJLabel11.setName("JLabel11");
				ivjJLabel11.setFont(new java.awt.Font("dialog", Font.PLAIN, 10));
				ivjJLabel11.setText("  (Enter full path with protocol)");
				ivjJLabel11.setBounds(10, 70, 173, 14);
				ivjJLabel11.setForeground(Color.orange);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel11;
	}

	/**
	 * Contents form panel: title, protocol combo and URL field, Browse, chapter field with its
	 * browse button, Add, Remove and the required-field stars.
	 */
	private ImagePanel getImagePanel1() {
		if (ivjImagePanel1 == null) {
			try {
				ivjImagePanel1 = new ImagePanel(new ImageIcon("images/tilebg.jpg").getImage());
				ivjImagePanel1.setName("ImagePanel1");
				ivjImagePanel1.setLayout(null);
				ivjImagePanel1.setBounds(12, 211, 374, 157);
				ivjImagePanel1.setBorder(BorderFactory.createLineBorder(
						Color.red, 5));
				getImagePanel1().add(getlContentKey1(),
						getlContentKey1().getName());
				getImagePanel1().add(gettContentTitle(),
						gettContentTitle().getName());
				getImagePanel1().add(getlValue1(), getlValue1().getName());
				getImagePanel1().add(getcmbProtocols(),
						getcmbProtocols().getName());
				getImagePanel1().add(gettURLName(), gettURLName().getName());
				getImagePanel1().add(getbBrowse(), getbBrowse().getName());
				getImagePanel1().add(getJLabel11(), getJLabel11().getName());
				getImagePanel1().add(getbAddContentInfo(),
						getbAddContentInfo().getName());
				getImagePanel1().add(getbRemoveContentInfo(),
						getbRemoveContentInfo().getName());
				getImagePanel1().add(getlContentChapter(),
						getlContentChapter().getName());
				getImagePanel1().add(gettContentChapter(),
						gettContentChapter().getName());
				// The chapter-browse button is added without a constraint name; it registers its
				// own action listener inside its getter.
				getImagePanel1().add(getbChapterBrowse());
				getImagePanel1().add(getlStar152(),getlStar152().getName());
				getImagePanel1().add(getlStar153(),getlStar153().getName());
				getImagePanel1().add(getlStar154(),getlStar154().getName());
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjImagePanel1;
	}

	/**
	 * Bottom toolbar holding the navigation, build, load, help, about and preview buttons.
	 */
	private ImagePanel getImagePanel2() {
		if (ivjImagePanel2 == null) {
			try {
				ivjImagePanel2 = new ImagePanel(new ImageIcon("images/tilebg.jpg").getImage());
				ivjImagePanel2.setName("ImagePanel2");
				ivjImagePanel2.setBorder(BorderFactory
						.createLineBorder(Color.orange));
				ivjImagePanel2.setLayout(null);
				ivjImagePanel2.setBounds(16, 442, 845, 43);
				getImagePanel2().add(getbPrevious(), getbPrevious().getName());
				getImagePanel2().add(getbNext(), getbNext().getName());
				getImagePanel2().add(getbExit(), getbExit().getName());
				getImagePanel2().add(getbGetXML(), getbGetXML().getName());
				getImagePanel2().add(getbHelp(), getbHelp().getName());
				getImagePanel2().add(getbLoad(), getbLoad().getName());
				getImagePanel2().add(getbAboutFileBuilder(),
						getbAboutFileBuilder().getName());
				getImagePanel2().add(getbPreviewHelp(),
						getbPreviewHelp().getName());
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjImagePanel2;
	}

	/**
	 * Search form panel: search key, associated content with the content browser, chapter field
	 * with its browse button, Add and Remove.
	 */
	private ImagePanel getImagePanel32() {
		if (ivjImagePanel32 == null) {
			try {
				ivjImagePanel32 = new ImagePanel(new ImageIcon("images/tilebg.jpg").getImage());
				ivjImagePanel32.setName("ImagePanel32");
				ivjImagePanel32.setLayout(null);
				ivjImagePanel32.setBounds(12, 211, 374, 157);
				ivjImagePanel32.setBorder(BorderFactory.createLineBorder(
						Color.red, 5));
				getImagePanel32().add(getlContentKey2(),
						getlContentKey2().getName());
				getImagePanel32().add(getlValue2(), getlValue2().getName());
				getImagePanel32().add(getlStar14(), getlStar14().getName());
				getImagePanel32().add(getlStar15(), getlStar15().getName());
				getImagePanel32().add(gettSearchKey(),
						gettSearchKey().getName());
				getImagePanel32().add(gettSearchContent(),
						gettSearchContent().getName());
				getImagePanel32().add(getbContentBrowser(),
						getbContentBrowser().getName());
				getImagePanel32().add(getbAddSearchInfo(),
						getbAddSearchInfo().getName());
				getImagePanel32().add(getbRemoveSearchInfo(),
						getbRemoveSearchInfo().getName());
				getImagePanel32().add(getlSearchChapter(),
						getlSearchChapter().getName());
				getImagePanel32().add(gettSearchChapter(),
						gettSearchChapter().getName());
				getImagePanel32().add(getbChapterBrowseSearch());
				getImagePanel32().add(getlStar151(),getlStar151().getName());
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjImagePanel32;
	}

	/**
	 * This pane and gettblSearch call each other; the cycle ends because each getter returns its
	 * field once assigned, whichever is entered first.
	 */
	private javax.swing.JScrollPane getJScrollPane1() {
		if (ivjJScrollPane1 == null) {
			try {
				ivjJScrollPane1 = new javax.swing.JScrollPane();
				ivjJScrollPane1.setName("JScrollPane1");
				ivjJScrollPane1
						.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
				ivjJScrollPane1
						.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
				ivjJScrollPane1.setBounds(396, 211, 418, 155);
				// getpageSearch later wraps the same table in its own scroll pane, and a Swing
				// component has only one parent.
				getJScrollPane1().setViewportView(gettblSearch());
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJScrollPane1;
	}

	/**
	 * Counterpart for the contents table, tied to gettblContents by the same mutual calls.
	 */
	private javax.swing.JScrollPane getJScrollPane2() {
		if (ivjJScrollPane2 == null) {
			try {
				ivjJScrollPane2 = new javax.swing.JScrollPane();
				ivjJScrollPane2.setName("JScrollPane2");
				ivjJScrollPane2
						.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
				ivjJScrollPane2
						.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
				ivjJScrollPane2.setBounds(390, 211, 418, 155);
				getJScrollPane2().setViewportView(gettblContents());
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJScrollPane2;
	}

	private javax.swing.JLabel getlAuthor() {
		if (ivjlAuthor == null) {
			try {
				ivjlAuthor = new javax.swing.JLabel();
				ivjlAuthor.setName("lAuthor");
				ivjlAuthor.setText("Author");
				ivjlAuthor.setBounds(31, 24, 40, 14);
				ivjlAuthor.setForeground(Color.orange);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlAuthor;
	}

	private javax.swing.JLabel getlComments() {
		if (ivjlComments == null) {
			try {
				ivjlComments = new javax.swing.JLabel();
				ivjlComments.setName("lComments");
				ivjlComments
						.setText("<html><center><b><u>Enter Your Comments Here</u></b></center><p>These comments will form part of the INFO tag, the Header of the Help XML File.(Optional)<h4><tt>Recommended since it May Serve as a guide to future users</h4></tt></p></html>\n");
				ivjlComments
						.setVerticalAlignment(javax.swing.SwingConstants.TOP);
				ivjlComments.setBounds(256, 29, 344, 146);
				ivjlComments.setForeground(Color.white);

			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlComments;
	}

	private javax.swing.JLabel getlContentChapter() {
		if (ivjlContentChapter == null) {
			try {
				ivjlContentChapter = new javax.swing.JLabel();
				ivjlContentChapter.setName("lContentChapter");
				ivjlContentChapter.setText("Chapter Name");
				ivjlContentChapter.setForeground(Color.orange);
				ivjlContentChapter.setBounds(40, 89, 103, 20);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlContentChapter;
	}

	private javax.swing.JLabel getlContentKey1() {
		if (ivjlContentKey1 == null) {
			try {
				ivjlContentKey1 = new javax.swing.JLabel();
				ivjlContentKey1.setName("lContentKey1");
				ivjlContentKey1.setText("Content Title");
				ivjlContentKey1.setBounds(40, 19, 85, 14);
				ivjlContentKey1.setForeground(Color.orange);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlContentKey1;
	}

	private javax.swing.JLabel getlContentKey2() {
		if (ivjlContentKey2 == null) {
			try {
				ivjlContentKey2 = new javax.swing.JLabel();
				ivjlContentKey2.setName("lContentKey2");
				ivjlContentKey2.setText("Search Key");
				ivjlContentKey2.setBounds(24, 20, 71, 14);
				ivjlContentKey2.setForeground(Color.orange);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlContentKey2;
	}

	private javax.swing.JLabel getlDescHeader() {
		if (ivjlDescHeader == null) {
			try {
				ivjlDescHeader = new javax.swing.JLabel();
				ivjlDescHeader.setName("lDescHeader");
				ivjlDescHeader
						.setText("<html><b><u><center>Header Information</center></u></b><p>In this Page, Enter</p><ol><li> Author Information<li>Title of the Help Document<li>Help Version<li>Date of Creation</ol></html>");
				ivjlDescHeader.setBackground(Color.white);
				ivjlDescHeader.setBounds(256, 29, 501, 157);
				ivjlDescHeader.setForeground(Color.white);
				ivjlDescHeader
						.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlDescHeader;
	}

	private javax.swing.JLabel getlDescHeader1() {
		if (ivjlDescHeader1 == null) {
			try {
				ivjlDescHeader1 = new javax.swing.JLabel();
				ivjlDescHeader1.setName("lDescHeader1");
				ivjlDescHeader1.setAlignmentY(Component.BOTTOM_ALIGNMENT);
				ivjlDescHeader1
						.setText("<html><center><b><u>This page builds the content list\n</u></b></center> <div><p>To Add an entry, enter the Content Title ,the URL of the HTML File<br> and the Chapter Name.Press the Add button.</p><p> To remove an item, click the first column of the row that you wish<br> to remove to make it read true. Then press the remove Button</p><h4><tt><font color=black>TIP :</font><font color=white> Use the Content Browser and Chapter browser to avoid re typing entries already made<tt></h4></tt>");
				ivjlDescHeader1.setBackground(Color.white);
				ivjlDescHeader1.setForeground(Color.white);

				ivjlDescHeader1.setVerticalAlignment(javax.swing.SwingConstants.TOP);
				ivjlDescHeader1.setBounds(259, 13, 501, 195);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlDescHeader1;
	}

	private javax.swing.JLabel getlDescHeader11() {
		if (ivjlDescHeader11 == null) {
			try {
				ivjlDescHeader11 = new javax.swing.JLabel();
				ivjlDescHeader11.setName("lDescHeader11");
				ivjlDescHeader11
						.setText("<html><center><b><u>This page builds the search list</u></b></center><div><p> To Add an entry, enter the Search Key,the corresponding content<br> and the Chapter Name. Press the Add button.</p>\n<h4><tt><font color=yellow> Content should be present in the contents table of the previous section</tt></h4></p>\n<p> To remove an item, click the first column of the row that you wish<br> to remove to make it read true. Then press the remove Button.</p><h4><tt><font color=black>TIP :</font><font color=white> Use the Content Browser and Chapter browser to avoid re typing entries already made</h4></tt>");
				ivjlDescHeader11.setBackground(Color.white);
				ivjlDescHeader11.setBounds(251, 3, 501, 206);
				ivjlDescHeader11.setForeground(Color.white);

				ivjlDescHeader11.setVerticalAlignment(javax.swing.SwingConstants.TOP);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlDescHeader11;
	}

	private javax.swing.JLabel getlDescription() {
		if (ivjlDescription == null) {
			try {
				ivjlDescription = new javax.swing.JLabel();
				ivjlDescription.setName("lDescription");
				ivjlDescription.setText("Creation Date");
				ivjlDescription.setBounds(351, 71, 77, 14);
				ivjlDescription.setForeground(Color.orange);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlDescription;
	}

	private javax.swing.JLabel getlHelpTitle() {
		if (ivjlHelpTitle == null) {
			try {
				ivjlHelpTitle = new javax.swing.JLabel();
				ivjlHelpTitle.setName("lHelpTitle");
				ivjlHelpTitle.setText("Help Title");
				ivjlHelpTitle.setBounds(31, 71, 57, 14);
				ivjlHelpTitle.setForeground(Color.orange);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlHelpTitle;
	}

	private javax.swing.JLabel getlImgHeaderInfo() {
		if (ivjlImgHeaderInfo == null) {
			try {
				ivjlImgHeaderInfo = new javax.swing.JLabel();
				ivjlImgHeaderInfo.setName("lImgHeaderInfo");
				ivjlImgHeaderInfo.setIcon(new ImageIcon("images/globe1.jpg"));
				ivjlImgHeaderInfo.setAlignmentX(Component.CENTER_ALIGNMENT);
				ivjlImgHeaderInfo.setText("");
				ivjlImgHeaderInfo.setBounds(82, 29, 168, 122);
				ivjlImgHeaderInfo
						.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlImgHeaderInfo;
	}

	private javax.swing.JLabel getlImgHeaderInfo1() {
		if (ivjlImgHeaderInfo1 == null) {
			try {
				ivjlImgHeaderInfo1 = new javax.swing.JLabel();
				ivjlImgHeaderInfo1.setName("lImgHeaderInfo1");
				ivjlImgHeaderInfo1.setIcon(new ImageIcon("images/globe1.jpg"));
				ivjlImgHeaderInfo1.setAlignmentX(Component.CENTER_ALIGNMENT);
				ivjlImgHeaderInfo1.setText("");
				ivjlImgHeaderInfo1.setBounds(82, 29, 168, 122);
				ivjlImgHeaderInfo1
						.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlImgHeaderInfo1;
	}

	private javax.swing.JLabel getlImgHeaderInfo11() {
		if (ivjlImgHeaderInfo11 == null) {
			try {
				ivjlImgHeaderInfo11 = new javax.swing.JLabel();
				ivjlImgHeaderInfo11.setName("lImgHeaderInfo11");
				ivjlImgHeaderInfo11.setIcon(new ImageIcon("images/globe1.jpg"));
				ivjlImgHeaderInfo11.setAlignmentX(Component.CENTER_ALIGNMENT);
				ivjlImgHeaderInfo11.setText("");
				ivjlImgHeaderInfo11.setBounds(82, 29, 168, 122);
				ivjlImgHeaderInfo11
						.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlImgHeaderInfo11;
	}

	private javax.swing.JLabel getlImgHeaderInfo111() {
		if (ivjlImgHeaderInfo111 == null) {
			try {
				ivjlImgHeaderInfo111 = new javax.swing.JLabel();
				ivjlImgHeaderInfo111.setName("lImgHeaderInfo111");
				ivjlImgHeaderInfo111
						.setIcon(new ImageIcon("images/globe1.jpg"));
				ivjlImgHeaderInfo111.setAlignmentX(Component.CENTER_ALIGNMENT);
				ivjlImgHeaderInfo111.setText("");
				ivjlImgHeaderInfo111.setBounds(82, 29, 168, 122);
				ivjlImgHeaderInfo111
						.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlImgHeaderInfo111;
	}

	private javax.swing.JLabel getlSearchChapter() {
		if (ivjlSearchChapter == null) {
			try {
				ivjlSearchChapter = new javax.swing.JLabel();
				ivjlSearchChapter.setName("lSearchChapter");
				ivjlSearchChapter.setText("Chapter Name");
				ivjlSearchChapter.setBounds(24, 75, 89, 14);
				ivjlSearchChapter.setForeground(Color.orange);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlSearchChapter;
	}

	private javax.swing.JLabel getlStar1() {
		if (ivjlStar1 == null) {
			try {
				ivjlStar1 = new javax.swing.JLabel();
				ivjlStar1.setName("lStar1");
				ivjlStar1.setText("*");
				ivjlStar1.setBounds(78, 24, 11, 14);
				ivjlStar1.setForeground(Color.red);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlStar1;
	}

	private javax.swing.JLabel getlStar11() {
		if (ivjlStar11 == null) {
			try {
				ivjlStar11 = new javax.swing.JLabel();
				ivjlStar11.setName("lStar11");
				ivjlStar11.setText("*");
				ivjlStar11.setBounds(93, 71, 11, 14);
				ivjlStar11.setForeground(Color.red);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlStar11;
	}

	private javax.swing.JLabel getlStar14() {
		if (ivjlStar14 == null) {
			try {
				ivjlStar14 = new javax.swing.JLabel();
				ivjlStar14.setName("lStar14");
				ivjlStar14.setText("*");
				ivjlStar14.setBounds(95, 18, 11, 14);
				ivjlStar14.setForeground(Color.red);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlStar14;
	}

	private javax.swing.JLabel getlStar15() {
		if (ivjlStar15 == null) {
			try {
				ivjlStar15 = new javax.swing.JLabel();
				ivjlStar15.setName("lStar15");
				ivjlStar15.setText("*");
				ivjlStar15.setBounds(140, 44, 11, 14);
				ivjlStar15.setForeground(Color.red);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlStar15;
	}
	
	private JLabel getlStar151() {
		if (ivjlStar151 == null) {
			try {
				ivjlStar151 = new javax.swing.JLabel();
				ivjlStar151.setName("lStar151");
				ivjlStar151.setText("*");
				ivjlStar151.setBounds(112, 73, 11, 14);
				ivjlStar151.setForeground(Color.red);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlStar151;
	}
	private javax.swing.JLabel getlStar152() {
		if (ivjlStar152 == null) {
			try {
				ivjlStar152 = new javax.swing.JLabel();
				ivjlStar152.setName("lStar152");
				ivjlStar152.setText("*");
				ivjlStar152.setBounds(120, 23, 11, 14);
				ivjlStar152.setForeground(Color.red);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlStar152;
	}
	private JLabel getlStar153() {
		if (ivjlStar153 == null) {
			try {
				ivjlStar153 = new javax.swing.JLabel();
				ivjlStar153.setName("lStar153");
				ivjlStar153.setText("*");
				ivjlStar153.setBounds(135, 51, 11, 14);
				ivjlStar153.setForeground(Color.red);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlStar153;
	}
	private JLabel getlStar154() {
		if (ivjlStar154 == null) {
			try {
				ivjlStar154 = new javax.swing.JLabel();
				ivjlStar154.setName("lStar154");
				ivjlStar154.setText("*");
				ivjlStar154.setBounds(128, 93, 11, 14);
				ivjlStar154.setForeground(Color.red);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlStar154;
	}
	

	/**
	 * Shared status line for the validation messages of the Add handlers and makeHelpXML; the
	 * initial spaces give the label text to show before any message.
	 */
	private javax.swing.JLabel getlStatusBar() {
		if (ivjlStatusBar == null) {
			try {
				ivjlStatusBar = new javax.swing.JLabel("", JLabel.CENTER);
				ivjlStatusBar.setName("lStatusBar");
				ivjlStatusBar
						.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
				ivjlStatusBar.setFont(new java.awt.Font("monospaced", Font.BOLD, 12));
				ivjlStatusBar
						.setText("                                        ");
				ivjlStatusBar.setBounds(16, 493, 845, 20);
				ivjlStatusBar.setForeground(Color.orange);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlStatusBar;
	}

	private javax.swing.JLabel getlValue1() {
		if (ivjlValue1 == null) {
			try {
				ivjlValue1 = new javax.swing.JLabel();
				ivjlValue1.setName("lValue1");
				ivjlValue1.setText("HTML File Name ");
				ivjlValue1.setBounds(40, 47, 103, 20);
				ivjlValue1.setForeground(Color.orange);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlValue1;
	}

	private javax.swing.JLabel getlValue2() {
		if (ivjlValue2 == null) {
			try {
				ivjlValue2 = new javax.swing.JLabel();
				ivjlValue2.setName("lValue2");
				ivjlValue2.setText("Associated Content");
				ivjlValue2.setBounds(24, 48, 114, 14);
				ivjlValue2.setForeground(Color.orange);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlValue2;
	}

	private javax.swing.JLabel getlVersion() {
		if (ivjlVersion == null) {
			try {
				ivjlVersion = new javax.swing.JLabel();
				ivjlVersion.setName("lVersion");
				ivjlVersion.setText("Help Version");
				ivjlVersion.setBounds(355, 27, 73, 14);
				ivjlVersion.setForeground(Color.orange);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlVersion;
	}

	/**
	 * Return the pageComments property value.
	 * @return ImagePanel
	 */
	private ImagePanel getpageComments() {
		if (ivjpageComments == null) {
			try {
				ivjpageComments = new ImagePanel(new ImageIcon("images/stretchbg.jpg").getImage());
				ivjpageComments.setName("pageComments");
				ivjpageComments.setLayout(null);
				getpageComments().add(getlComments(), getlComments().getName());
				getpageComments().add(gettaCommentsScrollPane(),
						gettaCommentsScrollPane().getName());
				getpageComments().add(getlImgHeaderInfo111(),
						getlImgHeaderInfo111().getName());
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjpageComments;
	}

	/**
	 * Return the taCommentsScrollPane property value.
	 * @return javax.swing.JScrollPane
	 */
	private javax.swing.JScrollPane gettaCommentsScrollPane() {
		if (taCommentsScrollPane == null) {
			// create the scrollpane and add the comments area to it
			taCommentsScrollPane = new javax.swing.JScrollPane(
					javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// Unlike the other getters this one has no try block, so a failure here propagates to
			// the caller.
			taCommentsScrollPane.setViewportView(gettaComments());
			/* Specify the bounds for the scrollpane */
			taCommentsScrollPane
					.setBounds(140, 240, 501, 120);
			taCommentsScrollPane.setName("taCommentsScrollPane");

			final MatteBorder mb = BorderFactory.createMatteBorder(5, 5, 5, 5,
					Color.red);
			taCommentsScrollPane.setBorder(mb);

		}

		return taCommentsScrollPane;
	}

	/**
	 * Return the pageContents property value.
	 * @return ImagePanel
	 */
	private ImagePanel getpageContents() {
		if (ivjpageContents == null) {
			try {
				ivjpageContents = new ImagePanel(new ImageIcon("images/stretchbg.jpg").getImage());
				ivjpageContents.setName("pageContents");
				ivjpageContents.setLayout(null);
				getpageContents().add(getImagePanel1(), getImagePanel1()
						.getName());
				// add the table
				final JScrollPane jscroll = new javax.swing.JScrollPane(
						gettblContents());
				jscroll.setBorder(BorderFactory.createLineBorder(Color.red, 5));
				jscroll.setBounds(385, 211, 445, 157);
				getpageContents().add(jscroll);
				getpageContents().add(getlImgHeaderInfo1(),
						getlImgHeaderInfo1().getName());
				getpageContents().add(getlDescHeader1(),
						getlDescHeader1().getName());

			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjpageContents;
	}

	/**
	 * Return the pageHeaderInfo property value.
	 * @return ImagePanel
	 */
	private ImagePanel getpageHeaderInfo() {
		if (ivjpageHeaderInfo == null) {
			try {
				ivjpageHeaderInfo = new ImagePanel(new ImageIcon("images/stretchbg.jpg").getImage());
				ivjpageHeaderInfo.setName("pageHeaderInfo");
				ivjpageHeaderInfo.setLayout(null);
				getpageHeaderInfo().add(getpHeaderInfo(),
						getpHeaderInfo().getName());
				getpageHeaderInfo().add(getlImgHeaderInfo(),
						getlImgHeaderInfo().getName());
				getpageHeaderInfo().add(getlDescHeader(),
						getlDescHeader().getName());
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjpageHeaderInfo;
	}

	/**
	 * Return the pageSearch property value.
	 * @return ImagePanel
	 */
	private ImagePanel getpageSearch() {
		if (ivjpageSearch == null) {
			try {
				ivjpageSearch = new ImagePanel(new ImageIcon("images/stretchbg.jpg").getImage());
				ivjpageSearch.setName("pageSearch");
				ivjpageSearch.setLayout(null);
				getpageSearch().add(getImagePanel32(), getImagePanel32()
						.getName());
				// Same arrangement for the search table: the scroll pane built here, not
				// JScrollPane1, is the one added to the page.
				final JScrollPane jscroll = new javax.swing.JScrollPane(
						gettblSearch());
				jscroll.setBounds(385, 211, 445, 157);
				jscroll.setBorder(BorderFactory.createLineBorder(Color.red, 5));
				getpageSearch().add(jscroll);

				getpageSearch().add(getlDescHeader11(),
						getlDescHeader11().getName());
				getpageSearch().add(getlImgHeaderInfo11(),
						getlImgHeaderInfo11().getName());
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjpageSearch;
	}

	/**
	 * Return the pHeaderInfo property value.
	 * @return ImagePanel
	 */
	public ImagePanel getpHeaderInfo() {
		// Header form with author, version, creation date and help title; makeHelpXML requires
		// author and title and fills blank date and version itself.
		if (ivjpHeaderInfo == null) {
			try {
				ivjpHeaderInfo = new ImagePanel(new ImageIcon("images/tilebg.jpg").getImage());
				
				ivjpHeaderInfo.setBorder(BorderFactory.createLineBorder(
						Color.red, 5));
				ivjpHeaderInfo.setName("pHeaderInfo");
				ivjpHeaderInfo.setLayout(null);
				ivjpHeaderInfo.setBounds(82, 249, 675, 120);
				getpHeaderInfo().add(getlAuthor(), getlAuthor().getName());
				getpHeaderInfo().add(getlStar1(), getlStar1().getName());
				getpHeaderInfo().add(gettAuthor(), gettAuthor().getName());
				getpHeaderInfo().add(getlVersion(), getlVersion().getName());
				getpHeaderInfo().add(gettVersion(), gettVersion().getName());
				getpHeaderInfo().add(gettCreationDate(),
						gettCreationDate().getName());
				getpHeaderInfo()
						.add(getlDescription(), getlDescription().getName());
				getpHeaderInfo().add(gettHelpTitle(), gettHelpTitle().getName());
				getpHeaderInfo().add(getlStar11(), getlStar11().getName());
				getpHeaderInfo().add(getlHelpTitle(), getlHelpTitle().getName());
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjpHeaderInfo;
	}

	/**
	 * Return the tabbedPane property value.
	 * @return javax.swing.JTabbedPane
	 */
	private javax.swing.JTabbedPane gettabbedPane() {
		// Tab order fixes the indexes used by Next and Previous: 0 Header Info, 1 Contents, 2
		// Search Info, 3 Comments.
		if (ivjtabbedPane == null) {
			try {
				ivjtabbedPane = new javax.swing.JTabbedPane();
				ivjtabbedPane.setName("tabbedPane");
				ivjtabbedPane.setTabPlacement(javax.swing.JTabbedPane.TOP);
				ivjtabbedPane.setBounds(16, 21, 845, 415);
				/* Add the tabs */
				ivjtabbedPane.addTab("Header Info", null,
						getpageHeaderInfo(), "Enter Author Info");
				ivjtabbedPane.addTab("Contents", null, getpageContents(),
						"Enter Help Contents");
				ivjtabbedPane.addTab("Search Info", null,
						getpageSearch(), "Enter Search Info");
				ivjtabbedPane.addTab("Comments", null, getpageComments(),
						"Enter Your Comments");
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtabbedPane;
	}

	/**
	 * Return the taComments property value.
	 * @return javax.swing.JTextArea
	 */
	private javax.swing.JTextArea gettaComments() {
		if (ivjtaComments == null) {
			try {
				// Comments are stored verbatim in COMMENTS, and line wrapping only changes how
				// they are shown, not the text.
				ivjtaComments = new javax.swing.JTextArea(5, 5);
				ivjtaComments.setName("taComments");
				ivjtaComments.setLineWrap(true);
				
				
				ivjtaComments.setTabSize(4);
				ivjtaComments.setWrapStyleWord(true);
				ivjtaComments.setBorder(BorderFactory.createLineBorder(
						Color.white, 3));
			} catch (final java.lang.Throwable ivjExc) {ivjExc.printStackTrace();}
		}
		return ivjtaComments;
	}

	/**
	 * Return the tAuthor property value.
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField gettAuthor() {
		if (ivjtAuthor == null) {
			try {
				ivjtAuthor = new javax.swing.JTextField();
				ivjtAuthor.setName("tAuthor");
				ivjtAuthor.setBounds(121, 24, 162, 20);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtAuthor;
	}

	/**
	 * Return the tblContents property value.
	 * @return javax.swing.JTable
	 */
	private javax.swing.JTable gettblContents() {
		// Created with no model; setTableData installs dmContent during startup.
		if (ivjtblContents == null) {
			try {
				ivjtblContents = new javax.swing.JTable();
				ivjtblContents.setName("tblContents");
				getJScrollPane2().setColumnHeaderView(
						ivjtblContents.getTableHeader());
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtblContents;
	}

	/**
	 * Return the tblSearch property value.
	 * @return javax.swing.JTable
	 */
	private javax.swing.JTable gettblSearch() {
		// Also created with no model; dmSearch is installed in setTableData.
		if (ivjtblSearch == null) {
			try {
				ivjtblSearch = new javax.swing.JTable();
				ivjtblSearch.setName("tblSearch");
				getJScrollPane1().setColumnHeaderView(
						ivjtblSearch.getTableHeader());
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtblSearch;
	}

	/**
	 * Return the tContentChapter property value.
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField gettContentChapter() {
		if (ivjtContentChapter == null) {
			try {
				ivjtContentChapter = new javax.swing.JTextField();
				ivjtContentChapter.setName("tContentChapter");
				ivjtContentChapter.setBounds(164, 84, 175, 20);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtContentChapter;
	}

	/**
	 * Return the tContentTitle property value.
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField gettContentTitle() {
		if (ivjtContentTitle == null) {
			try {
				ivjtContentTitle = new javax.swing.JTextField();
				ivjtContentTitle.setName("tContentTitle");
				ivjtContentTitle.setBounds(164, 18, 200, 20);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtContentTitle;
	}

	/**
	 * Return the tCreationDate property value.
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField gettCreationDate() {
		if (ivjtCreationDate == null) {
			try {
				ivjtCreationDate = new javax.swing.JTextField();
				ivjtCreationDate.setName("tCreationDate");
				ivjtCreationDate.setBounds(465, 68, 123, 20);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtCreationDate;
	}

	/**
	 * Return the tHelpTitle property value.
	 * @return javax.swing.JTextField
	 */
	private JTextField gettHelpTitle() {
		if (ivjtHelpTitle == null) {
			try {
				ivjtHelpTitle = new javax.swing.JTextField();
				ivjtHelpTitle.setName("tHelpTitle");
				ivjtHelpTitle.setBounds(121, 68, 162, 20);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtHelpTitle;
	}

	/**
	 * Return the tSearchChapter property value.
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField gettSearchChapter() {
		if (ivjtSearchChapter == null) {
			try {
				ivjtSearchChapter = new javax.swing.JTextField();
				ivjtSearchChapter.setName("tSearchChapter");
				ivjtSearchChapter.setBounds(159, 74, 172, 20);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtSearchChapter;
	}

	/**
	 * Return the tSearchContent property value.
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField gettSearchContent() {
		if (ivjtSearchContent == null) {
			try {
				ivjtSearchContent = new javax.swing.JTextField();
				ivjtSearchContent.setName("tSearchContent");
				ivjtSearchContent.setBounds(159, 47, 172, 20);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtSearchContent;
	}

	/**
	 * Return the tSearchKey property value.
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField gettSearchKey() {
		if (ivjtSearchKey == null) {
			try {
				ivjtSearchKey = new javax.swing.JTextField();
				ivjtSearchKey.setName("tSearchKey");
				ivjtSearchKey.setBounds(159, 19, 197, 20);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtSearchKey;
	}

	/**
	 * Return the tURLName property value.
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField gettURLName() {
		if (ivjtURLName == null) {
			try {
				ivjtURLName = new javax.swing.JTextField();
				ivjtURLName.setName("tURLName");
				ivjtURLName.setBounds(214, 50, 127, 20);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtURLName;
	}

	/**
	 * Return the tVersion property value.
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField gettVersion() {
		if (ivjtVersion == null) {
			try {
				ivjtVersion = new javax.swing.JTextField();
				ivjtVersion.setName("tVersion");
				ivjtVersion.setBounds(465, 24, 54, 20);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtVersion;
	}

	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(final java.lang.Throwable exception) {
	}

	/**
	 * Builds the whole widget tree through getcontent and sizes the frame; the close operation
	 * chosen here is replaced with EXIT_ON_CLOSE in showApp.
	 */
	private void initialize() {
		try {
			setName("HelpFileBuilder");
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			setSize(885, 545);
			setTitle("RamHelp Help File Builder");
			setContentPane(getcontent());
			
		} catch (final java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Constructing the frame is enough: startup ends in showApp, which makes the window visible.
	 */
	public static void main(final String[] args) {
		new HelpFileBuilder();
	}

	/**
	 * This method reads the data, organises it into a tree, writes the help
	 * XML file and displays it in a dialog
	 */
	public void makeHelpXML() {
		/*
		 * Grabs data from screen and composes it tree-wise. Also generates
		 * the output XML
		 */
		// Author and title are required. An empty date becomes the current time and an empty
		// version becomes "U".
		final String AUTHOR = ivjtAuthor.getText(), TITLE = ivjtHelpTitle
				.getText(), COMMENTS = ivjtaComments.getText();
		String DATE = ivjtCreationDate.getText(), VERSION = ivjtVersion
				.getText();
		// Only the first failing check is reported, so with author and title both blank only the
		// author message shows; a blank date becomes the current time as Date.toString text.
		if (AUTHOR.trim().length() == 0) {
			ivjlStatusBar.setText("Please Enter Your/Author's Name");
			return;
		} else if (TITLE.trim().length() == 0) {
			ivjlStatusBar
					.setText("Please Enter a Title for the Help Document");
			return;
		} else if (DATE.trim().length() == 0) {
			DATE = new Date().toString();
		}
		if (VERSION.trim().length() == 0)
			VERSION = "U";
		// checks for content table (at least one row)
		if (ivjtblContents.getRowCount() == 0) {
			// At least one content row is required; the search table may be empty.
			ivjlStatusBar.setText("Enter at least one row for Content");
			return;
		}
		final org.dom4j.Document doc = org.dom4j.DocumentHelper.createDocument();
		final org.dom4j.Element root = org.dom4j.DocumentHelper
				.createElement("HELP");
		// The root carries a generator comment ahead of its child elements.
		root.addComment("Created using HelpFileBuilder of the RamHelp toolkit");
		final org.dom4j.Element info = org.dom4j.DocumentHelper
				.createElement("INFO");
		final org.dom4j.Element authorEl = org.dom4j.DocumentHelper.createElement("AUTHOR");

		authorEl.setText(AUTHOR);
		final org.dom4j.Element titleEl = org.dom4j.DocumentHelper.createElement("TITLE");

		titleEl.setText(TITLE);
		final org.dom4j.Element versionEl = org.dom4j.DocumentHelper.createElement("VERSION");

		versionEl.setText(VERSION);
		final org.dom4j.Element dateEl = org.dom4j.DocumentHelper.createElement("DATE");

		dateEl.setText(DATE);
		final org.dom4j.Element commentsEl = org.dom4j.DocumentHelper
				.createElement("COMMENTS");

		commentsEl.setText(COMMENTS);
		// INFO children are written in the order AUTHOR, TITLE, DATE, VERSION, COMMENTS;
		// fillScreenWithDataFromFile finds them by name, so order does not matter when loading.
		info.add(authorEl);
		info.add(titleEl);
		info.add(dateEl);
		info.add(versionEl);
		info.add(commentsEl);
		// BUILD CONTENT TABLE
		final org.dom4j.Element contents = org.dom4j.DocumentHelper
				.createElement("CONTENTS");
		// Column 0, the YES/NO marker, is never written; columns 1 to 3 become NAME, URL and
		// CHAPTER attributes of each CONTENT element.
		for (int i = 0; i < ivjtblContents.getRowCount(); i++) {
			final org.dom4j.Element content = org.dom4j.DocumentHelper
					.createElement("CONTENT");
			content.addAttribute("NAME", ivjtblContents.getValueAt(i, 1)
					.toString());
			content.addAttribute("URL", ivjtblContents.getValueAt(i, 2)
					.toString());
			content.addAttribute("CHAPTER", ivjtblContents.getValueAt(i, 3)
					.toString());
			contents.add(content);
		}
		// BUILD CHAPTER TABLE
		if (chapters.size() == 0)
			ivjlStatusBar.setText("Enter at least one chapter");
		// The empty-chapters check above only sets the status text; building continues and
		// CHAPTERS is then written with no NAME children.
		final org.dom4j.Element chapter_el = org.dom4j.DocumentHelper
				.createElement("CHAPTERS");
		for (int i = 0; i < chapters.size(); i++) {
			final org.dom4j.Element chapter_name = org.dom4j.DocumentHelper
					.createElement("NAME");
			chapter_name.setText(chapters.get(i).toString());
			chapter_el.add(chapter_name);
		}
		// BUILD SEARCH TABLE
		root.add(info);
		// Root children are INFO, CONTENTS, CHAPTERS and, when present, SEARCH, which is the set
		// fillScreenWithDataFromFile expects: the first three are required on load and SEARCH is
		// optional.
		root.add(contents);
		root.add(chapter_el);
		// conditional creation of <SEARCH> Tag
		if (ivjtblSearch.getRowCount() != 0) {
			// SEARCH is created only when the search table has rows, each written as a CRITERIA
			// element with NAME, CONTENT and CHAPTER from columns 1 to 3.
			final org.dom4j.Element search = org.dom4j.DocumentHelper
					.createElement("SEARCH");
			for (int i = 0; i < ivjtblSearch.getRowCount(); i++) {
				final org.dom4j.Element criteria = org.dom4j.DocumentHelper
						.createElement("CRITERIA");
				criteria.addAttribute("NAME", ivjtblSearch.getValueAt(i, 1)
						.toString());
				criteria.addAttribute("CONTENT", ivjtblSearch.getValueAt(i, 2)
						.toString());
				criteria.addAttribute("CHAPTER", ivjtblSearch.getValueAt(i, 3)
						.toString());
				search.add(criteria);
			}
			root.add(search);
		}
		doc.setRootElement(root);
		FileOutputStream fos = null;
		String sFilePath, sFileName;
		try {
			final JFileChooser jfc = new JFileChooser();
			jfc.setDialogTitle("Select the Path of DTD File");
			jfc.setApproveButtonText("Select the DTD File");
			jfc.setFileFilter(new DTDFileType(this));
			int retval = jfc.showOpenDialog(this);
			if (retval == JFileChooser.APPROVE_OPTION) {
				// The chosen DTD's absolute path becomes the DOCTYPE system identifier, and
				// cancelling this chooser returns before any file is written.
				doc.addDocType("HELP", "",
						jfc.getSelectedFile().getAbsolutePath());
			} else {
				JOptionPane
						.showMessageDialog(this,"<html>You have to Choose the location of the Help DTD file" +
								"<br>Validation needs to be done against the same.<br> A copy of the DTD file can be found in the RamHelp/help folder",
												"DTD Path Required",
												JOptionPane.WARNING_MESSAGE);
				return;
			}

			final JFileChooser fChooser = new JFileChooser();
			fChooser.setDialogTitle("Choose a Directory to Save");
			fChooser.setApproveButtonText("Choose Directory");
			fChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			retval = fChooser.showOpenDialog(this);
			if (retval == JFileChooser.APPROVE_OPTION) {
				sFilePath = fChooser.getSelectedFile().getAbsolutePath();
				// No extension is added, so the name is used exactly as typed; cancelling the
				// input returns null and ends the method.
				sFileName = JOptionPane.showInputDialog(this, "Select a File Name");
				if (sFileName == null)
					return;
			} else
				return;
			// The directory and name are joined with the platform separator, so directory D and
			// name "help.xml" give D, the separator, then "help.xml"; an empty name points at the
			// directory itself and opening it fails into the FileNotFoundException branch.
			final File f = new File(sFilePath
					+ System.getProperty("file.separator") + sFileName);
			fos = new FileOutputStream(f);
			final XMLWriter writer = new XMLWriter(fos);
			writer.write(doc);
			writer.close();
		} catch (final java.io.FileNotFoundException fnf) {
			JOptionPane.showMessageDialog(this, "Enter Valid value for Path","Warning", JOptionPane.WARNING_MESSAGE,
											new ImageIcon("images/globe1.jpg"));
			return;
		} catch (final java.io.UnsupportedEncodingException use) {
			JOptionPane.showMessageDialog(this, "Error while creating XML Element","Error", JOptionPane.ERROR_MESSAGE,
					new ImageIcon("images/globe1.jpg"));
			return;
		} catch (final java.io.IOException io) {
			JOptionPane.showMessageDialog(this, "Error while Writing XML File","Error", JOptionPane.ERROR_MESSAGE,
					new ImageIcon("images/globe1.jpg"));
			return;
		}
		// The written file is shown by reading it back from disk; currXMLPath is not updated, so
		// the preview button still targets the last loaded file, not this one.
		try {
			// try to display output directly
			final JDialog jd = new JDialog(this, "Output XML"+ sFilePath
							+ System.getProperty("file.separator") + sFileName);
			final JEditorPane jep = new JEditorPane();
			jep.setEditable(false);
			jep.setContentType("html/xml");
			jep.setPage("file:" + sFilePath
					+ System.getProperty("file.separator") + sFileName);
			jd.getContentPane().add(new JScrollPane(jep));
			// The dialog is 150 pixels smaller on each axis, 735 by 395 for the 885 by 545 frame,
			// and is centred at an offset of (75, 75) from the frame's location.
			jd.setSize(getSize().width - 150, getSize().height - 150);
			final Point loc = this.getLocation();
			final Dimension dlgSize = jd.getSize();
			jd.setLocation((int) loc.getX()
					+ (getSize().width - dlgSize.width) / 2, (int) loc.getY()
					+ (getSize().height - dlgSize.height) / 2);
			jd.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			jd.setVisible(true);
		} catch (final java.io.FileNotFoundException de) {
			JOptionPane.showMessageDialog(this, "Invalid Path for File", "Error",
					JOptionPane.ERROR_MESSAGE, new ImageIcon("images/globe1.jpg"));
		} catch (final java.io.IOException de) {
			JOptionPane.showMessageDialog(this, "Error while Reading XML File","Error", JOptionPane.ERROR_MESSAGE,
					new ImageIcon("images/globe1.jpg"));
			return;
		}
	}

	/**
	 * This method sets the initial look of the LAF, cursors etc
	 */
	public void startup() {
		// The vectors must exist before the handlers and dialogs use them, which is why they are
		// created before any listener is attached.
		chapters = new Vector();
		contents = new Vector();
		bgImg = new ImageIcon("images/globe1.jpg").getImage();
		final Point pt = new Point(16, 8);
		final Image im = new ImageIcon("images/Up16.gif").getImage();
		myCursor = Toolkit.getDefaultToolkit().createCustomCursor(im, pt, "Up");
		setCursor(myCursor);
		setIconImage(new ImageIcon("images/globe1.jpg").getImage());
		// These steps dereference the ivj fields that initialize built, so startup only works
		// after initialize; showApp comes last so the frame appears fully wired.
		addButtonListeners();
		enableSelectAll();
		setTableData();
		enableTableToolTip();
		showApp();
	}

	/**
	 * Tooltip defaults are put into UIManager before the look and feel is installed, and
	 * updateComponentTreeUI restyles the widgets already built; any failure is printed and the
	 * frame is still shown.
	 */
	private void showApp() {
		try {
			UIManager.put("ToolTip.background", CommonColorUtility.floralWhite);
			UIManager.put("ToolTip.foreground", Color.black);
			UIManager.put("ToolTip.font", new Font("Dialog", Font.BOLD, 11));
			UIManager.setLookAndFeel(new KunststoffLookAndFeel());
			SwingUtilities.updateComponentTreeUI(this);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		final Dimension frameSize = this.getSize();
		// Centres the frame on screen: a 1280 by 1024 screen and the 885 by 545 frame give (197,
		// 239).
		this.setLocation((screenSize.width - frameSize.width) / 2,
				(screenSize.height - frameSize.height) / 2);
		setResizable(false);
		// Closing the window now ends the process, replacing the dispose-only setting from
		// initialize.
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		this.setVisible(true);
	}

	/**
	 * The two chapter-browse buttons register themselves in their getters and the dialog buttons
	 * in the show methods, so they are left out here; registering them again would make each click
	 * run twice.
	 */
	private void addButtonListeners() {
		/*
		 * Adds Listeners for buttons
		 */
		ivjbAddContentInfo.addActionListener(this);
		ivjbRemoveContentInfo.addActionListener(this);
		ivjbAddSearchInfo.addActionListener(this);
		ivjbRemoveSearchInfo.addActionListener(this);
		ivjbNext.addActionListener(this);
		ivjbPrevious.addActionListener(this);
		ivjbExit.addActionListener(this);
		ivjbGetXML.addActionListener(this);
		ivjbLoad.addActionListener(this);
		ivjbHelp.addActionListener(this);
		ivjbContentBrowser.addActionListener(this);
		ivjbBrowse.addActionListener(this);
		ivjbAboutFileBuilder.addActionListener(this);
		ivjbPreviewHelp.addActionListener(this);
	}

	/**
	 * Model for both the tables are set here
	 */
	private void setTableData() {
		// One combo box backs the column 0 editors of both tables; its YES and NO items are the
		// values the Remove handlers compare against, ignoring case.
		final JComboBox box = new JComboBox();
		box.addItem("YES");
		box.addItem("NO");
		dmContent = new DefaultTableModel(data, titleForContent);
		dmSearch = new DefaultTableModel(data, titleForSearch);
		// remove the first row
		dmContent.removeRow(0);
		dmSearch.removeRow(0);
		ivjtblContents.setModel(dmContent);
		ivjtblContents.setSurrendersFocusOnKeystroke(true);
		ivjtblContents.getColumnModel().getColumn(0).setPreferredWidth(10);
		ivjtblContents.setRowHeight(20);
		// Only column 0 gets the YES/NO editor; the other columns keep the table's default editor.
		ivjtblContents.getColumnModel().getColumn(0).setCellEditor(
				new DefaultCellEditor(box));
		ivjtblSearch.setModel(dmSearch);
		ivjtblSearch.getColumnModel().getColumn(0).setPreferredWidth(10);
		ivjtblSearch.setSurrendersFocusOnKeystroke(true);
		ivjtblSearch.setRowHeight(20);
		ivjtblSearch.getColumnModel().getColumn(0).setCellEditor(
				new DefaultCellEditor(box));
	}

	/**
	 * Mouse-motion listeners for tooltips are attached to each table, one listener class per
	 * table.
	 */
	private void enableTableToolTip() {
		ivjtblContents.addMouseMotionListener(new HelpFileBuilderTooltipListener(this));
		ivjtblSearch.addMouseMotionListener(new HelpFileBuilderTooltipListener2(this));
	}

	/**
	 * Mouse listeners are attached to each table header, with the header passed into the listener
	 * along with the frame.
	 */
	private void enableSelectAll() {
		JTableHeader th = ivjtblContents.getTableHeader();
		th.addMouseListener(new HelpFileBuilderContentHeaderListener(this, th));
		th = ivjtblSearch.getTableHeader();
		th.addMouseListener(new HelpFileBuilderSearchHeaderListener(this, th));
	}

	/**
	 * Return the bHelp property value.
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getbHelp() {
		if (ivjbHelp == null) {
			try {
				ivjbHelp = new javax.swing.JButton();
				ivjbHelp.setName("bHelp");
				ivjbHelp.setAlignmentY(Component.BOTTOM_ALIGNMENT);
				ivjbHelp.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
				ivjbHelp.setIcon(new javax.swing.ImageIcon("images/help.gif"));
				ivjbHelp.setAlignmentX(Component.CENTER_ALIGNMENT);
				ivjbHelp.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
				ivjbHelp.setBounds(645, 8, 47, 25);
				ivjbHelp.setBorderPainted(false);
				ivjbHelp.setToolTipText("Launch Help");
				ivjbHelp.setMnemonic('h');
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbHelp;
	}

	/**
	 * Return the bBrowse property value.
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getbBrowse() {
		if (ivjbBrowse == null) {
			try {
				ivjbBrowse = new javax.swing.JButton();
				ivjbBrowse.setName("bBrowse");
				ivjbBrowse.setToolTipText("Browse ");
				ivjbBrowse.setMnemonic('b');
				ivjbBrowse.setIcon(new javax.swing.ImageIcon("images/Open16.gif"));
				ivjbBrowse.setBounds(341, 50, 24, 20);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbBrowse;
	}

	/**
	 * Return the bChapterBrowse property value.
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getbChapterBrowse() {
		// Registers its own action listener when created, and its catch block is empty, so a
		// failure here leaves the field null silently.
		if (ivjbChapterBrowse == null) {
			try {
				ivjbChapterBrowse = new javax.swing.JButton();
				ivjbChapterBrowse.addActionListener(this);
				ivjbChapterBrowse.setName("bChapterBrowse");
				ivjbChapterBrowse.setToolTipText("Browse Chapters");
				ivjbChapterBrowse
						.setIcon(new javax.swing.ImageIcon("images/Open16.gif"));
				ivjbChapterBrowse.setMnemonic('b');
				ivjbChapterBrowse.setText("");
				ivjbChapterBrowse.setBounds(339, 84, 25, 20);
			} catch (final java.lang.Throwable ivjExc) {
			}
		}
		return ivjbChapterBrowse;
	}

	/**
	 * Return the bChapterBrowseSearch property value.
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getbChapterBrowseSearch() {
		// Also registers its own listener; it shares the name "bChapterBrowse" with the
		// contents-form button but is told apart by identity in actionPerformed.
		if (ivjbChapterBrowseSearch == null) {
			try {
				ivjbChapterBrowseSearch = new javax.swing.JButton();
				ivjbChapterBrowseSearch.setName("bChapterBrowse");
				ivjbChapterBrowseSearch.addActionListener(this);
				ivjbChapterBrowseSearch.setToolTipText("Browse Chapters");
				ivjbChapterBrowseSearch.setIcon(new javax.swing.ImageIcon(
						"images/Open16.gif"));
				ivjbChapterBrowseSearch.setMnemonic('b');
				ivjbChapterBrowseSearch.setBounds(332, 74, 25, 20);
			} catch (final java.lang.Throwable ivjExc) {ivjExc.printStackTrace();}
		}
		return ivjbChapterBrowseSearch;
	}

	/**
	 * Return the bAboutFileBuilder property value.
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getbAboutFileBuilder() {
		if (ivjbAboutFileBuilder == null) {
			try {
				ivjbAboutFileBuilder = new javax.swing.JButton();
				ivjbAboutFileBuilder.setName("bAboutFileBuilder");
				ivjbAboutFileBuilder.setIcon(new javax.swing.ImageIcon(
						"images/About24.gif"));
				ivjbAboutFileBuilder.setMnemonic('o');
				ivjbAboutFileBuilder.setToolTipText("About");
				ivjbAboutFileBuilder.setText("");
				ivjbAboutFileBuilder.setBounds(747, 8, 47, 25);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbAboutFileBuilder;
	}

	/**
	 * Return the bContentBrowser property value.
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getbContentBrowser() {
		if (ivjbContentBrowser == null) {
			try {
				ivjbContentBrowser = new javax.swing.JButton();
				ivjbContentBrowser.setToolTipText("Content Browser");
				ivjbContentBrowser.setMnemonic('N');
				ivjbContentBrowser.setName("bContentBrowser");
				ivjbContentBrowser
						.setIcon(new javax.swing.ImageIcon("images/open16.gif"));
				ivjbContentBrowser.setBounds(332, 47, 25, 20);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbContentBrowser;
	}

	/**
	 * Return the bLoad property value.
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getbLoad() {
		// Its catch block is empty; clicks reach actionPerformed through addButtonListeners, which
		// opens the XML chooser.
		if (ivjbLoad == null) {
			try {
				ivjbLoad = new javax.swing.JButton();
				ivjbLoad.setName("bLoad");
				ivjbLoad.setToolTipText("Load Data From File");
				ivjbLoad.setMnemonic('L');
				ivjbLoad.setIcon(new javax.swing.ImageIcon("images/Open24.gif"));
				ivjbLoad.setBounds(259, 8, 47, 25);
			} catch (final java.lang.Throwable ivjExc) {
			}
		}
		return ivjbLoad;
	}

	/**
	 * Return the bPreviewHelp property value.
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getbPreviewHelp() {
		if (ivjbPreviewHelp == null) {
			try {
				ivjbPreviewHelp = new javax.swing.JButton();
				ivjbPreviewHelp.setToolTipText("Preview Help");
				ivjbPreviewHelp.setMnemonic('w');
				ivjbPreviewHelp.setName("bPreviewHelp");
				ivjbPreviewHelp.setIcon(new javax.swing.ImageIcon(
						"images/view.gif"));
				ivjbPreviewHelp.setBounds(441, 8, 47, 25);
			} catch (final java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbPreviewHelp;
	}

	/**
	 * Parses a saved help file and replaces the header fields, comments, both tables and both
	 * browse vectors with its contents, then records the file as the preview target.
	 */
	private void fillScreenWithDataFromFile(final String fileName) {
		SAXReader reader = new SAXReader(false);
		// Every external entity, including the DTD named in the DOCTYPE, resolves to an empty
		// stream, so a file still loads when the DTD path written into it does not exist on this
		// machine.
		reader.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(final String publicId,
					final String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		Document doc = null;
		try {
			doc = reader.read(fileName);
		} catch (final DocumentException e) {
			JOptionPane.showMessageDialog(this, "Error reading XML File", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		// INFO and its AUTHOR, TITLE, VERSION and DATE children, CONTENTS and CHAPTERS must all be
		// present, or the file is refused as unreadable. COMMENTS is the only one given a fallback
		// below.
		Element root = doc.getRootElement();
		Element info = root.element("INFO");
		if (info == null || info.element("AUTHOR") == null || info.element("TITLE") == null
				|| info.element("VERSION") == null || info.element("DATE") == null
				|| root.element("CONTENTS") == null || root.element("CHAPTERS") == null) {
			JOptionPane.showMessageDialog(this, "Error reading XML File", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		Element eleTemp = info.element("AUTHOR");
		// Header values are trimmed before being shown, while the comments text below is taken
		// without trimming.
		ivjtAuthor.setText(eleTemp.getTextTrim());
		eleTemp = info.element("TITLE");
		ivjtHelpTitle.setText(eleTemp.getTextTrim());
		eleTemp = info.element("VERSION");
		ivjtVersion.setText(eleTemp.getTextTrim());
		eleTemp = info.element("DATE");
		ivjtCreationDate.setText(eleTemp.getTextTrim());
		eleTemp = info.element("COMMENTS");
		int i;
		for (i = 0; i < ivjtblContents.getRowCount(); i++) {
			dmContent.removeRow(i);
		}
		// setRowCount(0) leaves the model with no rows before the file's rows are added, whatever
		// the loop above removed.
		dmContent.setRowCount(0);
		ivjtblContents.setModel(dmContent);
		for (i = 0; i < ivjtblSearch.getRowCount(); i++) {
			dmSearch.removeRow(i);
		}
		dmSearch.setRowCount(0);
		ivjtblSearch.setModel(dmSearch);
		// COMMENTS is optional: a missing element is replaced by an empty one so the text area is
		// cleared rather than keeping old text.
		if (eleTemp == null) {
			eleTemp = DocumentHelper.createElement("COMMENTS");
			eleTemp.setText("");
		}
		ivjtaComments.setText(eleTemp.getText());
		// contents are also loaded
		// get element iterator from the root
		Iterator it = root.element("CONTENTS").elementIterator("CONTENT");
		// The contents vector is rebuilt from the file so the content browser lists only names
		// from this file.
		contents.removeAllElements();
		Element el,el1;
		Vector rowData;
		while (it.hasNext()) {
			rowData = new Vector(4);
			rowData.addElement("NO");
			el = (Element) it.next();
			// attribute returns null for an absent attribute, so a CONTENT lacking NAME, URL or
			// CHAPTER throws here after the header fields and tables have already been replaced.
			String contentName = el.attribute("NAME").getText();
			rowData.addElement(contentName);
			contents.addElement(contentName);
			// The URL is taken as stored, already carrying the prefix added when the row was first
			// created, so no protocol is prepended again.
			rowData.addElement(el.attribute("URL").getText());
			rowData.addElement(el.attribute("CHAPTER").getText());
			dmContent.addRow(rowData);
			ivjtblContents.setModel(dmContent);
		}
		// Chapters come only from the CHAPTERS element, not from the chapter attributes of the
		// rows, and each name is trimmed.
		it = root.element("CHAPTERS").elementIterator("NAME");
		chapters.removeAllElements();
		while (it.hasNext()) {
			el1 = (Element) it.next();
			chapters.addElement(el1.getTextTrim());
		}
		// SEARCH is optional; without it the search table stays empty after the clearing above.
		el = root.element("SEARCH");
		if (el != null) {
			it = el.elements("CRITERIA").iterator();
			while (it.hasNext()) {
				rowData = new Vector(4);
				rowData.addElement("NO");
				el1 = (Element) it.next();
				rowData.addElement(el1.attribute("NAME").getText());
				rowData.addElement(el1.attribute("CONTENT").getText());
				rowData.addElement(el1.attribute("CHAPTER").getText());
				dmSearch.addRow(rowData);
				ivjtblSearch.setModel(dmSearch);
			}
		}

		// Set only at the end, so any early return or exception keeps the previous preview target.
		currXMLPath = fileName;
	}
}
