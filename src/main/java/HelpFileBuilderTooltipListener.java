import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JTable;

/** Shows the value of the cell under the mouse as the table's tooltip */
class HelpFileBuilderTooltipListener extends MouseMotionAdapter {
    /**
     * Held but not read by this listener.
     */
    private final HelpFileBuilder builder;

    HelpFileBuilderTooltipListener(HelpFileBuilder h) {
	builder = h;
    }

    /**
     * Updates the tooltip on every mouse move, so it always matches the cell under the pointer.
     */
    public void mouseMoved(MouseEvent e) {
	JTable table = (JTable)e.getSource();
	Point p = new Point(e.getX(),e.getY());
	int currentColumn = table.columnAtPoint(p);
	int currentRow    = table.rowAtPoint(p);
	// Appending "" turns a null cell value into the text "null".
	table.setToolTipText(table.getValueAt(currentRow,currentColumn)+"");
    }
}
