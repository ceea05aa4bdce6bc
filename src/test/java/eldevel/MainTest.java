/*
 * Runs Main on data files written to a temporary folder, takes the graphs of the single window it
 * shows, and compares each graph's pixels with those of a graph built directly from the expected
 * pairs. The line-parsing rules are tested through the images this produces.
 */
package eldevel;

import static eldevel.Pixels.*;
import static org.junit.jupiter.api.Assertions.*;

import com.valvifen.lirfugraph.GraphTemplate;
import com.valvifen.lirfugraph.Window;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import javax.swing.JFrame;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

    @TempDir
    Path dir;

    @AfterEach
    void closeWindows() {
        // Without this, windows left by one test would break the next test's check for exactly one
        // shown window.
        disposeAll();
    }

    /**
     * Writes a data file.
     */
    private Path file(String name, String lines) throws IOException {
        return Files.writeString(dir.resolve(name), lines);
    }

    /**
     * Runs Main on the files and returns the graphs of the one window it opens.
     */
    private List<GraphTemplate> plot(Path... files) throws IOException {
        // File paths are passed in the order the rows are expected, top to bottom.
        String[] args = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            args[i] = files[i].toString();
        }
        Main.main(args);
        List<Window> windows = shownWindows();
        // All files share one window, one row per file.
        assertEquals(1, windows.size());
        return graphs(windows.get(0));
    }

    /**
     * Asserts that the graph paints as one titled with the file's name that holds the pairs.
     */
    private static void assertPlotted(GraphTemplate graph, Path file, Double... pairs) {
        // Equal pixel arrays need the same title as well as the same values, and the title is only
        // the file's name, not its full path.
        assertArrayEquals(pixels(paint(graph(file.getFileName().toString(), pairs))), pixels(paint(graph)));
    }

    @Test
    void plotsOneRowPerFileInOrder() throws IOException {
        // Each line holds a first and a second value split by a colon.
        Path both = file("both.txt", "1:2\n3:1\n2:4\n");
        // An empty side of the colon is a missing value, which appears as null in the expected
        // pairs.
        Path missing = file("missing.txt", "1:2\n:3\n:4\n");

        List<GraphTemplate> graphs = plot(both, missing);

        Window window = shownWindows().get(0);
        assertEquals("Algorithm comparison: Classical(blue) vs Quantum(red)", window.getTitle());
        assertEquals(JFrame.EXIT_ON_CLOSE, window.getDefaultCloseOperation());
        assertEquals(2, graphs.size());
        assertTrue(graphs.get(0) instanceof DualFitnessGraph && graphs.get(1) instanceof DualFitnessGraph);
        assertTrue(graphs.get(0).getParent().getY() < graphs.get(1).getParent().getY());

        assertPlotted(graphs.get(0), both, 1.0, 2.0, 3.0, 1.0, 2.0, 4.0);
        assertPlotted(graphs.get(1), missing, 1.0, 2.0, null, 3.0, null, 4.0);
        assertTrue(has(paint(graphs.get(0)), BLUE) && has(paint(graphs.get(0)), RED));
        // The missing first values make the graph draw the green break line.
        assertTrue(has(paint(graphs.get(1)), GREEN));
    }

    @Test
    void followsTheLineRules() throws IOException {
        // A line without a colon gives only a first value, and the second is missing.
        Path first = file("first.txt", "1:2\n3\n");
        Path firstColon = file("firstColon.txt", "1:2\n3:\n");
        // Reading stops at the blank line, so the pair 5 and 100 is not plotted.
        Path blank = file("blank.txt", "1:2\n3:4\n\n5:100\n");
        // A lone colon gives two missing values.
        Path onlySecond = file("onlySecond.txt", ":1\n:\n:3\n");

        List<GraphTemplate> graphs = plot(first, firstColon, blank, onlySecond);

        assertPlotted(graphs.get(0), first, 1.0, 2.0, 3.0, null);
        assertPlotted(graphs.get(1), firstColon, 1.0, 2.0, 3.0, null);
        assertPlotted(graphs.get(2), blank, 1.0, 2.0, 3.0, 4.0);
        assertPlotted(graphs.get(3), onlySecond, null, 1.0, null, null, null, 3.0);
        // Series 2 is still drawn even though series 1 has no value at all.
        assertTrue(has(paint(graphs.get(3)), RED));
    }

    @Test
    void missingFileThrowsAndOpensNoWindow() {
        // A file that cannot be read must throw before any window is shown.
        assertThrows(IOException.class, () -> Main.main(new String[] {dir.resolve("none.txt").toString()}));
        assertTrue(shownWindows().isEmpty());
    }
}
