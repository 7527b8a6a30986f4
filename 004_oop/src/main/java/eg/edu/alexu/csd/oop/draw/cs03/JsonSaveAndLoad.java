/*
 * Writes shapes to, and reads them from, a line-based text file: a count on the first line, then a
 * JSON-shaped body in which each key and each value sits on its own line. load does not parse
 * JSON. It strips punctuation from each line and reacts to the key words name, color, fillColor,
 * positionX, positionY and Properties, reading each value from the line that follows. The order in
 * which save writes these keys is the order load expects them.
 */
package eg.edu.alexu.csd.oop.draw.cs03;

import eg.edu.alexu.csd.oop.draw.Shape;

import java.awt.Color;
import java.awt.Point;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.UncheckedIOException;
import java.util.Formatter;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class JsonSaveAndLoad {

    /**
     * Open only between openFile and closeFile inside save.
     */
    private Formatter formatter;
    /**
     * Shape count that save writes as the first line and that load reads back to bound its loop.
     */
    private int numberOfSavedShapes = 0;

    /**
     * Formatter creates the file or empties an existing one; a path it cannot open becomes an
     * UncheckedIOException, which save does not catch.
     */
    public final void openFile(final String path) {
        try {
            formatter = new Formatter(path);
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void closeFile() {
        formatter.close();
    }

    public final void save(final LinkedList<Shape> list, final String path) {
        openFile(path);
        numberOfSavedShapes = list.size();
        formatter.format(numberOfSavedShapes + "\n");
        // This header shares the second line with the first shape's brace; load skips that line
        // because it strips to Shapes.
        formatter.format("{ \"Shapes\" : [");
        int i = 0;
        int j = 0;
        for (Shape s : list) {
            formatter.format("{");
            formatter.format("\n\"name\" : \n\"%s\"", s.getClass().getSimpleName());
            // Colours are stored as the packed integer from getRGB and absent ones as the word
            // null; load rebuilds them with new Color(int).
            if (s.getColor() == null) {
                formatter.format("\n,\"color\" :\n\"%s\"", "null");
            } else {
                formatter.format("\n,\"color\" :\n\"%s\"", String.valueOf(s.getColor().getRGB()));
            }

            if (s.getFillColor() == null) {
                formatter.format("\n,\"fillColor\" :\n\"%s\"", "null");
            } else {
                formatter.format("\n,\"fillColor\" :\n\"%s\"", String.valueOf(s.getFillColor().getRGB()));
            }

            if (s.getPosition() == null) {
                formatter.format("\n,\"positionX\" :\n\"%s\"", "null");
                formatter.format("\n,\"positionY\" :\n\"%s\"", "null");
            } else {
                // Point's getX and getY return doubles, so a coordinate is written like 12.0.
                formatter.format("\n,\"positionX\" :\n\"%s\"", s.getPosition().getX());
                formatter.format("\n,\"positionY\" :\n\"%s\"", s.getPosition().getY());
            }

            formatter.format("\n,\"Properties\" : {\n");
            j = 0;
            for (Map.Entry<String, Double> k : s.getProperties().entrySet()) {
                if (k == null) {
                    formatter.format("\"%s\" : \n\"%s\"\n", "null", "null");
                } else {
                    formatter.format("\"%s\" : \n\"%s\"\n", k.getKey(), k.getValue());
                }
                // j counts the commas written, so a comma follows every entry but the last: with 3
                // entries, commas go after the first and second, and j stops at 2.
                if (j != s.getProperties().size() - 1) {
                    formatter.format(",");
                    j++;
                }
            }
            // Because each value line ends with a newline, }} starts a line of its own; that line
            // strips to nothing, and load reads it as the end of the properties.
            formatter.format("}}");
            // Same comma rule as for properties, applied to the shapes, with i as the counter.
            if (i != list.size() - 1) {
                formatter.format(",");
                i++;
            }
        }
        formatter.format("]}");
        closeFile();
    }

    /**
     * Keeps every character except { } , [ ] : " and space, so ,"color" : becomes color, and minus
     * signs and dots in numbers survive. A line with nothing left returns a single space, which
     * load takes as the end of a properties block.
     */
    public final String removeSpecialCharacters(final String word) {
        StringBuilder actualWord = new StringBuilder();
        for (char c : word.toCharArray()) {
            if (c != '{' && c != '}' && c != ',' && c != '[' && c != ']' && c != ':' && c != '"' && c != ' ') {
                actualWord.append(c);
            }
        }
        if (actualWord.length() == 0) {
            actualWord.append(" ");
        }
        return actualWord.toString();
    }

    /**
     * Adds the shapes of the file to the list, and tells whether the whole file was read.
     */
    public final boolean load(final LinkedList<Shape> list, final String path) {
        Shape s = null;
        try (BufferedReader br = new BufferedReader(new FileReader(path))) {
            // A first line that is not an integer throws NumberFormatException, which is caught
            // below and makes load return false.
            numberOfSavedShapes = Integer.parseInt(br.readLine());
            // Each pass reads lines until one Properties block closes, then adds the shape built
            // so far.
            for (int i = 0; i < numberOfSavedShapes; i++) {
                String line;
                while ((line = br.readLine()) != null) {
                    String word = removeSpecialCharacters(line);
                    if (word.equals("name")) {
                        ShapesFactory f = new ShapesFactory();
                        // The class is chosen by simple name; an unknown name gives null, and the
                        // next setter call then throws, which fails the load.
                        s = f.pickShape(removeSpecialCharacters(br.readLine()));
                    } else if (word.equals("color")) {
                        String state = removeSpecialCharacters(br.readLine());
                        if (state.equals("null")) {
                           s.setColor(null);
                        } else {
                           s.setColor(new Color(Integer.parseInt(state)));
                        }
                    } else if (word.equals("fillColor")) {
                        String state = removeSpecialCharacters(br.readLine());
                        if (state.equals("null")) {
                           s.setFillColor(null);
                        } else {
                           s.setFillColor(new Color(Integer.parseInt(state)));
                        }
                    } else if (word.equals("positionX")) {
                        // The line after the X value must strip to positionY, or Y is taken as
                        // null and the position is set to null; coordinates are truncated to int,
                        // so 12.7 becomes 12.
                        Point position = new Point();
                        Double posX, posY;
                        String state = removeSpecialCharacters(br.readLine());
                        if (state.equals("null")) {
                            posX = null;
                        } else {
                            posX = Double.parseDouble(state);
                        }
                        state = removeSpecialCharacters(br.readLine());
                        if (state.equals("positionY")) {
                            state = removeSpecialCharacters(br.readLine());
                            if (state.equals("null")) {
                                posY = null;
                            } else {
                                posY = Double.parseDouble(state);
                            }
                        } else {
                            posY = null;
                        }
                        if (posX == null || posY == null) {
                            s.setPosition(null);
                        } else {
                            position.setLocation(posX.intValue(), posY.intValue());
                            s.setPosition(position);
                        }
                    } else if (word.equals("Properties")) {
                        Map<String, Double> properties = new HashMap<>();
                        Double value;
                        while (true) {
                            String key = removeSpecialCharacters(br.readLine());
                            // A key line that strips to a single space is the }} or }},{ line that
                            // closes the map.
                            if (key.equals(" ")) {
                                s.setProperties(properties);
                                break;
                            } else {
                                value = null;
                                String state = removeSpecialCharacters(br.readLine());
                                if (key.equals("null") || state.equals("null")) {
                                    // The word null as a key or as a value is stored as a null key
                                    // or a null value.
                                    properties.put(key.equals("null") ? null : key, null);
                                } else {
                                    value = Double.parseDouble(state);
                                    properties.put(key, value);
                                }
                            }
                        }
                        // Leaves the line loop so that the for loop counts this shape as read.
                        break;
                    }
                }
                // The file ended before this shape's properties.
                if (line == null) {
                    throw new EOFException(path);
                }
                list.add(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
