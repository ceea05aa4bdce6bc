package com.valvifen.lirfugraph;

import java.awt.GridLayout;
import javax.swing.JPanel;

/**
 * Container stacking rows from top to bottom, each as tall as the others.
 *
 */
public class VerticalContainer extends JPanel {

    /**
     * Construct a container holding the rows in the given order.
     *
     * @param rows Rows from top to bottom.
     */
    public VerticalContainer(Row... rows) {
        super(new GridLayout(0, 1));
        for (Row row : rows) {
            addRow(row);
        }
    }

    /**
     * Adds a row below the ones already held.
     *
     * @param row New row.
     */
    public void addRow(Row row) {
        add(row);
    }
}
