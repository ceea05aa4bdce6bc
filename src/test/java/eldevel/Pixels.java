package eldevel;

import com.valvifen.lirfugraph.GraphTemplate;
import com.valvifen.lirfugraph.Window;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the tests: paints graphs into images, reads their colors, and finds the windows that
 * the programs open.
 *
 */
final class Pixels {

    static final int BLUE = 0x0000FF, RED = 0xFF0000, GREEN = 0x40C040, BLACK = 0x000000;

    /**
     * A 640 x 240 graph holding the pairs, with a 600 x 200 plot area from (20, 20) to (620, 220).
     */
    static DualFitnessGraph graph(String title, Double... pairs) {
        DualFitnessGraph graph = new DualFitnessGraph(title);
        graph.setSize(640, 240);
        for (int i = 0; i < pairs.length; i += 2) {
            graph.add(pairs[i], pairs[i + 1]);
        }
        return graph;
    }

    /**
     * Paints the graph on white into an image of its size.
     */
    static BufferedImage paint(GraphTemplate graph) {
        BufferedImage image = new BufferedImage(graph.getWidth(), graph.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        graph.paint(g);
        g.dispose();
        return image;
    }

    /**
     * Counts the pixels of the color in columns x0 to x1 and rows y0 to y1, both inclusive.
     */
    static int count(BufferedImage image, int rgb, int x0, int x1, int y0, int y1) {
        int n = 0;
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                if ((image.getRGB(x, y) & 0xFFFFFF) == rgb) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * Counts the pixels of the color in columns x0 to x1 of a 600 x 200 plot area, frame included.
     */
    static int inPlot(BufferedImage image, int rgb, int x0, int x1) {
        return count(image, rgb, x0, x1, 20, 220);
    }

    /**
     * Whether the color is anywhere in the image.
     */
    static boolean has(BufferedImage image, int rgb) {
        return count(image, rgb, 0, image.getWidth() - 1, 0, image.getHeight() - 1) > 0;
    }

    /**
     * All pixels of the image, row by row.
     */
    static int[] pixels(BufferedImage image) {
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    /**
     * The windows of the library that are showing.
     */
    static List<Window> shownWindows() {
        List<Window> shown = new ArrayList<>();
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof Window && frame.isShowing()) {
                shown.add((Window) frame);
            }
        }
        return shown;
    }

    /**
     * The graphs inside the container, from top to bottom.
     */
    static List<GraphTemplate> graphs(Container container) {
        List<GraphTemplate> graphs = new ArrayList<>();
        for (Component child : container.getComponents()) {
            if (child instanceof GraphTemplate) {
                graphs.add((GraphTemplate) child);
            } else if (child instanceof Container) {
                graphs.addAll(graphs((Container) child));
            }
        }
        return graphs;
    }

    /**
     * Disposes every window the test opened.
     */
    static void disposeAll() {
        for (Frame frame : Frame.getFrames()) {
            frame.dispose();
        }
    }
}
