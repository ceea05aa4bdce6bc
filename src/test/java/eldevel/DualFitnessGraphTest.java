package eldevel;

import static eldevel.Pixels.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class DualFitnessGraphTest {

    @Test
    void drawsBothSeriesOnOneScaleInAFrame() {
        // The smallest value is the first of series 1, the largest the last of series 2.
        BufferedImage image = paint(graph("Title", -4.0, 0.0, 2.0, 8.0));

        assertEquals(BLUE, image.getRGB(20, 220) & 0xFFFFFF);
        assertEquals(BLUE, image.getRGB(620, 120) & 0xFFFFFF);
        assertEquals(RED, image.getRGB(620, 20) & 0xFFFFFF);
        assertEquals(BLACK, image.getRGB(20, 60) & 0xFFFFFF);
        assertEquals(BLACK, image.getRGB(620, 180) & 0xFFFFFF);
    }

    @Test
    void missingValueEndsItsSeriesWithABreakLine() {
        // Five points, 150 px apart; series 1 misses index 2 and would go on after it.
        BufferedImage image = paint(graph("Title", 1.0, 1.0, 2.0, 2.0, null, 3.0, 4.0, 4.0, 5.0, 5.0));

        assertTrue(inPlot(image, GREEN, 320, 320) > 150);
        assertTrue(inPlot(image, BLUE, 300, 319) > 0);
        assertEquals(0, inPlot(image, BLUE, 321, 619));
        assertTrue(inPlot(image, RED, 600, 620) > 0);
    }

    @Test
    void tenthIndexWithAMissingValueCutsBothSeries() {
        // Series 1 misses every index from 5, so index 14 is the tenth; 20 steps fix the x scale.
        DualFitnessGraph graph = graph("Title");
        for (int i = 0; i < 20; i++) {
            graph.add(i < 5 ? 1.0 : null, 2.0);
        }
        graph.setIterations(20);
        BufferedImage image = paint(graph);

        int lastX = 20 + 13 * 600 / 19;
        assertTrue(inPlot(image, RED, lastX - 5, lastX) > 0);
        assertEquals(0, inPlot(image, RED, lastX + 2, 619));
    }

    @Test
    void thinsPointsBeyondThePlotWidthUpToTheRightEdge() {
        // Series 2 rises to the top only at its last point, which thinning keeps.
        DualFitnessGraph graph = graph("Title");
        for (int i = 0; i < 1000; i++) {
            graph.add(0.0, i == 999 ? 1.0 : 0.5);
        }
        BufferedImage image = paint(graph);

        assertTrue(count(image, RED, 618, 620, 20, 20) > 0);
        assertTrue(count(image, BLUE, 619, 620, 220, 220) > 0);

        // Series 1 ends after 92 of 700 rows, so the cut leaves 101 rows, which fit unthinned.
        DualFitnessGraph cut = graph("Title");
        for (int i = 0; i < 700; i++) {
            cut.add(i < 92 ? 0.0 : null, i == 100 ? 1.0 : 0.5);
        }
        assertTrue(count(paint(cut), RED, 618, 620, 20, 20) > 0);
    }

    @Test
    void refusesEmptyDataAndAMaximumOfZero() {
        BufferedImage empty = paint(graph("Title"));
        BufferedImage zero = paint(graph("Title", 0.0, -1.0, -2.0, 0.0));
        DualFitnessGraph counted = graph("Title");
        counted.setIterations(5);
        BufferedImage emptyCounted = paint(counted);

        assertTrue(has(empty, BLUE) && !has(empty, BLACK));
        assertTrue(has(emptyCounted, BLUE) && !has(emptyCounted, BLACK));
        assertTrue(has(zero, BLUE) && !has(zero, BLACK) && !has(zero, RED));
    }

    @Test
    void mouseMoveDrawsTheCursorLine() {
        DualFitnessGraph graph = graph("Title", 1.0, 2.0, 3.0, 1.0, 2.0, 3.0);
        graph.dispatchEvent(new MouseEvent(graph, MouseEvent.MOUSE_MOVED, 0, 0, 300, 100, 0, false));
        BufferedImage image = paint(graph);

        assertEquals(181, count(image, BLACK, 300, 300, 30, 210));
        assertEquals(0, count(image, BLACK, 299, 299, 30, 210) + count(image, BLACK, 301, 301, 30, 210));
    }

    @Test
    void iterationsFixTheHorizontalStep() {
        // Five points in 8 steps of 75 px end at x = 320.
        DualFitnessGraph graph = graph("Title", 1.0, 2.0, 2.0, 1.0, 1.0, 2.0, 2.0, 1.0, 1.0, 2.0);
        graph.setIterations(9);
        // Past the last point the cursor finds no values.
        graph.dispatchEvent(new MouseEvent(graph, MouseEvent.MOUSE_MOVED, 0, 0, 600, 100, 0, false));
        BufferedImage image = paint(graph);

        assertTrue(inPlot(image, BLUE, 315, 320) > 0 && inPlot(image, RED, 315, 320) > 0);
        assertEquals(0, inPlot(image, BLUE, 321, 619) + inPlot(image, RED, 321, 619));
    }
}
