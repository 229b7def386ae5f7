/*
 * Runs the demo's main with a help file path and checks that a 600 by 500 viewer opens with its
 * tree rooted at the file's title; every window is disposed after each test.
 */
import static com.telsano.Gui.*;
import static org.junit.Assert.*;

import javax.swing.JTree;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.telsano.help.HelpXML;

public class RamHelpDemoTest {
    @BeforeClass
    public static void loadMouseEvent() throws Exception {
        init();
    }

    @After
    public void close() throws Exception {
        disposeAll();
    }

    @Test
    public void opensTheViewerOnTheNamedFileAtAUsableSize() throws Exception {
        // Run on the event thread because main builds Swing windows.
        onEdt(() -> RamHelpDemo.main(new String[] { "help/hlpRamHelp.xml" }));
        HelpXML viewer = window(HelpXML.class, w -> true);
        assertEquals(600, viewer.getWidth());
        assertEquals(500, viewer.getHeight());
        JTree tree = find(viewer.getContentPane(), JTree.class, t -> true);
        assertEquals("Help File Builder", tree.getModel().getRoot().toString());
    }
}
