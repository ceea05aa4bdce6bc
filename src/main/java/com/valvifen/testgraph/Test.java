/*
 * Builds a DualLinearGraph from 10000 generated value pairs and shows it alone in a window.
 */
package com.valvifen.testgraph;

import com.valvifen.lirfugraph.DualLinearGraph;
import com.valvifen.lirfugraph.Row;
import com.valvifen.lirfugraph.VerticalContainer;
import com.valvifen.lirfugraph.Window;

public class Test {

    public static void main(String[] args) {
        DualLinearGraph g = new DualLinearGraph("Title");

        for (double i = 0; i < 10000; i++) {

            // At i = 100 this adds 10000 and 10000 * sin(1), about 8415.
            g.add(i * i, i * i * Math.sin(i * 0.01));
        }

        new Window(new VerticalContainer(new Row(g)), true, true);
    }
}
