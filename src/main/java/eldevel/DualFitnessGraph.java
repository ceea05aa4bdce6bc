package eldevel;

import com.valvifen.lirfugraph.GraphTemplate;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.Random;

/**
 * Graph drawing two series of values simultaneously in the same graph.
 *
 */
public class DualFitnessGraph extends GraphTemplate {

    /**
     * Number of points to be visualised (adjusted to the graph width).
     */
    private int maxDrawnPoints;
    /**
     * Number of horizontal reference lines.
     */
    private final int numberOfHorizontals = 5;
    /**
     * Points of the graph.
     */
    private ArrayList<Double> points1, points2;
    /**
     * Color of the lines marking where a series ends.
     */
    private Color breakColor = Color.decode("0x40C040");
    /**
     * Number of x steps the width is divided into; taken from the drawn point count unless
     * setIterations was called.
     */
    private int iterations;
    private boolean iterationsSet = false;
    /**
     * Title of this graph.
     */
    private String title;
    /**
     * Mouse cursor X position.
     */
    private int mouseX = 0;

    /**
     * Construct an empty graph with the specified title.
     *
     * @param title Title of this graph.
     */
    public DualFitnessGraph(String title) {
        this.title = title;
        points1 = new ArrayList<>();
        points2 = new ArrayList<>();

        requestFocus();

        // Only records the cursor x for the hairline drawn in paint.
        addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                mouseX = e.getX();
            }
        });
    }

    /**
     * Fixes the horizontal scale at width / (iterations - 1) pixels per step. Once called, paint
     * never falls back to the point count.
     */
    public void setIterations(int iterations) {
        this.iterations = iterations;
        iterationsSet = true;

    }

    /**
     * Draws graph using its defined size.
     *
     * @param g Graphics.
     */
    @Override
    public void paint(Graphics g) {

        // Discontinuity detection
        ArrayList<Double> list1 = null,
                list2 = null;

        // Raw count before trimming and thinning; printed in the corner and used to map the cursor
        // back to a raw index.
        int originalLength = points1.size();

        Dimension size = getAdjustedSize();
        Point location = getLocation();

        // Paint works on copies, so the trimming and thinning below never change the stored
        // series.
        synchronized (points1) {
            list1 = new ArrayList<Double>(points1);
        }
        synchronized (points2) {
            list2 = new ArrayList<Double>(points2);
        }

        // The counter counts every index with a null in either series, not only consecutive ones.
        // At the tenth such index both copies are cut just before it. Indices null in both series
        // are dropped, but the cut check runs first, so they still count.
        for (int i = 0, counter = 0; i < list1.size(); i++) {
            if ((list1.get(i) == null || list2.get(i) == null) && ++counter >= 10) {
                list1 = new ArrayList<Double>(list1.subList(0, i));
                list2 = new ArrayList<Double>(list2.subList(0, i));

                break;
            }
            if (list1.get(i) == null && list2.get(i) == null) {
                list1.remove(i);
                list2.remove(i);
                i--;
            }
        }

        /**
         * This block removes some random points to fit the graph width.
         */
        Random rand = new Random();
        // Based on the trimmed count. For example, 10000 points on a 600 px plot removes 9400
        // random points and leaves 600. A surplus of 10 or less is drawn as is.
        int removeAmount = list1.size() - size.width;
        if (removeAmount > 10 && removeAmount < list1.size()) {
            for (int removed = 0; removed < removeAmount; removed++) {
                // Picks from 1 to size - 3, so the first point and the last two are never removed.
                // A new Random on each paint shows a different subset every repaint.
                int randomIndex = rand.nextInt(list1.size() - 3) + 1;
                list1.remove(randomIndex);
                list2.remove(randomIndex);
            }
        }

        int listSize = list1.size();

        if (!iterationsSet) {
            iterations = listSize;
        }

        // Nothing is left to draw, or a count of zero was set.
        if (iterations == 0 || listSize == 0) {
            g.setColor(primaryColor);
            g.drawString("EMPTY!", location.x + getWidth() / 4, location.y + getHeight() / 2);
            return;
        }

        // Both series share one scale, so their lines are directly comparable.
        double max = Math.max(findMax(list1), findMax(list2));
        double min = Math.min(findMin(list1), findMin(list2));

        // Checks max alone: data whose largest value is 0 is refused, even with a negative min.
        if (max == 0) {
            g.setColor(primaryColor);
            g.drawString("Max is 0!", location.x + getWidth() / 6, location.y + getHeight() / 2);
            return;
        }

        // Pixel step between points; for example, 600 px and 601 iterations give 1 px.
        double delta = (double) size.width / (iterations - 1);
        double zoom = 1;
        if (max != 0) {
            // Maps min to the bottom and max to the top. With min -1, max 1 and height 200, zoom
            // is 100, so 0 lands 100 px below the top of the plot.
            zoom = size.height / (max - min);
        }

        /**
         * Draw graph keys and values
         */
        drawTitleAndFrame(g, title);

        // Number of points
        g.drawString("" + originalLength, location.x + padding + size.width - 10, location.y + size.height - 10 + 2 * padding);

        // Max/Min values
        g.drawString("Max: " + max, location.x + getWidth() / 2, location.y + padding - 3);
        g.drawString("Min: " + min, location.x + getWidth() / 2, location.y + size.height + padding + 13);

        /**
         * Draw actual points, incorporating discontinuity detection.
         */
        Double lastValue1 = list1.get(0);
        // First values are printed sideways along the left edge, with the primary one nearer the
        // plot.
        Double lastValue2 = list2.get(0);
        Graphics2D g2 = (Graphics2D) g;

        // Rotate 90 anticlockwise
        AffineTransform old = g2.getTransform();
        // Under this rotation, user (u, v) lands at device (v, -u), so the negated y puts the text
        // near the bottom-left, reading upward.
        g2.rotate(-Math.PI / 2);

        g2.setColor(primaryColor);
        g2.drawString("" + lastValue1, -location.y - getHeight() + padding, location.x + padding - 5);

        g2.setColor(secondaryColor);
        g2.drawString("" + lastValue2, -location.y - getHeight() + padding, location.x + padding - 16);

        // Revert to original
        g2.setTransform(old);

        double currentx = padding;
        // A series with no first value has nothing to draw.
        boolean break1 = lastValue1 == null, break2 = lastValue2 == null;

        // Starts at 1 because each segment runs from the previous value to this one.
        for (int index = 1; index < listSize; index++) {
            Double val = list1.get(index);

            // First list
            if (!break1) {
                // A null ends this series for good. A vertical break line is drawn one step right,
                // then a flat segment at the last value, which stays as the right-hand label.
                if (val == null) {
                    break1 = true;

                    g.setColor(breakColor);
                    g.drawLine(
                            location.x + (int) (currentx + delta),
                            location.y + padding, // No offset
                            location.x + (int) (currentx + delta),
                            location.y + size.height + padding);

                    g.setColor(primaryColor);
                    g.drawLine(
                            location.x + (int) currentx,
                            location.y + (int) (size.height - (lastValue1 - min) * zoom) + padding,
                            location.x + (int) (currentx + delta),
                            location.y + (int) (size.height - (lastValue1 - min) * zoom) + padding);
                } else {
                    g.setColor(primaryColor);
                    g.drawLine(
                            location.x + (int) currentx,
                            location.y + (int) (size.height - (lastValue1 - min) * zoom) + padding,
                            location.x + (int) (currentx + delta),
                            location.y + (int) (size.height - (val - min) * zoom) + padding);

                    lastValue1 = val;
                }
            }

            // Second list
            val = list2.get(index);
            if (!break2) {
                if (val == null) {
                    break2 = true;

                    g.setColor(breakColor);
                    g.drawLine(
                            location.x + (int) (currentx + delta),
                            location.y + padding,
                            location.x + (int) (currentx + delta),
                            location.y + size.height + padding);

                    g.setColor(secondaryColor);
                    g.drawLine(
                            location.x + (int) currentx,
                            location.y + (int) (size.height - (lastValue2 - min) * zoom) + padding,
                            location.x + (int) (currentx + delta),
                            location.y + (int) (size.height - (lastValue2 - min) * zoom) + padding);
                } else {
                    g.setColor(secondaryColor);
                    g.drawLine(
                            location.x + (int) currentx,
                            location.y + (int) (size.height - (lastValue2 - min) * zoom) + padding,
                            location.x + (int) (currentx + delta),
                            location.y + (int) (size.height - (val - min) * zoom) + padding);

                    lastValue2 = val;
                }
            }

            // All lists finished
            if (break1 && break2) {
                break;
            }

            // Both series advance together, so their points stay aligned by index.
            currentx += delta;
        }

        // Rotate 90 clockwise
        g2.rotate(Math.PI / 2);

        // Rotated +90 from the original, user (u, v) lands at device (-v, u), placing the last
        // values at the top-right, reading downward.
        g2.setColor(primaryColor);
        g2.drawString("" + lastValue1, location.y + padding, -location.x + padding - 5 - getWidth());

        g2.setColor(secondaryColor);
        g2.drawString("" + lastValue2, location.y + padding, -location.x + padding - 16 - getWidth());

        // Revert to original
        g2.setTransform(old);

        // The listener only records mouseX, so the hairline moves on the next repaint.
        if (mouseX >= location.x + padding && mouseX <= location.x + size.width + padding) {
            g.setColor(Color.BLACK);
            g.drawLine(mouseX, location.y + padding, mouseX, location.y + size.height + padding);
            // Scales the drawn index back to a raw one. With 10000 raw points drawn as 600, a
            // cursor at drawn index 300 shows 5000.
            g.drawString("" + ((int) ((mouseX - location.x - padding) / delta * originalLength / listSize)), mouseX, location.y + size.height + padding + 10);

            int y = location.y + padding / 2;
            g.setColor(primaryColor);
            // A value is shown only where that series has one at the cursor index.
            int index = (int) ((mouseX - location.x - padding) / delta);
            Double item = index < listSize ? list1.get(index) : null;
            if (item != null) {
                g.drawString("" + item, mouseX + 2, y - 7);
            }
            g.setColor(secondaryColor);
            item = index < listSize ? list2.get(index) : null;
            if (item != null) {
                g.drawString("" + item, mouseX + 2, y + 7);
            }
        }
    }

    /**
     * Adds a new Y value to the graph.
     *
     * @param value1 New Y value 1 to be added to the graph.
     * @param value2 New Y value 2 to be added to the graph.
     */
    public void add(Double value1, Double value2) {
        // Both series always grow together, which paint relies on when it reads list2 at list1's
        // indices; null marks a missing value.
        points1.add(value1);
        points2.add(value2);
    }

    @Override
    public void setSize(Dimension d) {
        super.setSize(d);

        // Plot width without padding on either side; for example, 640 wide with padding 20 gives
        // 600.
        maxDrawnPoints = d.width - 2 * padding;
    }

    /**
     * Sets the dimension to the new size and updates the maxDrawnPoints.
     *
     * @param width New width of this graph.
     * @param height New height of this graph.
     */
    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);

        maxDrawnPoints = width - 2 * padding;
    }

    /**
     * A null never replaces a value already found; with no value at all, the other series decides.
     */
    private double findMax(ArrayList<Double> array) {
        Double max = null;
        for (int i = 0; i < array.size(); i++) {

            if (max == null || (array.get(i) != null && max < array.get(i))) {
                max = array.get(i);
            }
        }
        return max == null ? Double.NEGATIVE_INFINITY : max;
    }

    /**
     * Same rule as findMax.
     */
    private double findMin(ArrayList<Double> array) {
        Double min = null;
        for (int i = 0; i < array.size(); i++) {
            if (min == null || (array.get(i) != null && min > array.get(i))) {
                min = array.get(i);
            }
        }
        return min == null ? Double.POSITIVE_INFINITY : min;
    }
}
