/*
 * Keeps the drawing as an ordered list of shapes, paints them in list order, and records each add,
 * remove and update as a MyNode on an undo stack so undo and redo can replay it. A record with
 * only shape1 set stands for an add, one with only shape2 set for a remove, and one with both set
 * for an update from shape2 to shape1; undo and redo branch on which field is null. Each new edit
 * clears the redo stack. save and load pick XML or JSON from the end of the path, and a successful
 * load replaces the list and empties both stacks.
 */
package eg.edu.alexu.csd.oop.draw.cs03;

import eg.edu.alexu.csd.oop.draw.DrawingEngine;
import eg.edu.alexu.csd.oop.draw.Shape;

import java.awt.Graphics;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public class DrawingEngineCode implements DrawingEngine {

    private JsonSaveAndLoad json = new JsonSaveAndLoad();
    private LinkedList<Shape> shapesList = new LinkedList<>();
    /**
     * Array copy of shapesList made by setShapes; getShapes returns this array, so it matches the
     * list only as of its last rebuild.
     */
    private Shape[] shapesArray;
    /**
     * Static, so the last Graphics passed to refresh is shared by every engine instance.
     */
    private static Graphics canvas;
    private Stack<MyNode> undoStack = new Stack<>();
    private Stack<MyNode> redoStack = new Stack<>();
    /**
     * Cap on undoStack: when it is full, the oldest record at the bottom (index 0) is dropped
     * before a push, so at most 20 edits can be undone.
     */
    private final int maxSize = 20;
    /**
     * Lengths of ".xml" and ".json", used to cut the extension off the end of a path.
     */
    private final int xmlNum = 4;
    private final int jsonNum = 5;
    /**
     * Static, so the engine that ShapesFactory creates sees this same list, including classes
     * added through addToSupportedShapes.
     */
    private static List<Class<? extends Shape>> supportedShapes = new LinkedList<>();

    @Override
    public final void refresh(Graphics g) {
        // The Graphics is stored before drawing, and shapes are drawn in list order, so later
        // shapes paint over earlier ones.
        canvas = g;
        for (Shape x : shapesList) {
            x.draw(canvas);
        }
    }

    @Override
    public final void addShape(Shape shape) {
        // A null shape is ignored and leaves no history record.
        if (shape == null) {
            return;
        }
        shapesList.add(shape);
        MyNode node = new MyNode();  //save for undo and redo
        node.setShape1(shape);
        node.setShape2(null);
        node.setIndex(null);
        // Drops the oldest record so the stack never grows past maxSize.
        if (getUndoStack().size() == maxSize) {
            getUndoStack().remove(0);
        }
        getUndoStack().push(node);
        // Once a new edit is made, the undone edits can no longer be replayed, so they are
        // discarded.
        getRedoStack().clear();
        // Keeps shapesArray in step with the list.
        setShapes();
    }

    @Override
    public final void removeShape(Shape shape) {
        // contains, indexOf and remove all use equals, so when equal shapes are present, the first
        // one is recorded and removed.
        if (shape != null && shapesList.contains(shape)) {
            MyNode node = new MyNode();      ///save for undo and redo
            node.setShape1(null);
            node.setShape2(shape);
            // The index is taken before removal so that undo can put the shape back at the same
            // position.
            node.setIndex(shapesList.indexOf(shape));
            if (getUndoStack().size() == maxSize) {
                getUndoStack().remove(0);
            }
            getUndoStack().push(node);
            getRedoStack().clear();
            shapesList.remove(shape);
            setShapes();
        }
    }

    @Override
    public final void updateShape(Shape oldShape, Shape newShape) {
        // The new shape takes the old one's place, so the drawing order is kept.
        int index = shapesList.indexOf(oldShape);
        shapesList.remove(oldShape);
        shapesList.add(index, newShape);

        MyNode node = new MyNode();      //save for undo and redo
        // Setting both fields is what marks this record as an update for undo and redo.
        node.setShape1(newShape);
        node.setShape2(oldShape);
        node.setIndex(null);
        if (getUndoStack().size() == maxSize) {
            getUndoStack().remove(0);
        }
        getUndoStack().push(node);
        getRedoStack().clear();
        setShapes();
    }

    @Override
    public final Shape[] getShapes() {
        // Rebuilt first because undo and redo change shapesList without refreshing the array.
        setShapes();
        return shapesArray;
    }

    protected final void setShapes() {
        int i = 0;
        shapesArray = new Shape[shapesList.size()];
        for (Shape x : shapesList) {
            shapesArray[i] = x;
            i++;
        }
    }

    @Override
    public final List<Class<? extends Shape>> getSupportedShapes() {
        // Filled on a call that finds the list empty; the same list object is returned each time.
        if (supportedShapes.isEmpty()) {
            supportedShapes.add(Circle.class);
            supportedShapes.add(Square.class);
            supportedShapes.add(Ellipse.class);
            supportedShapes.add(Rectangle.class);
            supportedShapes.add(Line.class);
            supportedShapes.add(Triangle.class);
        }
        return supportedShapes;
    }

    public final void addToSupportedShapes(final Class<? extends Shape> newClass) {
        // Matching is by simple name, so a class whose simple name is already listed is not added
        // even if it lives in another package; ShapesFactory also looks shapes up by simple name.
        String str = newClass.getSimpleName();
        boolean flag = true;
        for (int i = 0; i < supportedShapes.size(); i++) {
            if (supportedShapes.get(i).getSimpleName().equals(str)) {
                flag = false;
                break;
            }
        }

        if (flag) {
            supportedShapes.add(newClass);
        }
    }

    @Override
    public final void undo() {
        if (getUndoStack().isEmpty()) {
            return;
        }

        // The record goes to the redo stack before it is applied, so redo can replay it.
        MyNode node = getUndoStack().pop();
        getRedoStack().push(node);
        if (node.getShape1() == null) {
            // Undo of a remove: the index stored by removeShape is an Integer that is turned back
            // into an int through its text (2 becomes "2", then 2), and shape2 is reinserted
            // there.
            shapesList.add(Integer.valueOf(node.getIndex().toString()), node.getShape2());
        } else if (node.getShape2() == null) {
            // Undo of an add removes the added shape.
            shapesList.remove(node.getShape1());
        } else {
            // Undo of an update puts the old shape back in the new shape's place.
            int index = shapesList.indexOf(node.getShape1());
            shapesList.remove(node.getShape1());
            shapesList.add(index, node.getShape2());
        }
    }

    @Override
    public final void redo() {
        if (getRedoStack().isEmpty()) {
            return;
        }

        MyNode node = getRedoStack().pop();
        getUndoStack().push(node);
        if (node.getShape1() == null) {
            // Redo of a remove takes the shape out again.
            shapesList.remove(node.getShape2());
        } else if (node.getShape2() == null) {
            // Redo of an add appends the shape at the end of the list.
            shapesList.add(node.getShape1());
        } else {
            // Redo of an update puts the new shape back in the old shape's place.
            int index = shapesList.indexOf(node.getShape2());
            shapesList.remove(node.getShape2());
            shapesList.add(index, node.getShape1());
        }
    }

    @Override
    public final void save(final String path) {
        int  length = path.length();
        // For "shapes.json" (length 11), the last 4 characters are "json", which is not ".xml";
        // the last 5 are ".json", so JSON is used. Any other ending writes nothing.
        if (path.substring(length - xmlNum, length).equals(".xml")) {
            saveXml(path);
        } else if (path.substring(length - jsonNum, length).equals(".json")) {
            saveJson(path);
        }
    }

    @Override
    public final void load(final String path) {
        int  length = path.length();
        boolean loaded = false;
        if (path.substring(length - xmlNum, length).equals(".xml")) {
            loaded = loadXml(path);
        } else if (path.substring(length - jsonNum, length).equals(".json")) {
            loaded = loadJson(path);
        }
        // A file that could not be read leaves the drawing and its history as they were.
        if (!loaded) {
            return;
        }
        // The history is cleared because its records point to shapes of the drawing that was
        // replaced.
        removeNullShapes();
        setShapes();
        getUndoStack().clear();
        getRedoStack().clear();
    }

    private void saveXml(final String path) {
        try (FileWriter newFile = new FileWriter(path)) {
            // XMLEncoder writes the whole LinkedList as a bean graph; an IOException is printed
            // and the call returns normally.
            XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(path)));
            encoder.writeObject(shapesList);
            encoder.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private boolean loadXml(final String path) {
        try (FileInputStream in = new FileInputStream(path)) {
            // The whole file is read into memory so that checkXml can parse it before XMLDecoder
            // gets the same bytes.
            byte[] xml = in.readAllBytes();
            // Throws on anything the encoder would not have written, so such a file is never
            // decoded.
            checkXml(xml);
            try (XMLDecoder decoder = new XMLDecoder(new ByteArrayInputStream(xml))) {
                // The list is replaced only if decoding and the cast both succeed; any exception
                // makes the method return false.
                shapesList = (LinkedList<Shape>) decoder.readObject();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Refuses a file holding any element, class, method or property that saveXml does not write,
     * so that decoding it can only build the list, its shapes and their colours, points and maps.
     */
    private void checkXml(final byte[] xml) throws Exception {
        // Besides these list, map, colour and point types, only the full class names of the
        // supported shapes may be instantiated.
        List<String> classes = new LinkedList<>(Arrays.asList("java.util.LinkedList", "java.util.HashMap",
                "java.awt.Color", "java.awt.Point"));
        for (Class<? extends Shape> c : getSupportedShapes()) {
            classes.add(c.getName());
        }
        // Each "element attribute" pair that may occur, with its allowed values (null for any).
        Map<String, List<String>> allowed = new HashMap<>();
        allowed.put("java version", null);
        allowed.put("java class", Arrays.asList("java.beans.XMLDecoder"));
        allowed.put("object class", classes);
        allowed.put("object id", null);
        allowed.put("object idref", null);
        allowed.put("void id", null);
        allowed.put("void property", Arrays.asList("color", "fillColor", "position", "properties"));
        // A point's x and y are set through java.awt.Point's fields.
        allowed.put("void class", Arrays.asList("java.awt.Point"));
        allowed.put("void method", Arrays.asList("add", "put", "remove", "getField", "set"));
        // Any element whose name is not in this list is refused.
        List<String> tags = Arrays.asList("java", "object", "void", "string", "char", "int", "double", "null");
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // With this feature set, a DOCTYPE declaration makes parsing fail, so no DTD or external
        // entity is processed.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        // "*" selects every element in the document, at any depth, in document order.
        NodeList elements = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml))
                .getElementsByTagName("*");
        for (int i = 0; i < elements.getLength(); i++) {
            Element element = (Element) elements.item(i);
            if (!tags.contains(element.getTagName())) {
                throw new IOException("Not a saved drawing: <" + element.getTagName() + ">");
            }
            NamedNodeMap attributes = element.getAttributes();
            for (int j = 0; j < attributes.getLength(); j++) {
                // For <void method="put">, the key is "void method" and the value is "put", which
                // is allowed; <void method="exec"> would be refused.
                String key = element.getTagName() + " " + attributes.item(j).getNodeName();
                String value = attributes.item(j).getNodeValue();
                // A key that is not in the map is refused, and a key mapped to null accepts any
                // value.
                if (!allowed.containsKey(key) || allowed.get(key) != null && !allowed.get(key).contains(value)) {
                    throw new IOException("Not a saved drawing: " + key + "=\"" + value + "\"");
                }
            }
        }
    }

    private void saveJson(final String path) {
        json.save(shapesList, path);
    }

    private boolean loadJson(final String path) {
        // The shapes are read into a new list, so a failed load keeps the current drawing.
        LinkedList<Shape> loaded = new LinkedList<>();
        if (!json.load(loaded, path)) {
            return false;
        }
        shapesList = loaded;
        return true;
    }

    public final Stack<MyNode> getUndoStack() {
        return undoStack;
    }

    public final Stack<MyNode> getRedoStack() {
        return redoStack;
    }

    public final void removeNullShapes() {
        // Drops null entries a decoded file may hold, so that refresh can call draw on every
        // entry.
        shapesList.removeIf(x -> x == null);
    }
}
