/*
 * Turns mouse presses, drags and releases into shapes kept by a drawing engine, using a mode
 * string set through setRequestedShape. The modes are drawing a built-in shape, moving, copying,
 * resizing, recoloring, removing, or placing a plug-in shape. During a drag the static properties
 * map collects geometry from the press point and the pointer and is pushed into the live shape or
 * its clone. The canvas is then cleared, the engine's shapes are redrawn and the live shape is
 * drawn on top. On release the shape is added to the engine, or the clone replaces the selected
 * shape, and drawDottedRectangle boxes the new selection. The drag handlers rely on the shape or
 * clone that the press created.
 */
package eg.edu.alexu.csd.oop.draw.cs03;

import eg.edu.alexu.csd.oop.draw.Shape;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Controller is responsible of handling the UI.
 */

public class Controller extends Canvas {

  /**
   * Gives a fresh shape for a mode name; the plug-in branch checks its result for null.
   */
  ShapesFactory factory = new ShapesFactory();
  /**
   * Holds the committed shapes with undo and redo, and redraws them all on refresh.
   */
  DrawingEngineCode engine = new DrawingEngineCode();
  /**
   * The shape being drawn, or the selected target of move, copy, resize, color and remove.
   */
  Shape shape;
  /**
   * Working copy built during move, copy, resize and color; set back to null on every release.
   */
  Shape cloned;
  /**
   * One box object reused for every selection outline; it is never added to the engine, so the
   * next refresh without it erases it.
   */
  Shape dashedRect = new DashedRectangle();
  
  /**
   * Current mode; an empty string makes the mouse handlers do nothing.
   */
  String checkShape = "";
  /**
   * Type name of shape, which MoveOrCopy and Resize use to choose which geometry keys to rewrite.
   */
  String shapeType;

  Point startPoint;
  Point endPoint ;
  /**
   * Set as a side effect of getSide to the square's top-left corner.
   */
  Point tempPoint ;

  /**
   * Static, so it is shared by every Controller; each press replaces it with a fresh map so keys
   * from one gesture don't carry into the next.
   */
  static Map<String, Double> properties = new HashMap<String,Double>();
  Map<String, Double> dashedMap = new HashMap<String, Double>();
  
  /**
   * True until the first rectangle or square resize drag captures its anchor; every release sets
   * it back to true.
   */
  boolean flag = true;
  
  Color fillColor; 
  Color frameColor; 
 

