/*
 * Builds a help dialog from an XML help document and shows its HTML pages. Construction reads the
 * document once into parallel lists of content names, URLs and chapters, search keys and about-box
 * text. It then lays out a chapter tree and a search tab beside an HTML pane. Selecting a tree
 * leaf, choosing a search result or activating a link loads a page into that shared editor pane.
 * The search button refills the result list and the vURL vector in step, and the list listener
 * reads both by the same index.
 */
package com.telsano.help;

import com.telsano.common.ui.ImagePanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * Acts as its own listener for the menu items, search button, tree and page links, and
 * actionPerformed tells the sources apart by identity.
 */
public class HelpXML extends JDialog implements TreeSelectionListener,
		ActionListener, HyperlinkListener {

	JTree topicList;

	JList searchURL = null;

	/**
	 * contentNames, contentURL and chapterName are parallel: index i of each comes from the i-th
	 * CONTENT element, so a name's position gives its URL and chapter.
	 */
	ArrayList contentNames;

	ArrayList contentURL;

	ArrayList chapterName;

	ArrayList usedChapterNames;

	/**
	 * searchKeys, searchValues and searchChapters are parallel, one entry per CRITERIA element; a
	 * value is a content name, resolved to a URL only at search time.
	 */
	ArrayList searchKeys;

	ArrayList searchValues;

	ArrayList searchChapters;

	/**
	 * Holds title, author, version, date and comment text at indices 0 to 4, in that order.
	 */
	ArrayList aboutInf;

	/**
	 * URLs of the current search results, kept in the same order as the result list's items so a
	 * selected index maps straight to a URL; it is refilled on each search.
	 */
	Vector vURL = null;

	JEditorPane windowObj;

	JTextField tfCrit;

	JButton bSearch;

	Image bgImg = null;

	JMenuBar mBar;

	JMenu mFile, mAbout;

	JMenuItem miExit, miAboutAuthor, miHelp;

	ListAction lAct = null;

	/**
	 * Shared by every instance and built with validation off, so documents are parsed without
	 * being checked against a DTD.
	 */
	static SAXReader reader = new SAXReader(false);

	/**
	 * Parses the named document with the shared reader, so a parse failure surfaces as
	 * DocumentException before any window is built.
	 */
	public HelpXML(String xmlFileName) throws DocumentException {

		this(reader.read(xmlFileName));
	}

	public HelpXML(Document document) {

		super();
		setTitle("Help Window");
		// The tile image is loaded before the window is built because the search panel paints it
		// as its background.
		bgImg = new ImageIcon("images/tilebg.jpg").getImage();
		getHelpWindowForDocument(document);
		setResizable(true);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	public void actionPerformed(ActionEvent ae) {

		if (ae.getSource() == miExit) {
			this.dispose();
		} else if (ae.getSource() == bSearch) {
			// When the trimmed criterion is empty and not itself a key, the fallback branch lists
			// every content, since every name contains the empty string.
			String criteria = tfCrit.getText().trim();
			Vector vector 	= new Vector();
			if (vURL == null)
				vURL = new Vector();
			else
				vURL.removeAllElements();
			// Unknown search keys fall back to matching against the content names
			if (searchKeys.indexOf(criteria) == -1) {
				for (int i = 0; i < contentNames.size(); i++) {
					String str = contentNames.get(i).toString();
					// Matching goes both ways, ignoring case: for the name "Printing Reports", the
					// criterion "print" matches because the name contains it, and "printing
					// reports now" matches because it contains the name.
					if (str.toUpperCase().trim().indexOf(
							criteria.toUpperCase()) != -1
							|| criteria.toUpperCase().indexOf(
									str.toUpperCase().trim()) != -1) {
						vURL.addElement(contentURL.get(i));
						vector.addElement(str);
					}
				}
			} else {
				// Only a criterion that is a key with exact case gets here; the loop then lists
				// every key equal to it ignoring case, so keys differing only in case each add a
				// result, shown under the key text.
				for (int i = 0; i < searchKeys.size(); i++) {
					String str = searchKeys.get(i).toString();
					// indexOf takes the first content with that name, so duplicate content names
					// resolve to the earlier URL.
					int content = contentNames.indexOf(searchValues.get(i));
					if (str.equalsIgnoreCase(criteria) && content != -1) {
						// Each key opens the URL of the content that its criterion names; a key
						// whose content is missing gives no result.
						vURL.addElement(contentURL.get(content));
						vector.addElement(str);
					}
				}
			}
			if (vector.size() == 0) {
				JOptionPane
						.showMessageDialog(this, new StringBuffer().append(
								"No Results were Found for ").append(criteria)
								.toString(), "Sorry",
								JOptionPane.ERROR_MESSAGE, null);
				return;
			}
			// The listener is detached while the list data and selection model are replaced.
			// No result is selected, so a click on any of them, the first included, loads its page.
			searchURL.removeListSelectionListener(lAct);
			searchURL.setListData(vector);
			ListSelectionModel lsm = new DefaultListSelectionModel();
			lsm.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			searchURL.setSelectionModel(lsm);
			searchURL.addListSelectionListener(lAct);
		} else if (ae.getSource() == miAboutAuthor) {
			// Passes title, author, version and date in the order aboutInf stores them.
			AboutDialog ad = new AboutDialog(aboutInf.get(0).toString(),
					aboutInf.get(1).toString(), aboutInf.get(2).toString(),
					aboutInf.get(3).toString());
			Dimension pd = getSize();
			Dimension md = ad.getSize();
			// Centres the about box on this dialog: with this dialog 600 wide and the box 200
			// wide, x is 300 - 100 = 200, then shifted by the dialog's own screen position.
			int x = pd.width / 2 - md.width / 2;
			int y = pd.height / 2 - md.height / 2;
			ad.setLocation(x + (int)getLocation().getX(), y + (int)getLocation().getY());
			ad.setVisible(true);
		}

	}

	/**
	 * Called from the constructor, it creates every field the listeners read. INFO with TITLE,
	 * AUTHOR, VERSION and DATE, plus CHAPTERS and CONTENTS, are required, and each CRITERIA and
	 * CONTENT element needs all three attributes, since these results are dereferenced without a
	 * check; SEARCH and COMMENTS may be absent.
	 */
	public void getHelpWindowForDocument(Document document) {

		mBar = new JMenuBar();
		mBar.setBorderPainted(false);
		searchURL = new JList();
		lAct = new ListAction();
		mFile = new JMenu("File");
		mFile.setMnemonic('F');
		miExit = new JMenuItem("Exit");
		miExit.setMnemonic('x');
		miExit.addActionListener(this);
		mFile.add(miExit);
		mAbout = new JMenu("About");
		mAbout.setMnemonic('a');
		miAboutAuthor = new JMenuItem("Author", 'A');
		miAboutAuthor.addActionListener(this);
		mBar.add(mFile);
		mBar.add(mAbout);
		mAbout.add(miAboutAuthor);
		contentNames = new ArrayList();
		contentURL = new ArrayList();
		chapterName = new ArrayList();
		usedChapterNames = new ArrayList();
		windowObj = new JEditorPane();
		searchKeys = new ArrayList();
		searchValues = new ArrayList();
		searchChapters = new ArrayList();
		aboutInf = new ArrayList();
		Element root = document.getRootElement();
		Element infoElement = root.element("INFO");
		Element authorElement = infoElement.element("AUTHOR");
		Element titleElement = infoElement.element("TITLE");
		Element versionElement = infoElement.element("VERSION");
		Element dateElement = infoElement.element("DATE");
		Element commentElement = infoElement.element("COMMENTS");
		aboutInf.add(titleElement.getText());
		aboutInf.add(authorElement.getText());
		aboutInf.add(versionElement.getText());
		aboutInf.add(dateElement.getText());
		// A missing COMMENTS element is replaced by a detached element carrying default text, so
		// index 4 of aboutInf is always filled.
		if (commentElement == null) {
			commentElement = DocumentHelper.createElement("COMMENTS");
			commentElement.setText("No Comments Provided");
		}
		aboutInf.add(commentElement.getTextTrim());
		Element searchElement = root.element("SEARCH");
		if (searchElement != null) {
			List nodeList = searchElement.elements("CRITERIA");
			for (Iterator iter = nodeList.iterator(); iter.hasNext();) {
				Element cElement = (Element) iter.next();
				searchKeys.add(cElement.attribute("NAME").getText());
				searchValues.add(cElement.attribute("CONTENT").getText());
				searchChapters.add(cElement.attribute("CHAPTER").getText());
			}
		}
		Element chapNode = root.element("CHAPTERS");
		ArrayList alChapters = new ArrayList();
		List nodeList = chapNode.elements("NAME");
		for (Iterator iter = nodeList.iterator(); iter.hasNext();) {
			Element element = (Element) iter.next();
			alChapters.add(element.getTextTrim());
		}
		// One tree node per CHAPTERS/NAME entry, in document order; chapters form the tree's
		// second level under a root labelled with the TITLE text.
		DefaultMutableTreeNode chapters[] = new DefaultMutableTreeNode[alChapters
				.size()];
		for (int i = 0; i < alChapters.size(); i++)
			chapters[i] = new DefaultMutableTreeNode(
					alChapters.get(i).toString());
		DefaultMutableTreeNode top = new DefaultMutableTreeNode(titleElement
				.getTextTrim());
		Element contentNode = root.element("CONTENTS");
		Element rowNode = null;
		for (Iterator iterator = contentNode.elementIterator("CONTENT"); iterator
				.hasNext();) {
			rowNode = (Element) iterator.next();
			String name = rowNode.attribute("NAME").getText();
			String url = rowNode.attribute("URL").getText();
			String chapt = rowNode.attribute("CHAPTER").getText();
			contentNames.add(name);
			contentURL.add(url);
			chapterName.add(chapt);
		}

		DefaultMutableTreeNode subNodes[] = new DefaultMutableTreeNode[contentNames
				.size()];
		for (int i = 0; i < contentNames.size(); i++)
			subNodes[i] = new DefaultMutableTreeNode(contentNames.get(i)
					.toString());
		// Each content is attached to every chapter whose name equals its CHAPTER attribute
		// exactly. Adding a node that already has a parent moves it, so with duplicate chapter
		// names a content ends under the later chapter. A content matching no chapter stays out of
		// the tree but remains searchable.
		for (int i = 0; i < chapters.length; i++)
			for (int j = 0; j < chapterName.size(); j++)
				if (chapterName.get(j).toString().equals(
						chapters[i].toString()))
					chapters[i].add(subNodes[j]);
		for (int i = 0; i < chapters.length; i++)
			top.add(chapters[i]);
		DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
		// Icon paths are file paths relative to the working directory.
		renderer.setClosedIcon(new ImageIcon("images/collapsed.gif"));
		renderer.setOpenIcon(new ImageIcon("images/expanded.gif"));
		renderer.setLeafIcon(new ImageIcon("images/rainbow.gif"));
		TreeModel tm = new DefaultTreeModel(top);
		topicList = new JTree(tm);
		topicList.setCellRenderer(renderer);
		tfCrit = new JTextField(5);
		bSearch = new JButton(new ImageIcon("images/search.gif"));
		bSearch.setBackground(Color.white);
		bSearch.setBorderPainted(false);
		ImagePanel iP = new ImagePanel(bgImg);
		iP.setLayout(new BorderLayout());
		// The text field takes the centre of the border layout, so it stretches while the button
		// stays at the east edge.
		iP.add(tfCrit);
		iP.add(bSearch, BorderLayout.EAST);
		JTabbedPane jtp = new JTabbedPane();
		bSearch.addActionListener(this);
		ImagePanel iPane = new ImagePanel(new ImageIcon("images/stretchbg.gif")
				.getImage());
		iPane.setLayout(new BorderLayout());
		jtp.addTab("Contents", null, iPane, "Displays the contents");
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(iP, BorderLayout.NORTH);
		panel.add(new JScrollPane(searchURL), BorderLayout.CENTER);
		jtp.addTab("Search", null, new JScrollPane(panel), "Topic Search");
		iPane.add(new JScrollPane(topicList));
		// The pane is HTML and read-only, which lets it raise hyperlink events to this dialog.
		windowObj.setContentType("text/html");
		windowObj.setEditable(false);
		windowObj.addHyperlinkListener(this);
		JSplitPane jSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
				new JScrollPane(jtp), new JScrollPane(windowObj));
		setJMenuBar(mBar);
		getContentPane().add(jSplit);
		// The tree listener is added last, once the pane it loads pages into exists.
		topicList.addTreeSelectionListener(this);
	}

	/**
	 * Maps a selected leaf's label back to its URL through contentNames, so two contents with the
	 * same name both open the first one's page.
	 */
	public void valueChanged(TreeSelectionEvent treeevent) {

		DefaultMutableTreeNode node = (DefaultMutableTreeNode) topicList
				.getLastSelectedPathComponent();
		// A cleared selection gives no node, and a chapter with no content items is a leaf that
		// names no content, so neither loads a page.
		if (node != null && node.isLeaf() && contentNames.indexOf(node.toString()) != -1) {
			String nodeName = node.toString();
			int index = contentNames.indexOf(nodeName);
			final String url = contentURL.get(index).toString();
			// The load is queued on the event thread, since setPage reads an HTML page in the
			// background itself. A failed load resets the wait cursor and is reported.
			SwingUtilities.invokeLater(new Runnable() {

				public void run() {

					try {
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						windowObj.setPage(url);
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					} catch (Exception exception) {
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						showLoadError(url);
					}
				}
			});
		}
	}

	/**
	 * On entry the pane's tooltip shows the link's URL. On activation, links aimed at frames are
	 * handed to the HTML document to retarget that frame, and other links replace the whole page.
	 */
	public void hyperlinkUpdate(HyperlinkEvent linkEvent) {

		if (linkEvent.getEventType() == HyperlinkEvent.EventType.ENTERED) {
			windowObj.setToolTipText(linkEvent.getURL().toString());
		}
		if (linkEvent.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			JEditorPane pane = (JEditorPane) linkEvent.getSource();
			if (linkEvent instanceof HTMLFrameHyperlinkEvent) {
				HTMLFrameHyperlinkEvent evt = (HTMLFrameHyperlinkEvent) linkEvent;
				HTMLDocument document = (HTMLDocument) pane.getDocument();
				document.processHTMLFrameHyperlinkEvent(evt);
			} else {
				try {
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					pane.setPage(linkEvent.getURL());
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				} catch (Throwable t) {
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					showLoadError(linkEvent.getURL());
				}
			}
		}
	}

	/**
	 * Takes Object so that both the string URLs from the lists and the URL values from link events
	 * can be reported.
	 */
	private void showLoadError(Object url) {

		JOptionPane.showMessageDialog(this, "Error loading " + url, "Sorry",
				JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Kept in lAct so that the search can remove and re-add this same instance around its list
	 * updates.
	 */
	private class ListAction implements ListSelectionListener {

		public void valueChanged(ListSelectionEvent event) {

			// The selected index is used directly as a position in vURL, which the search filled
			// in the same order as the list. A cleared selection has no index, and a mouse
			// selection loads once, when it settles.
			if (event.getValueIsAdjusting() || searchURL.getSelectedIndex() == -1)
				return;
			// The cast holds because vURL only receives entries from contentURL, which are
			// attribute text strings.
			String str = (String) vURL.elementAt(searchURL.getSelectedIndex());
			try {
				windowObj.setPage(str);
			} catch (Exception e) {
				showLoadError(str);
			}
		}
	}
}
