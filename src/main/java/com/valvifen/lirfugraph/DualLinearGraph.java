package com.valvifen.lirfugraph;

import eldevel.DualFitnessGraph;

/**
 * Graph drawing two series of values simultaneously in the same graph; the library's name for
 * DualFitnessGraph.
 *
 */
public class DualLinearGraph extends DualFitnessGraph {

    /**
     * Construct an empty graph with the specified title.
     *
     * @param title Title of this graph.
     */
    public DualLinearGraph(String title) {
        super(title);
    }
}