  public Controller() {
    this.setBounds(10, 186, 1172, 566);
    this.setBackground(Color.WHITE);
    this.addMouseMotionListener( new MouseMotionAdapter() {
      public void mouseDragged(MouseEvent e) {
        endPoint = e.getPoint();
        // One graphics context serves the whole event and is released at its end.
        Graphics g = getGraphics();
        
        // The diameter is twice the press-to-pointer distance, so the press point is the circle's
        // centre.
        if(checkShape.equals("Circle")) {
          properties.put("Diameter", getDiameter(shape.getPosition(),endPoint));

        } else if(checkShape.equals("Ellipse")) {
          // Radii are the horizontal and vertical offsets: a press at (100,100) and a pointer at
          // (130,80) give DiameterX 60 and DiameterY 40.
          properties.put("DiameterX", 2 * getWidth(shape.getPosition(),endPoint));
          properties.put("DiameterY", 2 * getLength(shape.getPosition(),endPoint));

        }else if(checkShape.equals("Rectangle")) {
          // The size is the absolute offset, and the top-left corner is recomputed on every drag
          // because dragging up or left moves it.
          properties.put("Length", getLength(startPoint,endPoint));
          properties.put("Width", getWidth(startPoint,endPoint));
          shape.setPosition(checkStartPosition(startPoint,endPoint));

        }
        else if(checkShape.equals("Line")) {
          properties.put("XOfPoint2", endPoint.getX());
          properties.put("YOfPoint2", endPoint.getY());
        }
        else if(checkShape.equals("Triangle")) {
          // The pointer is the second vertex and the third mirrors it across the vertical line
          // through the press point, which makes the press point the apex.
          properties.put("XOfPoint2", endPoint.getX());
          properties.put("YOfPoint2", endPoint.getY());
          Point anotherPoint = getTheOtherPoint(shape.getPosition(),endPoint);
          properties.put("XOfPoint3", anotherPoint.getX());
          properties.put("YOfPoint3", anotherPoint.getY());
        }
        else if(checkShape.equals("Square")) {
          // getSide also sets tempPoint, so it must run before tempPoint is used as the position.
          properties.put("Side", getSide(startPoint,endPoint));
          shape.setPosition(tempPoint);
        }
        else if((checkShape.equals("move") || checkShape.equals("copy")) && cloned != null) {
          // The clone is rebuilt on every drag from the unchanged selection; only lines and
          // triangles take the rewritten vertex keys.
          MoveOrCopy();
          if(shapeType.equals("Line") || shapeType.equals("Triangle"))
            cloned.setProperties(properties);
          // Canvas.paint clears to the background, then the engine redraws the committed shapes,
          // which still include the original, and the clone goes on top.
          paint(g);
          engine.refresh(g);
          cloned.draw(g);
        }
        else if(checkShape.equals("resize") && cloned != null) {
          Resize();
          paint(g);
          cloned.setProperties(properties);
          engine.refresh(g);
          cloned.draw(g);
        }
        
        // Colors are applied again before each redraw, and the live shape is drawn over the
        // committed ones.
        if(checkShape.equals("Circle") || checkShape.equals("Ellipse") || checkShape.equals("Line") 
            || checkShape.equals("Triangle") || checkShape.equals("Rectangle") || checkShape.equals("Square")) {
          shape.setColor(frameColor);
          shape.setFillColor(fillColor);
          paint(g);
          shape.setProperties(properties);
          engine.refresh(g);
          shape.draw(g);
        }
        g.dispose();
      }
    
    });
    this.addMouseListener(new MouseAdapter() {

      public void mousePressed(MouseEvent e) {
        
        properties = new HashMap<>();
        
        // For these shapes the press point is the fixed position. Rectangle and square set theirs
        // during the drag. A new shape becomes the target of later actions, so its type does too.
        if(checkShape.equals("Circle") || checkShape.equals("Ellipse") || checkShape.equals("Line") || checkShape.equals("Triangle")) {
          shape = factory.pickShape(checkShape);
          shapeType = checkShape;
          startPoint = e.getPoint();
          shape.setPosition(startPoint);
          shape.setColor(frameColor);
          shape.setFillColor(fillColor);      
        }
        else if(checkShape.equals("Rectangle") || checkShape.equals("Square")) {
          startPoint = e.getPoint();
          shape = factory.pickShape(checkShape);
          shapeType = checkShape;
          shape.setColor(frameColor);
          shape.setFillColor(fillColor);  
        }
        else if((checkShape.equals("move") || checkShape.equals("copy")) && shape != null) {
          // The clone is built on press as well, so a release with no drag still has a cloned
          // shape. Both shape and shapeType come from the last drawDottedRectangle call or the
          // last shape drawn; with neither, the press does nothing.
          endPoint = e.getPoint();
          MoveOrCopy();
          if(shapeType.equals("Line") || shapeType.equals("Triangle"))
            cloned.setProperties(properties);
        }
        else if(checkShape.equals("resize") && shape != null) {
          endPoint = e.getPoint();
          Resize();
          cloned.setProperties(properties);
        }
        else if(checkShape.equals("Circle") || checkShape.equals("Ellipse") || checkShape.equals("Line") 
            || checkShape.equals("Triangle") || checkShape.equals("Rectangle") || checkShape.equals("Square")
            || checkShape.equals("resize") || checkShape.equals("copy") || checkShape.equals("move")
            || checkShape.equals("color") || checkShape.equals("remove")){
          // built-in shapes and commands are not plug-in shapes
        }else {
          
          // Any other mode name is treated as a plug-in shape name.
          shape = factory.pickShape(checkShape);
          shapeType = checkShape;
          if(shape != null) {
            shape.setColor(frameColor);
            shape.setFillColor(fillColor);
            
            shape.setPosition(e.getPoint());
            // The shape's property names are gathered so that Paint.getProperties can supply the
            // values that become both properties and the shape's own map.
            String[] keys = new String[shape.getProperties().size()];
            int i =0;
            for(String key : shape.getProperties().keySet()) {
              keys[i] = key ;
              i = i+1;
            }
            if(keys.length != 0) {
              Paint p = new Paint();
              properties = p.getProperties(keys);
              shape.setProperties(properties);
            }
          }
        }
      }

      public void mouseReleased(MouseEvent e) {
           
        if(checkShape.equals("Circle") || checkShape.equals("Ellipse") || checkShape.equals("Line") 
          || checkShape.equals("Triangle") || checkShape.equals("Rectangle") || checkShape.equals("Square")) {
          
          // One key per kind shows that a drag stored a size: Diameter, DiameterX, XOfPoint2 for
          // line and triangle, Side, and Length.
          if(shape.getProperties().get("Diameter") != null || shape.getProperties().get("DiameterX") != null 
              || shape.getProperties().get("XOfPoint2") != null || shape.getProperties().get("Side") != null 
              || shape.getProperties().get("Length") != null) {
            // The new shape stays in shape, so later commands act on it.
            paint(getGraphics());
            engine.addShape(shape);
            engine.refresh(getGraphics());
          } else {
            // A press with no drag stores nothing, so that shape is no target for later actions.
            shape = null;
          }
        }
        else if(checkShape.equals("copy") && cloned != null) {
          // The copy is added as a new shape, while the dashed box and the selection stay on the
          // original.
          paint(getGraphics());
          engine.addShape(cloned);
          engine.refresh(getGraphics());        
          drawDottedRectangle(shape,shapeType);
        }
        else if((checkShape.equals("move") || checkShape.equals("resize")) && cloned != null) {
            paint(getGraphics());
            // The clone takes the original's place in the engine and becomes the selection.
            engine.updateShape(shape,cloned);
            engine.refresh(getGraphics());
            drawDottedRectangle(cloned,shapeType);
        }

        if(checkShape.equals("Circle") || checkShape.equals("Ellipse") || checkShape.equals("Line") 
            || checkShape.equals("Triangle") || checkShape.equals("Rectangle") || checkShape.equals("Square")
            || checkShape.equals("resize") || checkShape.equals("copy") || checkShape.equals("move")
            || checkShape.equals("color") || checkShape.equals("remove")) {
          // built-in shapes and commands are not plug-in shapes
        }
        else if(shape != null) {
            shape.setColor(frameColor);
            shape.setFillColor(fillColor);
            int numberOfProperties = 0;
            int numberOfKeys = 0;
            // A plug-in shape is committed only if every property key has a non-null value; one
            // missing value means it is not added.
            for(String key : shape.getProperties().keySet()) {
              numberOfKeys = numberOfKeys+1;
              if(shape.getProperties().get(key) != null) {
                numberOfProperties = numberOfProperties +1 ;
              }
            }
            if(numberOfProperties == numberOfKeys) {
              paint(getGraphics());
              engine.addShape(shape);
              engine.refresh(getGraphics());
            }
          }
          // These resets run after every release, whatever the mode.
          flag =true;
          cloned = null;
          endPoint = new Point();
          startPoint = new Point();
      }
    });
    
  }

  
  /**
   * Remove and color act at once on the current selection, and remove also clears the mode; any
   * other name only sets the mode for the next press.
   */
  public void setRequestedShape(String requestedShape) {
    this.checkShape = requestedShape;
    if(checkShape.equals("remove")) {
      paint(getGraphics());
      engine.removeShape(shape);
      engine.refresh(getGraphics());
      checkShape = "";
      
    }else if(checkShape.equals("color") && shape != null) {
      try {
        // The recolor is applied to a clone that replaces the original in the engine.
        cloned = (Shape) shape.clone();
      } catch (CloneNotSupportedException e1) {
        e1.printStackTrace();
      }
      cloned.setColor(frameColor);
      cloned.setFillColor(fillColor);
      engine.updateShape(shape,cloned);
      paint(getGraphics());
      engine.refresh(getGraphics());
      drawDottedRectangle(cloned,shapeType);
    }
  }

