package eldevel;

import com.valvifen.lirfugraph.Row;
import com.valvifen.lirfugraph.VerticalContainer;
import com.valvifen.lirfugraph.Window;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * This is the main class of the graph plotter.
 *
 */
public class Main {

    /**
     * Main function draws graphs of data from files given as program arguments.
     * @param args Paths of the data files given as program arguments.
     * @throws IOException On reading errors.
     */
    public static void main(String[] args) throws IOException {
        
        VerticalContainer cont = new VerticalContainer();

        for (String filepath : args) {

            BufferedReader reader = new BufferedReader(new FileReader(filepath));

            // The title is the file name without its directories.
            DualFitnessGraph fitnessCompare = new DualFitnessGraph(new File(filepath).getName());

            String input;
            while ((input = reader.readLine()) != null) {
                // Each line is "a:b". An empty a gives only series 2. "3" or "3:" gives only
                // series 1, since split drops trailing empty parts. A blank line ends the file
                // early.
                String[] parts = input.trim().split(":");
                if (parts.length == 0) {
                    // ":" alone splits into nothing: neither value.
                    fitnessCompare.add(null, null);
                } else if (parts[0].isEmpty()) {
                    if(parts.length == 1){
                        break;
                    }
                    
                    fitnessCompare.add(null, Double.parseDouble(parts[1].trim()));
                } else if (parts.length == 1) {
                    fitnessCompare.add(Double.parseDouble(parts[0].trim()), null);
                } else {
                    fitnessCompare.add(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
                }
            }

            // One row per file, in argument order.
            cont.addRow(new Row(fitnessCompare));
            reader.close();
        }
        
        Window w = new Window(cont, true);
        w.setTitle("Algorithm comparison: Classical(blue) vs Quantum(red)");
        w.setVisible(true);
    }

}
