package com.valvifen.lirfugraph;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Base of the graphs: a canvas with a padded plot area, the colours of the series, and the title
 * and frame around the plot.
 *
 */
public abstract class GraphTemplate extends Canvas {

    /**
     * Space between the edges of the graph and its plot area, on each side.
     */
    protected int padding = 20;
    /**
     * Color of series 1.
     */
    protected Color primaryColor = Color.BLUE;
    /**
     * Color of series 2.
     */
    protected Color secondaryColor = Color.RED;

    /**
     * Construct a graph with a preferred size of 640 x 240, which gives a 600 x 200 plot area.
     * The graph repaints itself whenever the mouse moves over it.
     */
    public GraphTemplate() {
        setPreferredSize(new Dimension(640, 240));

        addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                repaint();
            }
        });
    }

    /**
     * Size of the plot area: the size of this graph less the padding on each side.
     *
     * @return Size of the plot area.
     */
    protected Dimension getAdjustedSize() {
        return new Dimension(getWidth() - 2 * padding, getHeight() - 2 * padding);
    }

    /**
     * Draws the title just above the top-left corner of the plot area and a black frame around
     * it. Leaves the color black.
     *
     * @param g Graphics.
     * @param title Title of the graph.
     */
    protected void drawTitleAndFrame(Graphics g, String title) {
        Dimension size = getAdjustedSize();
        Point location = getLocation();

        g.setColor(Color.BLACK);
        g.drawString(title, location.x + padding, location.y + padding - 3);
        g.drawRect(location.x + padding, location.y + padding, size.width, size.height);
    }
}
