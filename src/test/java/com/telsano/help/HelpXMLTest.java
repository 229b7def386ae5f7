/*
 * Opens the help viewer on a document parsed from a string whose content URLs point at three small
 * HTML pages in a temporary folder, then checks the topic tree, search, link following and menus.
 * The viewer is built and shown on the event thread before each test, and every window is disposed
 * after. Pages load asynchronously, so checks on the shown page poll the editor's page URL.
 */
package com.telsano.help;

import static com.telsano.Gui.*;
import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.ListModel;
import javax.swing.event.HyperlinkEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.dom4j.DocumentHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HelpXMLTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HelpXML hp;
    private String a, b, c;

    @BeforeClass
    public static void loadMouseEvent() throws Exception {
        init();
    }

    private String page(String name, String body) throws Exception {
        File f = tmp.newFile(name);
        Files.writeString(f.toPath(), "<html><body>" + body + "</body></html>");
        // Returns a file: URL string, which the tests compare with the viewer's current page as
        // text.
        return f.toURI().toURL().toString();
    }

    @Before
    public void open() throws Exception {
        a = page("a.html", "Alpha page, see <a href=\"b.html\">Beta</a>");
        b = page("b.html", "Beta page");
        c = page("c.html", "Gamma page");
        // Stray's chapter is absent from CHAPTERS, so the tree leaves it out, and the tree follows
        // the CHAPTERS order, Later before Start. The three criteria differ only in case, and the
        // third names Omega, which is not a content.
        String xml = "<HELP><INFO><AUTHOR>Ann</AUTHOR><TITLE>Guide</TITLE><DATE>2024</DATE><VERSION>2.1</VERSION></INFO>"
                + "<CONTENTS><CONTENT NAME=\"Alpha\" URL=\"" + a + "\" CHAPTER=\"Start\"/>"
                + "<CONTENT NAME=\"Beta\" URL=\"" + b + "\" CHAPTER=\"Later\"/>"
                + "<CONTENT NAME=\"Gamma\" URL=\"" + c + "\" CHAPTER=\"Start\"/>"
                + "<CONTENT NAME=\"Stray\" URL=\"" + c + "\" CHAPTER=\"Nowhere\"/></CONTENTS>"
                + "<CHAPTERS><NAME>Later</NAME><NAME>Start</NAME></CHAPTERS>"
                + "<SEARCH><CRITERIA NAME=\"bkey\" CONTENT=\"Beta\" CHAPTER=\"Later\"/>"
                + "<CRITERIA NAME=\"BKEY\" CONTENT=\"Gamma\" CHAPTER=\"Start\"/>"
                + "<CRITERIA NAME=\"Bkey\" CONTENT=\"Omega\" CHAPTER=\"Later\"/></SEARCH></HELP>";
        hp = onEdt(() -> {
            HelpXML h = new HelpXML(DocumentHelper.parseText(xml));
            h.setSize(600, 500);
            h.setVisible(true);
            return h;
        });
    }

    @After
    public void close() throws Exception {
        disposeAll();
    }

    private void waitForPage(String url) throws InterruptedException {
        waitUntil(url, () -> hp.windowObj.getPage() != null && url.equals(hp.windowObj.getPage().toString()));
    }

    /**
     * Renders a tree as name(child child), e.g. "Guide(Later(Beta) Start(Alpha Gamma))".
     */
    private String shown(TreeNode n) {
        StringBuilder s = new StringBuilder(n.toString());
        if (n.getChildCount() > 0) {
            s.append("(");
            for (int i = 0; i < n.getChildCount(); i++) s.append(i > 0 ? " " : "").append(shown(n.getChildAt(i)));
            s.append(")");
        }
        return s.toString();
    }

    /**
     * Synchronous, so only for searches that find something; a search with no match opens a modal
     * dialog.
     */
    private ListModel<?> search(String criteria) throws Exception {
        onEdt(() -> {
            hp.tfCrit.setText(criteria);
            hp.bSearch.doClick();
        });
        return hp.searchURL.getModel();
    }

    /**
     * Chapter and item are indices in tree order, so select(1, 1) picks Start's second leaf,
     * Gamma.
     */
    private void select(int chapter, int item) throws Exception {
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) hp.topicList.getModel().getRoot();
        DefaultMutableTreeNode leaf = (DefaultMutableTreeNode) root.getChildAt(chapter).getChildAt(item);
        onEdt(() -> hp.topicList.setSelectionPath(new TreePath(leaf.getPath())));
    }

    @Test
    public void treeFollowsTheChaptersAndALeafLoadsItsPage() throws Exception {
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) hp.topicList.getModel().getRoot();
        assertEquals("Guide(Later(Beta) Start(Alpha Gamma))", shown(root));
        select(1, 1);
        waitForPage(c);
    }

    @Test
    public void searchByKeyOpensThePageOfTheContentItsCriterionNamesAndSkipsAMissingContent() throws Exception {
        ListModel<?> results = search("bkey");
        // Case-insensitive key matching hits all three criteria, but Bkey's content Omega has no
        // entry, so only two names are listed; selecting a name loads the page of the content it
        // points to.
        assertEquals(2, results.getSize());
        assertEquals("bkey", results.getElementAt(0));
        assertEquals("BKEY", results.getElementAt(1));
        onEdt(() -> hp.searchURL.setSelectedIndex(0));
        waitForPage(b);
        onEdt(() -> hp.searchURL.setSelectedIndex(1));
        waitForPage(c);
    }

    @Test
    public void searchByTextMatchesContentNamesEitherWayIgnoringCase() throws Exception {
        ListModel<?> results = search("ALP");
        assertEquals(1, results.getSize());
        assertEquals("Alpha", results.getElementAt(0));
        onEdt(() -> hp.searchURL.setSelectedIndex(0));
        waitForPage(a);
        results = search("the beta chapter");
        assertEquals(1, results.getSize());
        assertEquals("Beta", results.getElementAt(0));
    }

    @Test
    public void searchWithNoMatchSaysSo() throws Exception {
        hp.tfCrit.setText("zzz");
        // No match opens a modal dialog, so the click is deferred.
        clickLater(hp.bSearch);
        JDialog sorry = optionPane("No Results were Found for zzz");
        assertEquals("Sorry", sorry.getTitle());
        answer(sorry, "OK");
    }

    @Test
    public void aLinkOpensInTheSamePane() throws Exception {
        select(1, 0);
        waitForPage(a);
        // An activated hyperlink event on the page pane must load the linked page in that same
        // pane.
        URL link = new URL(b);
        onEdt(() -> hp.windowObj.fireHyperlinkUpdate(
                new HyperlinkEvent(hp.windowObj, HyperlinkEvent.EventType.ACTIVATED, link)));
        waitForPage(b);
    }

    @Test
    public void fileExitClosesAndAboutAuthorShowsTheHeader() throws Exception {
        // About Author shows each header field as a label and titles the dialog with the document
        // title; Exit then disposes the viewer.
        onEdt(() -> hp.miAboutAuthor.doClick());
        AboutDialog about = window(AboutDialog.class, d -> true);
        assertEquals("About :Guide", about.getTitle());
        for (String label : new String[] { "Title : Guide", "Author : Ann", "Version : 2.1", "Created on : 2024" })
            assertNotNull(label, find(about.getContentPane(), JLabel.class, l -> label.equals(l.getText())));
        onEdt(() -> button(about.getContentPane(), "OK").doClick());
        assertFalse(about.isDisplayable());
        onEdt(() -> hp.miExit.doClick());
        assertFalse(hp.isDisplayable());
    }
}
