/*
 * Drives the help-file builder window through its buttons, fields and tables as a user would, and
 * checks the status text, dialogs, table rows and written XML that result. Each test gets a fresh
 * builder made on the event thread, and every window is disposed afterwards, so tests share no
 * screen state. Helpers find components by their Swing names and type or click on the event
 * thread. For an action that opens a modal dialog, the click is queued with clickLater and the
 * test thread then waits for the dialog and answers it. A synchronous click would block until the
 * modal closed. Tables are read back through row and column snapshots.
 */
import static com.telsano.Gui.*;
import static org.junit.Assert.*;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;
import javax.swing.table.JTableHeader;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.telsano.help.AboutHelpFileBuilderDialog;
import com.telsano.help.HelpXML;

public class HelpFileBuilderTest {
    /**
     * JUnit creates this folder before each test and deletes it after; the build output and the
     * files picked in choosers are written here.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Recreated before each test; the tests also read its tables and currXMLPath directly.
     */
    private HelpFileBuilder b;

    /**
     * Runs once, before any test, so MouseEvent is loaded before the first window opens.
     */
    @BeforeClass
    public static void loadMouseEvent() throws Exception {
        init();
    }

    @Before
    public void start() throws Exception {
        // Swing components are built on the event thread; the first test asserts the frame is
        // already showing once the constructor returns.
        b = onEdt(HelpFileBuilder::new);
    }

    @After
    public void stop() throws Exception {
        // Also closes any dialog a failed test left open, so the next test's window lookups cannot
        // match a stale window.
        disposeAll();
    }

    /**
     * Depth-first search of the content pane; when no button has the name it returns null, and the
     * caller then fails with a NullPointerException.
     */
    private AbstractButton btn(String name) {
        return named(b.getContentPane(), AbstractButton.class, name);
    }

    /**
     * invokeAndWait returns only after setText has run, so the next step sees the new text.
     */
    private void type(String field, String text) throws Exception {
        onEdt(() -> named(b.getContentPane(), JTextComponent.class, field).setText(text));
    }

    private String text(String field) {
        return named(b.getContentPane(), JTextComponent.class, field).getText();
    }

    /** Both chapter browse buttons are named "bChapterBrowse"; the panel that holds one tells them apart. */
    private AbstractButton chapterBrowse(String panel) {
        // Searching inside the named panel first keeps the depth-first search from returning the
        // other panel's button of the same name.
        return named(named(b.getContentPane(), JPanel.class, panel), AbstractButton.class, "bChapterBrowse");
    }

    /**
     * Only for buttons whose action shows no modal dialog; otherwise doClick would not return and
     * invokeAndWait would block the test.
     */
    private void click(String name) throws Exception {
        onEdt(() -> btn(name).doClick());
    }

    /**
     * Field validation in these tests is reported through this label rather than through a dialog.
     */
    private String status() {
        return named(b.getContentPane(), JLabel.class, "lStatusBar").getText();
    }

    /**
     * All three fields and the protocol are set before the add click because the add action reads
     * them together; a row stores protocol, colon and URL, so "file" with "a.html" becomes
     * "file:a.html".
     */
    private void addContent(String title, String protocol, String url, String chapter) throws Exception {
        type("tContentTitle", title);
        type("tURLName", url);
        type("tContentChapter", chapter);
        onEdt(() -> named(b.getContentPane(), JComboBox.class, "cmbProtocols").setSelectedItem(protocol));
        click("bAddContentInfo");
    }

    /**
     * Same pattern for the search tab: key, content and chapter, then the add click, which
     * validates them in that order.
     */
    private void addSearch(String key, String content, String chapter) throws Exception {
        type("tSearchKey", key);
        type("tSearchContent", content);
        type("tSearchChapter", chapter);
        click("bAddSearchInfo");
    }

