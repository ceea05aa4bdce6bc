/*
 * Checks that two graphs, each in its own row, stack in a window that stays hidden, disposes on
 * close and packs to the rows' preferred sizes.
 */
package com.valvifen.lirfugraph;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import javax.swing.JFrame;
import org.junit.jupiter.api.Test;

class WindowTest {

    @Test
    void stacksRowsOfGraphsInAHiddenWindow() {
        DualLinearGraph top = new DualLinearGraph("top"), bottom = new DualLinearGraph("bottom");
        VerticalContainer rows = new VerticalContainer(new Row(top));
        rows.addRow(new Row(bottom));
        Window window = new Window(rows, false);
        try {
            assertFalse(window.isVisible());
            assertEquals(JFrame.DISPOSE_ON_CLOSE, window.getDefaultCloseOperation());
            // Packing lays the container out at its preferred size, and each graph asks for 640 x
            // 240, so two rows give 640 x 480.
            assertEquals(new Dimension(640, 480), rows.getSize());
            assertEquals(0, top.getParent().getY());
            // The second row starts where the first row, 240 pixels tall, ends.
            assertEquals(240, bottom.getParent().getY());
            // Layout positions here are not negative, so a sum of zero means the graph sits at (0,
            // 0) of its row.
            assertEquals(0, bottom.getX() + bottom.getY());
        } finally {
            window.dispose();
        }
    }
}
