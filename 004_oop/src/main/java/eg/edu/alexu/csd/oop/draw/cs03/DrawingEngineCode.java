package eg.edu.alexu.csd.oop.draw.cs03;

import eg.edu.alexu.csd.oop.draw.DrawingEngine;
import eg.edu.alexu.csd.oop.draw.Shape;

import java.awt.Graphics;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

public class DrawingEngineCode implements DrawingEngine {

    private JsonSaveAndLoad json = new JsonSaveAndLoad();
    private LinkedList<Shape> shapesList = new LinkedList<>();
    private Shape[] shapesArray;
    private static Graphics canvas;
    private static Stack<MyNode> undoStack = new Stack<>();
    private static Stack<MyNode> redoStack = new Stack<>();
    private final int maxSize = 20;
    private final int xmlNum = 4;
    private final int jsonNum = 5;
    private static List<Class<? extends Shape>> supportedShapes = new LinkedList<>();

    @Override
    public final void refresh(Graphics g) {
        canvas = g;
        for (Shape x : shapesList) {
            x.draw(canvas);
        }
    }

    @Override
    public final void addShape(Shape shape) {
        if (shape == null) {
            return;
        }
        shapesList.add(shape);
        MyNode node = new MyNode();  //save for undo and redo
        node.setShape1(shape);
        node.setShape2(null);
        node.setIndex(null);
        if (getUndoStack().size() == maxSize) {
            getUndoStack().remove(0);
        }
        getUndoStack().push(node);
        getRedoStack().clear();
        setShapes();
    }

    @Override
    public final void removeShape(Shape shape) {
        if (shape != null && shapesList.contains(shape)) {
            MyNode node = new MyNode();      ///save for undo and redo
            node.setShape1(null);
            node.setShape2(shape);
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
        int index = shapesList.indexOf(oldShape);
        shapesList.remove(oldShape);
        shapesList.add(index, newShape);

        MyNode node = new MyNode();      //save for undo and redo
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

        MyNode node = new MyNode();
        node = getUndoStack().pop();
        getRedoStack().push(node);
        if (node.getShape1() == null) {
            shapesList.add(Integer.valueOf(node.getIndex().toString()), node.getShape2());
        } else if (node.getShape2() == null) {
            shapesList.remove(node.getShape1());
        } else {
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

        MyNode node = new MyNode();
        node = getRedoStack().pop();
        getUndoStack().push(node);
        if (node.getShape1() == null) {
            shapesList.remove(node.getShape2());
        } else if (node.getShape2() == null) {
            shapesList.add(node.getShape1());
        } else {
            int index = shapesList.indexOf(node.getShape2());
            shapesList.remove(node.getShape2());
            shapesList.add(index, node.getShape1());
        }
    }

    @Override
    public final void save(final String path) {
        int  length = path.length();
        if (path.substring(length - xmlNum, length).equals(".xml")) {
            saveXml(path);
        } else if (path.substring(length - jsonNum, length).equals(".json")) {
            saveJson(path);
        }
    }

    @Override
    public final void load(final String path) {
        int  length = path.length();
        if (path.substring(length - xmlNum, length).equals(".xml")) {
            loadXml(path);
        } else if (path.substring(length - jsonNum, length).equals(".json")) {
            loadJson();
        }
        removeNullShapes();
        setShapes();
        getUndoStack().clear();
        getRedoStack().clear();
    }

    private void saveXml(final String path) {
        try (FileWriter newFile = new FileWriter(path)) {
            XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(path)));
            encoder.writeObject(shapesList);
            encoder.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private void loadXml(final String path) {
        try {
            XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(path)));
            shapesList = (LinkedList<Shape>) decoder.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveJson(final String path) {
        json.save(shapesList);
    }

    private void loadJson() {
        shapesList.clear();
        json.load(shapesList);
    }

    public static Stack<MyNode> getUndoStack() {
        return undoStack;
    }

    public static Stack<MyNode> getRedoStack() {
        return redoStack;
    }

    public final void removeNullShapes() {
        shapesList.removeIf(x -> x == null);
    }
}