    /**
     * Top-to-bottom snapshot of one column; a table with no rows gives an empty list.
     */
    private static List<Object> column(JTable t, int col) {
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < t.getRowCount(); i++) values.add(t.getValueAt(i, col));
        return values;
    }

    /**
     * Snapshot of one row across all columns, for example ["NO", "Intro", "file:a.html", "Start"],
     * where column 0 is the removal mark.
     */
    private static List<Object> row(JTable t, int r) {
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < t.getColumnCount(); i++) values.add(t.getValueAt(r, i));
        return values;
    }

    /** Opens a browser dialog from the button and returns the entries it lists, then picks the last. */
    private List<Object> browseAndPickLast(AbstractButton browse, String title, String addTip) throws Exception {
        // Deferred because the browser dialog is modal; the test thread then polls for a showing
        // dialog with this title.
        clickLater(browse);
        JDialog d = window(JDialog.class, w -> title.equals(w.getTitle()));
        // The first JList found in the dialog is taken as its entry list.
        JList<?> list = find(d.getContentPane(), JList.class, l -> true);
        List<Object> entries = new ArrayList<>();
        // The entries are copied in list order before the add button closes the dialog.
        for (int i = 0; i < list.getModel().getSize(); i++) entries.add(list.getModel().getElementAt(i));
        onEdt(() -> {
            // Selection and click run as one event-thread task so the add action sees the last
            // entry selected; the add button is told apart by its tooltip.
            list.setSelectedIndex(entries.size() - 1);
            find(d.getContentPane(), AbstractButton.class, x -> addTip.equals(x.getToolTipText())).doClick();
        });
        // Returns only once the dialog has closed, so the caller's check of the filled field sees
        // the result.
        waitUntil("the browser to close", () -> !d.isShowing());
        return entries;
    }

    private void clickHeader(JTable t, int col) throws Exception {
        onEdt(() -> {
            JTableHeader h = t.getTableHeader();
            Rectangle r = h.getHeaderRect(col);
            // A synthetic click 3 pixels inside the header cell is enough for a header listener
            // that maps the point to a column index.
            h.dispatchEvent(new MouseEvent(h, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    r.x + 3, r.y + 3, 1, false, MouseEvent.BUTTON1));
        });
    }

    private void loadFile(File f) throws Exception {
        // The file chooser the load button opens is modal, so the click is deferred and choose
        // then approves the file in it.
        clickLater(btn("bLoad"));
        choose(f);
    }

    @Test
    public void opensWithTheFourTabs() throws Exception {
        JTabbedPane tabs = named(b.getContentPane(), JTabbedPane.class, "tabbedPane");
        assertTrue(b.isShowing());
        assertEquals(4, tabs.getTabCount());
        // Indices matter: the Previous/Next test relies on tabs 0 to 3 being in this order.
        String[] titles = { "Header Info", "Contents", "Search Info", "Comments" };
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getTitleAt(i));
    }

    @Test
    public void buildRefusesMissingHeaderOrContentAndNeedsTheDtd() throws Exception {
        click("bGetXML");
        assertEquals("Please Enter Your/Author's Name", status());
        type("tAuthor", "Ann");
        click("bGetXML");
        assertEquals("Please Enter a Title for the Help Document", status());
        type("tHelpTitle", "Guide");
        click("bGetXML");
        assertEquals("Enter at least one row for Content", status());
        addContent("Intro", "file", "./help/header.html", "Start");
        // From this point build opens a modal chooser, so the click has to be deferred.
        clickLater(btn("bGetXML"));
        choose(null);
        JDialog warning = optionPane("You have to Choose the location of the Help DTD file");
        assertEquals("DTD Path Required", warning.getTitle());
        answer(warning, "OK");
    }

    @Test
    public void buildWritesTheHelpXmlAndShowsIt() throws Exception {
        type("tAuthor", "Ann");
        type("tHelpTitle", "Guide");
        onEdt(() -> named(b.getContentPane(), JTextComponent.class, "taComments").setText("Read me first"));
        addContent("Intro", "file", "./help/header.html", "Start");
        addContent("Web", "http", "homepage.example/", "More");
        addSearch("begin", "Intro", "Start");
        File dtd = new File("help/help.dtd");
        clickLater(btn("bGetXML"));
        choose(dtd);
        choose(tmp.getRoot());
        JDialog name = optionPane("Select a File Name");
        onEdt(() -> find(name.getContentPane(), JTextField.class, f -> true).setText("out.xml"));
        answer(name, "OK");
        JDialog output = window(JDialog.class, d -> d.getTitle().startsWith("Output XML"));
        File written = new File(tmp.getRoot(), "out.xml");
        assertTrue(output.getTitle().endsWith(written.getPath()));
        JTextComponent shown = find(output.getContentPane(), JTextComponent.class, t -> true);
        // The text can appear after the window does, so the test polls for it.
        waitUntil("the output shown", () -> shown.getText().contains("<AUTHOR>Ann</AUTHOR>"));

        Document doc = new SAXReader().read(written);
        // The DTD's absolute path becomes the document type's system ID.
        assertEquals(dtd.getAbsolutePath(), doc.getDocType().getSystemID());
        Element info = doc.getRootElement().element("INFO");
        assertEquals("Ann", info.elementText("AUTHOR"));
        assertEquals("Guide", info.elementText("TITLE"));
        // The version field was never typed into, so VERSION carries the builder's default value;
        // DATE ends with the current year.
        assertEquals("U", info.elementText("VERSION"));
        assertTrue(info.elementText("DATE").endsWith(String.valueOf(java.time.Year.now())));
        assertEquals("Read me first", info.elementText("COMMENTS"));
        List<Element> contents = doc.getRootElement().element("CONTENTS").elements("CONTENT");
        assertEquals(2, contents.size());
        assertEquals("file:./help/header.html", contents.get(0).attributeValue("URL"));
        assertEquals("http://homepage.example/", contents.get(1).attributeValue("URL"));
        assertEquals("More", contents.get(1).attributeValue("CHAPTER"));
        // Each chapter is listed once, in order of first appearance in the content rows: Start,
        // then More.
        assertEquals("[Start, More]", doc.getRootElement().element("CHAPTERS").elements("NAME").stream()
                .map(Element::getText).toList().toString());
        Element criteria = doc.getRootElement().element("SEARCH").element("CRITERIA");
        assertEquals("begin", criteria.attributeValue("NAME"));
        assertEquals("Intro", criteria.attributeValue("CONTENT"));
    }

    @Test
    public void contentsAddChecksEachFieldAndAddsARow() throws Exception {
        // Each add click names the first empty field, and no row is added until all three are
        // filled.
        click("bAddContentInfo");
        assertEquals("Please enter a name for the content", status());
        type("tContentTitle", "Intro");
        click("bAddContentInfo");
        assertEquals("Please enter the URL of the help document for the content", status());
        type("tURLName", "a.html");
        click("bAddContentInfo");
        assertEquals("Please enter the chapter that contains this content", status());
        assertEquals(0, b.ivjtblContents.getRowCount());
        addContent("Intro", "file", "a.html", "Start");
        // Column 0 starts as "NO"; then come the title, protocol:URL and chapter.
        assertEquals(List.of("NO", "Intro", "file:a.html", "Start"), row(b.ivjtblContents, 0));
    }

    @Test
    public void contentsBrowseAndChapterBrowserFillTheirFields() throws Exception {
        // "ImagePanel1" holds the contents tab's chapter browse button.
        AbstractButton chapterBrowse = chapterBrowse("ImagePanel1");
        clickLater(chapterBrowse);
        // With no content rows, the chapter browser shows a message instead of opening.
        answer(optionPane("No Chapters added to the List Yet!"), "OK");

        addContent("Intro", "http", "x/a.html", "Start");
        addContent("Next", "http", "x/b.html", "Later");
        // Three rows but only two distinct chapters: the browser lists each once, in first-seen
        // order (Start, Later), so picking the last writes Later.
        addContent("Again", "http", "x/c.html", "Start");
        // Cleared so that the field's later value can only have come from the browser pick.
        type("tContentChapter", "");
        assertEquals(List.of("Start", "Later"), browseAndPickLast(chapterBrowse, "Chapters", "Add to Chapter Field"));
        assertEquals("Later", text("tContentChapter"));

        File page = tmp.newFile("page.html");
        clickLater(btn("bBrowse"));
        choose(page);
        // The URL field receives the chosen file's absolute path; the test polls because the field
        // may update after the chooser closes.
        waitUntil("the URL field", () -> page.getAbsolutePath().equals(text("tURLName")));
    }

    @Test
    public void searchAddChecksEachFieldAndTheBrowsersFillTheirFields() throws Exception {
        // Validation order mirrors the contents tab: key, then content, then chapter.
        click("bAddSearchInfo");
        assertEquals("Please enter a name for the search key", status());
        type("tSearchKey", "k");
        click("bAddSearchInfo");
        assertEquals("Please enter a value for the search key", status());
        type("tSearchContent", "Intro");
        click("bAddSearchInfo");
        assertEquals("Please enter a chapter that contains the search key", status());
        assertEquals(0, b.ivjtblSearch.getRowCount());

        // Both search-tab browsers refuse while there are no content rows; the chapter one sits in
        // panel "ImagePanel32".
        clickLater(btn("bContentBrowser"));
        answer(optionPane("No Contents added to the List Yet!"), "OK");
        AbstractButton chapterBrowse = chapterBrowse("ImagePanel32");
        clickLater(chapterBrowse);
        answer(optionPane("No Chapters added to the List Yet!"), "OK");

        addContent("Intro", "file", "a.html", "Start");
        addContent("Usage", "file", "b.html", "Use");
        type("tSearchContent", "");
        type("tSearchChapter", "");
        // The content browser lists content titles in row order.
        assertEquals(List.of("Intro", "Usage"), browseAndPickLast(btn("bContentBrowser"), "Content", "Add to Content Field"));
        assertEquals("Usage", text("tSearchContent"));
        // Emptying the contents chapter field first shows that the search tab's chapter browser
        // fills only the search chapter field.
        type("tContentChapter", "");
        browseAndPickLast(chapterBrowse, "Chapters", "Add to Chapter Field");
        assertEquals("Use", text("tSearchChapter"));
        assertEquals("", text("tContentChapter"));
        // The fields now hold k, Usage and Use, so this add passes every check.
        click("bAddSearchInfo");
        assertEquals(List.of("NO", "k", "Usage", "Use"), row(b.ivjtblSearch, 0));
    }

    @Test
    public void removeDeletesEveryMarkedRow() throws Exception {
        for (String name : new String[] { "A", "B", "C", "D" }) {
            addContent(name, "file", name + ".html", "Ch");
            addSearch("k" + name, name, "Ch");
        }
        onEdt(() -> {
            // Rows 1 and 2 are marked, in the search table with lowercase "yes". Both tables then
            // drop both rows, so the mark is compared without regard to case, and removing two
            // adjacent rows leaves A and D.
            for (int row : new int[] { 1, 2 }) {
                b.ivjtblContents.setValueAt("YES", row, 0);
                b.ivjtblSearch.setValueAt("yes", row, 0);
            }
        });
        click("bRemoveContentInfo");
        click("bRemoveSearchInfo");
        assertEquals(List.of("A", "D"), column(b.ivjtblContents, 1));
        assertEquals(List.of("kA", "kD"), column(b.ivjtblSearch, 1));
    }

    @Test
    public void clickingTheMarkHeaderMarksAllThenNone() throws Exception {
        addContent("A", "file", "a.html", "Ch");
        addContent("B", "file", "b.html", "Ch");
        addSearch("k", "A", "Ch");
        for (JTable t : new JTable[] { b.ivjtblContents, b.ivjtblSearch }) {
            clickHeader(t, 0);
            for (Object v : column(t, 0)) assertEquals("YES", v);
            clickHeader(t, 0);
            for (Object v : column(t, 0)) assertEquals("NO", v);
            clickHeader(t, 1);
            for (Object v : column(t, 0)) assertEquals("another column's header marks nothing", "NO", v);
        }
    }

    @Test
    public void tooltipShowsTheCellUnderThePointer() throws Exception {
        addContent("Alpha", "file", "a.html", "Ch");
        addContent("Beta", "file", "b.html", "Ch");
        addSearch("key", "Beta", "Ch2");
        // Tab 1 is selected before the synthetic moves are sent.
        onEdt(() -> named(b.getContentPane(), JTabbedPane.class, "tabbedPane").setSelectedIndex(1));
        for (JTable t : new JTable[] { b.ivjtblContents, b.ivjtblSearch }) {
            onEdt(() -> {
                t.clearSelection();
                // Column 2 of the last row is "file:b.html" in the contents table and "Beta" in
                // the search table.
                Rectangle cell = t.getCellRect(t.getRowCount() - 1, 2, false);
                Point p = new Point(cell.x + cell.width / 2, cell.y + cell.height / 2);
                t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0,
                        p.x, p.y, 0, false));
            });
            // The no-argument getToolTipText returns the tooltip set on the table, so this passes
            // only if the move handler set it to the cell value.
            assertEquals(t.getValueAt(t.getRowCount() - 1, 2), t.getToolTipText());
        }
    }

    @Test
    public void previousAndNextMoveBetweenTabsAndWarnAtTheEnds() throws Exception {
        JTabbedPane tabs = named(b.getContentPane(), JTabbedPane.class, "tabbedPane");
        clickLater(btn("bPrevious"));
        answer(optionPane("Already in the first Section"), "OK");
        for (int i = 1; i <= 3; i++) {
            click("bNext");
            assertEquals(i, tabs.getSelectedIndex());
        }
        clickLater(btn("bNext"));
        answer(optionPane("Already in the last Section"), "OK");
        click("bPrevious");
        assertEquals(2, tabs.getSelectedIndex());
    }

    @Test
    public void exitAsksAndStaysOnNo() throws Exception {
        clickLater(btn("bExit"));
        answer(optionPane("Want to Close?"), "No");
        // Answering No must leave the frame undisposed.
        assertTrue(b.isDisplayable());
    }

    @Test
    public void loadFillsTheScreenFromAFile() throws Exception {
        addContent("Old", "file", "old.html", "OldChapter");
        File file = new File("help/hlpRamHelp.xml");
        loadFile(file);
        waitUntil("the loaded file", () -> file.getAbsolutePath().equals(b.currXMLPath));
        assertEquals("Alex Sample", text("tAuthor"));
        assertEquals("Help File Builder", text("tHelpTitle"));
        assertEquals("1.0", text("tVersion"));
        assertEquals("2002", text("tCreationDate"));
        assertTrue(text("taComments").startsWith("How to build a help XML file"));
        assertEquals(List.of("Header Info", "Contents", "Search Info", "Comments", "Buttons"),
                column(b.ivjtblContents, 1));
        assertEquals("file:./help/buttons.html", b.ivjtblContents.getValueAt(4, 2));
        assertEquals(List.of("build", "url", "key"), column(b.ivjtblSearch, 1));
        assertEquals("Buttons", b.ivjtblSearch.getValueAt(0, 2));
        AbstractButton chapterBrowse = chapterBrowse("ImagePanel1");
        // The browsers now list the loaded file's chapters and contents, not the row added before
        // the load.
        assertEquals(List.of("Sections", "Building the File"),
                browseAndPickLast(chapterBrowse, "Chapters", "Add to Chapter Field"));
        assertEquals(List.of("Header Info", "Contents", "Search Info", "Comments", "Buttons"),
                browseAndPickLast(btn("bContentBrowser"), "Content", "Add to Content Field"));
    }

    @Test
    public void loadOfAFileThatIsNotXmlSaysSo() throws Exception {
        File bad = tmp.newFile("bad.xml");
        Files.writeString(bad.toPath(), "this is not xml");
        loadFile(bad);
        answer(optionPane("Error reading XML File"), "OK");
        assertNull(b.currXMLPath);
    }

    @Test
    public void previewWarnsBeforeALoadThenOpensTheViewerOnTheLoadedFile() throws Exception {
        clickLater(btn("bPreviewHelp"));
        answer(optionPane("Error loading Help Preview"), "OK");
        File file = new File("help/hlpRamHelp.xml");
        loadFile(file);
        waitUntil("the loaded file", () -> file.getAbsolutePath().equals(b.currXMLPath));
        clickLater(btn("bPreviewHelp"));
        HelpXML viewer = window(HelpXML.class, w -> true);
        assertEquals(600, viewer.getWidth());
        assertEquals(500, viewer.getHeight());
        assertEquals(b.getX() + (b.getWidth() - 600) / 2, viewer.getX());
        assertEquals(b.getY() + (b.getHeight() - 500) / 2, viewer.getY());
    }

    @Test
    public void helpOpensTheViewerOnTheShippedHelp() throws Exception {
        clickLater(btn("bHelp"));
        HelpXML viewer = window(HelpXML.class, w -> true);
        javax.swing.JTree tree = find(viewer.getContentPane(), javax.swing.JTree.class, t -> true);
        assertEquals("Help File Builder", tree.getModel().getRoot().toString());
        assertEquals(800, viewer.getWidth());
    }

    @Test
    public void aboutOpensTheDialogWhoseOkClosesIt() throws Exception {
        clickLater(btn("bAboutFileBuilder"));
        AboutHelpFileBuilderDialog about = window(AboutHelpFileBuilderDialog.class, w -> true);
        JLabel site = named(about.getContentPane(), JLabel.class, "lSite");
        onEdt(() -> site.dispatchEvent(new MouseEvent(site, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        assertTrue(about.isShowing());
        onEdt(() -> button(about.getContentPane(), "OK").doClick());
        assertFalse(about.isDisplayable());
    }
}
