/*
 * Listens for clicks on the contents table header. A click on the first header column sets column
 * 0 of every contents row to YES or NO, chosen by the parity of the builder's clickC counter.
 */
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

/** Clicking the first column header toggles every row of the contents table between YES and NO */
class HelpFileBuilderContentHeaderListener extends MouseAdapter {
    private final HelpFileBuilder builder;
    private final JTableHeader    header;

    HelpFileBuilderContentHeaderListener(HelpFileBuilder h,JTableHeader header) {
	this.builder = h;
	this.header = header;
    }

    public void mouseClicked(MouseEvent v) {
	// The count rises before the column test, so clicks on other header columns also change what
	// the next first-column click writes.
	builder.clickC++;
	int currentColumn = header.columnAtPoint(new Point(v.getX(),v.getY()));
	if (currentColumn != 0) return;
	// An odd count writes YES and an even count writes NO. For example, the first click on column
	// 0 makes clickC 1 and writes YES; the second makes it 2 and writes NO.
	if (builder.clickC%2 == 0) {
	    for (int i=0; i<builder.ivjtblContents.getRowCount(); i++)
		builder.ivjtblContents.setValueAt("NO", i, 0);
	}
	else {
	    for (int i=0; i<builder.ivjtblContents.getRowCount(); i++)
		builder.ivjtblContents.setValueAt("YES", i, 0);
	}
    }
}
