package com.valvifen.lirfugraph;

import javax.swing.JFrame;

/**
 * Frame holding a VerticalContainer, packed to its preferred size.
 *
 */
public class Window extends JFrame {

    /**
     * Construct a hidden window holding the container.
     *
     * @param container Container of the rows shown.
     * @param exitOnClose Whether closing this window exits the program; else it is only disposed.
     */
    public Window(VerticalContainer container, boolean exitOnClose) {
        setDefaultCloseOperation(exitOnClose ? EXIT_ON_CLOSE : DISPOSE_ON_CLOSE);
        add(container);
        pack();
    }

    /**
     * Construct a window holding the container.
     *
     * @param container Container of the rows shown.
     * @param exitOnClose Whether closing this window exits the program; else it is only disposed.
     * @param visible Whether this window is shown at once.
     */
    public Window(VerticalContainer container, boolean exitOnClose, boolean visible) {
        this(container, exitOnClose);
        setVisible(visible);
    }
}
