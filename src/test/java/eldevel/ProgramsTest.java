/*
 * Runs the main method of each of the two demo programs and checks that it shows exactly one
 * window holding one graph that paints both series. Windows are disposed after each test, so each
 * count sees only the current program's window.
 */
package eldevel;

import static eldevel.Pixels.*;
import static org.junit.jupiter.api.Assertions.*;

import com.valvifen.lirfugraph.GraphTemplate;
import com.valvifen.lirfugraph.Window;

import java.awt.image.BufferedImage;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ProgramsTest {

    @AfterEach
    void closeWindows() {
        disposeAll();
    }

    /**
     * The one graph in the one window that a program showed.
     */
    private static BufferedImage shownGraph() {
        List<Window> windows = shownWindows();
        assertEquals(1, windows.size());
        List<GraphTemplate> graphs = graphs(windows.get(0));
        // A single graph must be present before it is painted.
        assertEquals(1, graphs.size());
        return paint(graphs.get(0));
    }

    @Test
    void eldevelTestShowsBothSeries() {
        // The program class is named in full because the imported Test name refers to the JUnit
        // annotation.
        eldevel.Test.main(new String[0]);

        BufferedImage image = shownGraph();
        // Blue and red are the colors of series 1 and series 2.
        assertTrue(has(image, BLUE) && has(image, RED));
    }

    @Test
    void testgraphTestShowsBothSeries() {
        com.valvifen.testgraph.Test.main(new String[0]);

        BufferedImage image = shownGraph();
        assertTrue(has(image, BLUE) && has(image, RED));
    }
}
