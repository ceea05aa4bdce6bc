package com.valvifen.lirfugraph;

import java.awt.GridLayout;
import javax.swing.JPanel;

/**
 * One row of a VerticalContainer, holding one graph.
 *
 */
public class Row extends JPanel {

    /**
     * Construct a row holding the graph. The graph fills the row with no gaps or insets, so it
     * sits at (0, 0) of the row.
     *
     * @param graph Graph of this row.
     */
    public Row(GraphTemplate graph) {
        super(new GridLayout(1, 1));
        add(graph);
    }
}