  public void setFrameColor(Color color) {
    frameColor = color;
  }

  public void setFillColor(Color color) {
    fillColor = color;
  }

  /**
   * Twice the Euclidean distance: (0,0) to (3,4) gives 10.
   */
  private double getDiameter(Point startPoint, Point endPoint) {
    double yDiff = endPoint.getY() - startPoint.getY();
    double xDiff = endPoint.getX() - startPoint.getX();
    double diameter = 2 * Math.sqrt((Math.pow(xDiff, 2)) + (Math.pow(yDiff, 2)));
    return diameter;
  }

  /**
   * Absolute vertical distance, used as a rectangle length or ellipse radius.
   */
  private double getLength(Point startPoint, Point endPoint) {
    double length = startPoint.getY() - endPoint.getY();
    return Math.abs(length);
  }

  /**
   * Absolute horizontal distance.
   */
  private double getWidth(Point startPoint, Point endPoint) {
    double width = startPoint.getX() - endPoint.getX();
    return Math.abs(width);
  }
  /**
   * Top-left corner of the box spanned by the two points. Start (50,50) and end (20,80) give xDiff
   * -30 and yDiff 30, so the third branch returns (20,50).
   */
  private Point checkStartPosition(Point  startPoint , Point endPoint) {
    Point p = new Point();
    double xDiff = endPoint.getX() - startPoint.getX();
    double yDiff = endPoint.getY() - startPoint.getY();

    if (xDiff >= 0 && yDiff >= 0) {
      return startPoint;
    } else if (xDiff >= 0 && yDiff <= 0) {
      p.setLocation(startPoint.getX(),startPoint.getY() + yDiff);
      return p;
    } else if (xDiff <= 0 && yDiff >= 0) {
      p.setLocation(startPoint.getX() + xDiff,startPoint.getY());
      return p;
    } else if (xDiff <= 0 && yDiff <= 0) {
      p.setLocation(startPoint.getX() + xDiff,startPoint.getY() + yDiff);
      return p;
    }

    return p;
  }
  private Point getTheOtherPoint(Point  startPoint , Point endPoint) 
  {
    // Reflects the end point's x across the start's x: start (100,50) and end (130,90) give
    // (70,90).
    Point p = new Point(2 * startPoint.x - endPoint.x, endPoint.y);
    return p;
  }
  /**
   * The side is the larger absolute offset, and tempPoint is placed so the square grows from the
   * start point toward the pointer. Start (100,100) and end (80,130) give side 30 and corner
   * (70,100). In the first branch tempPoint is the startPoint object itself.
   */
  private double getSide(Point  startPoint , Point endPoint) {
    tempPoint = new Point();
    double xDiff = endPoint.getX() - startPoint.getX();
    double yDiff = endPoint.getY() - startPoint.getY();
    double side;

    if (Math.abs(xDiff) >= Math.abs(yDiff)) {
        side = Math.abs(xDiff);
    } 
    else {
        side = Math.abs(yDiff);
    }
    
    if (xDiff >= 0 && yDiff >= 0) {
        tempPoint = startPoint;
    } 
    else if (xDiff >= 0 && yDiff <= 0) {
        tempPoint.setLocation(startPoint.getX(), startPoint.getY() - side);
    } 
    else if (xDiff <= 0 && yDiff >= 0) {
        tempPoint.setLocation(startPoint.getX() - side, startPoint.getY());
    } 
    else if (xDiff <= 0 && yDiff <= 0) {
        tempPoint.setLocation(startPoint.getX() - side, startPoint.getY() - side);
    }
    return side;
  }
  /**
   * Clears the canvas, changes the engine, then redraws; the selection is left as it was.
   */
  public void undo() {
      paint(getGraphics());
      engine.undo();
      engine.refresh(getGraphics());
  }

