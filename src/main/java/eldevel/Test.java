/*
 * Feeds a DualFitnessGraph 10000 generated lines in the colon-separated form Main parses, then
 * shows the graph in a window.
 */
package eldevel;

import com.valvifen.lirfugraph.Row;
import com.valvifen.lirfugraph.VerticalContainer;
import com.valvifen.lirfugraph.Window;

public class Test {

    public static void main(String[] args) {

        DualFitnessGraph fitnessCompare = new DualFitnessGraph("Classical(blue) vs Quantum(red)");

        for (int i = 0; i < 10000; i++) {
            String input = "";
            if (i < 5000) {
                input = Math.sin(i) + ":" + (Math.cos(i));
            } else {
                // From i = 5000 the first field is empty, so series one gets null; paint cuts both
                // lists at the tenth such index.
                input = ":" + 2 * (Math.cos(i));
            }
            String[] parts = input.trim().split(":");
            if (parts[0].isEmpty()) {
                if (parts.length == 1) {
                    break;
                }

                // Only the second value is parsed here, e.g. ":1.5" splits into "" and "1.5".
                fitnessCompare.add(null, Double.parseDouble(parts[1].trim()));
            } else if (parts.length == 1) {
                fitnessCompare.add(Double.parseDouble(parts[0].trim()), null);
            } else {
                fitnessCompare.add(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
            }
        }

        new Window(new VerticalContainer(new Row(fitnessCompare)), true, true);
    }
}