  public void redo() {
      paint(getGraphics());
      engine.redo();
      engine.refresh(getGraphics());
  }

  public Shape[] getShapes() {
      return engine.getShapes();
  }

  public Stack<MyNode> getUndoStack() {
      return engine.getUndoStack();
  }

  public Stack<MyNode> getRedoStack() {
      return engine.getRedoStack();
  }

  /**
   * Makes selected the target of later commands and draws a dashed box 10 pixels outside its
   * bounds. The kind is chosen by which key is present, in this order; triangles are tested before
   * lines because both have XOfPoint2. If no key matches, the box has zero size at the origin.
   */
  public void drawDottedRectangle(Shape selected, String shapeType) {
    shape = selected;
    this.shapeType = shapeType;

    int x = 0; int y = 0; int length = 0; int width = 0;
     // The circle's position is its centre: position (100,100) with Diameter 40 gives a 60 by 60
     // box at (70,70).
     if(shape.getProperties().containsKey("Diameter")) {
       x = (int)(selected.getPosition().getX() - 10 - 0.5 * selected.getProperties().get("Diameter"));
       y = (int)(selected.getPosition().getY() - 10 - 0.5 * selected.getProperties().get("Diameter"));
       length = width = 20 + (int)(double)(selected.getProperties().get("Diameter"));
     }
     else if(shape.getProperties().containsKey("DiameterX")) {
       x = (int)(selected.getPosition().getX() -10 - 0.5 * selected.getProperties().get("DiameterX"));
       y = (int)(selected.getPosition().getY() -10 - 0.5 * selected.getProperties().get("DiameterY"));
       width = 20+ (int)(double)(selected.getProperties().get("DiameterX"));
       length = 20 + (int)(double)(selected.getProperties().get("DiameterY"));
     }
     else if (shape.getProperties().containsKey("Side")) {
       x = (int)(selected.getPosition().getX() - 10);
       y = (int)(selected.getPosition().getY() - 10);
       length = width = 20 + (int) (double)(selected.getProperties().get("Side"));
     }
     else if (shape.getProperties().containsKey("Length")) {
      x = (int)(selected.getPosition().getX() - 10);
      y = (int)(selected.getPosition().getY() - 10);
      width = 20 + (int)(double)(selected.getProperties().get("Width"));
      length = 20 + (int)(double)(selected.getProperties().get("Length"));
    }
     else if(shape.getProperties().containsKey("YOfPoint3")) {

          // The bounds assume the apex is the position and that vertices 2 and 3 share a y, as a
          // drag produces; the width spans x2 to x3.
          int y1 = selected.getPosition().y;
          int x2 = (int)(double)selected.getProperties().get("XOfPoint2");
          int x3 = (int)(double)selected.getProperties().get("XOfPoint3");
          int y2 = (int)(double)selected.getProperties().get("YOfPoint2");
          int y3 = (int)(double)selected.getProperties().get("YOfPoint3");

         if(x2 <= x3 ) {
               if(y2 <= y1 ) {
                   x = x2 - 10;
                   y = y2 - 10;
               }
               else {
                   x = x2 - 10;
                   y = y1 - 10;
               }
           }
           else {
               if(y3 <= y1) {
                   x = x3 - 10;
                   y = y3 - 10;
               }
               else {
                   x = x3 - 10;
                   y = y1 - 10;
               }
           }
           width = Math.abs(x2 - x3) + 20;
           length = Math.abs(y2 - y1) + 20;
     }
     else if(shape.getProperties().containsKey("XOfPoint2")) {

          // The box covers both endpoints, whichever direction the line runs.
          int x1 = selected.getPosition().x;
          int y1 = selected.getPosition().y;
          int x2 = (int)(double)selected.getProperties().get("XOfPoint2");
          int y2 = (int)(double)selected.getProperties().get("YOfPoint2");

         if(x1 <= x2 ) {
               if(y1 <= y2 ) {
                   x = x1 - 10;
                   y = y1 - 10;
               }
               else {
                   x = x1 - 10;
                   y = y2 - 10;
               }
           }
           else {
               if(y1 <= y2) {
                   x = x2 - 10;
                   y = y1 - 10;
               }
               else {
                   x = x2 - 10;
                   y = y2 - 10;
               }
           }
           width = Math.abs(x2 - x1) + 20;
           length = Math.abs(y2 - y1) + 20;
     }
     dashedRect.setPosition(new Point(x, y));
     // The same map is filled and passed on each call.
     dashedMap.put("Width", (double) width);
     dashedMap.put("Length", (double)length);
     dashedRect.setProperties(dashedMap);
     dashedRect.setColor(Color.BLACK);

     paint(getGraphics());
     engine.refresh(getGraphics());
     dashedRect.draw(getGraphics());
}
  
  /**
   * The clone's position jumps to the pointer, and the other vertices keep their offsets from it.
   * A line from (10,10) to (50,30) with the pointer at (100,100) gets its second point at
   * (140,120).
   */
  private void MoveOrCopy() {
    try {
      cloned = (Shape) shape.clone();
    } catch (CloneNotSupportedException e1) {
      e1.printStackTrace();
    }
    cloned.setPosition(endPoint);

    double diffX = 0, diffY = 0, diffX2 = 0, diffY2 = 0;
    
    if (shapeType.equals("Line") || shapeType.equals("Triangle")) {
      
      diffX = shape.getPosition().getX() - shape.getProperties().get("XOfPoint2");
      diffY = shape.getPosition().getY() - shape.getProperties().get("YOfPoint2");

      properties.put("XOfPoint2", (endPoint.getX() - diffX));
      properties.put("YOfPoint2", (endPoint.getY() - diffY));
    }
    if (shapeType.equals("Triangle")) {
      diffX2 = shape.getPosition().getX() - shape.getProperties().get("XOfPoint3");
      diffY2 = shape.getPosition().getY() - shape.getProperties().get("YOfPoint3");

      properties.put("XOfPoint3", (endPoint.getX() - diffX2));
      properties.put("YOfPoint3", (endPoint.getY() - diffY2));
    }
  }
  
  /**
   * The clone keeps its position, so sizes are measured from it to the pointer, as when drawing.
   */
  private void Resize() {
    
    try {
      cloned = (Shape) shape.clone();
    } catch (CloneNotSupportedException e1) {
      e1.printStackTrace();
    }
    if (shapeType.equals("Circle")) {
      
      properties.put("Diameter", getDiameter(cloned.getPosition(), endPoint));
    } else if (shapeType.equals("Ellipse")) {
      
      properties.put("DiameterX", 2 * getWidth(cloned.getPosition(), endPoint));
      properties.put("DiameterY", 2 * getLength(cloned.getPosition(), endPoint));

    } else if (shapeType.equals("Rectangle")) {
      // Release resets startPoint to the origin and press doesn't set it in resize mode, so the
      // first drag takes the original position as the fixed anchor.
      if(flag) {
        startPoint = (Point) shape.getPosition().clone();
        flag = false;
        
      }

      properties.put("Length", getLength(startPoint, endPoint));
      properties.put("Width", getWidth(startPoint, endPoint));
      cloned.setPosition(checkStartPosition(startPoint, endPoint));

    } else if (shapeType.equals("Square")) {
      if(flag) {
      startPoint = (Point) shape.getPosition().clone();
      flag = false;
      }

      properties.put("Side", getSide(startPoint, endPoint));
      cloned.setPosition(tempPoint);

    } else if (shapeType.equals("Line")) {
      properties.put("XOfPoint2", endPoint.getX());
      properties.put("YOfPoint2", endPoint.getY());

    } else if(shapeType.equals("Triangle")) {
      properties.put("XOfPoint2", endPoint.getX());
      properties.put("YOfPoint2", endPoint.getY());
      Point anotherPoint = getTheOtherPoint(cloned.getPosition(), endPoint);
      properties.put("XOfPoint3", anotherPoint.getX());
      properties.put("YOfPoint3", anotherPoint.getY());
    }
  }
  
  /**
   * Fixed file names in the working directory are chosen by extension; other types do nothing.
   */
  public void requestSave(String type) {

    if(type.equals(".xml")) {
      engine.save("./save.xml");
    }else if(type.equals(".json")) {
      engine.save("./save.json");
    }
    
  }
  public void requestLoad(String type) {
    // The canvas is cleared before loading and redrawn afterwards, even for an unknown type.
    paint(getGraphics());
    if(type.equals(".xml")) {
      engine.load("./save.xml");
    }else if(type.equals(".json")) {
      engine.load("./save.json");
    }
    engine.refresh(getGraphics());
  }
  public void requestAddClass() {
    addPluginListener plugIn = new addPluginListener();
    plugIn.actionPerformed();
  }
}
