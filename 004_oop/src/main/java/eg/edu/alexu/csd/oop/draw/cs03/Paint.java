/*
 * Builds and runs a Swing window for a drawing program: a fixed-layout frame holding a Controller
 * canvas, a panel of shape buttons built from the engine's supported shape classes, edit buttons,
 * undo and redo, XML and JSON save/load, and a list of drawn shapes. Most handlers follow one
 * pattern: clear any property labels and fields from the side panel, pass the next operation to
 * the canvas through setRequestedShape, then re-read canvas.getShapes() and rebuild the list model
 * and the undo/redo visibility. The fields selected and ifSelected hold the selection, and
 * VisibleORUnvisible shows or hides the edit buttons from them. Mouse presses push the combo-box
 * colors into the canvas, and mouse releases refresh the list and the undo/redo buttons.
 */
package eg.edu.alexu.csd.oop.draw.cs03;

import eg.edu.alexu.csd.oop.draw.Shape;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class Paint {

	/**
	 * The code here uses this engine only to ask for the supported shape classes; redrawing goes
	 * through canvas.engine instead.
	 */
	DrawingEngineCode engine=new DrawingEngineCode();
	Controller canvas= new Controller();
	/**
	 * Sized from the supported shapes at construction; the import handler replaces it with a new
	 * array sized from the list at that moment.
	 */
	JButton[] btnShape =new JButton[engine.getSupportedShapes().size()];
	/**
	 * Snapshot of the canvas's shapes, used with the list's selected index as its index, so
	 * handlers reassign it after every operation that can change the drawing.
	 */
	Shape[] shapes=canvas.getShapes();
	String[] shapesNames;
	DefaultListModel<String> model= new DefaultListModel<String>();
	/**
	 * Set only by the list selection listener and read by VisibleORUnvisible to decide whether
	 * resize may be offered.
	 */
	Shape selected;
	/**
	 * A fresh instance made in the import handler's button listener only to read its property keys
	 * for the side-panel fields.
	 */
	Shape newShape;
	Color[] frameColors={Color.red,Color.orange,Color.yellow, Color.green,Color.blue, Color.magenta, Color.pink, Color.cyan,Color.black,Color.darkGray,Color.gray,Color.lightGray,Color.white};
	// the last entry is null to allow "no fill"
	Color[] fillColors={Color.red,Color.orange,Color.yellow, Color.green,Color.blue, Color.magenta, Color.pink, Color.cyan,Color.black,Color.darkGray,Color.gray,Color.lightGray,Color.white,null};
	/**
	 * Combo entries are the Color objects themselves, so getSelectedItem() can be cast straight to
	 * Color; for example, index 8 is black and index 13 in the fill list is the null entry.
	 */
	JComboBox<?> frameColorComboBox=new JComboBox<Object>(this.frameColors);
	JComboBox<?> fillColorComboBox =new JComboBox<Object>(this.fillColors);
	JButton btnCopy=new JButton("");
	JButton btnResize=new JButton("");
	JButton btnMove=new JButton("");
	JButton btnRemove=new JButton("");
	JButton btnColor=new JButton("");
	JButton btnUndo=new JButton("");
	JButton btnRedo=new JButton("");
	JList<String> shapesList=new JList<String>();
	/**
	 * True while a shape picked from the list is the target of the edit buttons; every handler
	 * that starts another action resets it.
	 */
	boolean ifSelected=false;
	private JFrame frame;
	/**
	 * labels and texts are parallel arrays of the same length, so the cleanup loops index texts
	 * with labels.length.
	 */
	JLabel[] labels={};
	static TextField[] texts={};

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// The window is built on the Swing event dispatch thread; any exception during
		// construction is printed and the frame is simply not shown.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Paint window = new Paint();
					window.frame.setVisible(true);
				} catch (Exception e){
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public Paint() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.getContentPane().setEnabled(false);
		frame.setResizable(false);
		frame.setBounds(100, 100, 1265, 800);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With a null layout every component is placed by its setBounds pixel rectangle, and the
		// frame is not resizable, so those fixed coordinates stay valid.
		frame.getContentPane().setLayout(null);
		
		canvas.setForeground(Color.WHITE);
		canvas.setSize(1091, 553);
		canvas.setLocation(156, 199);
		canvas.setBackground(Color.WHITE);
		
		frame.getContentPane().add(canvas);
		
		JPanel panel_1 = new JPanel();
		panel_1.setBounds(836, 13, 411, 131);
		frame.getContentPane().add(panel_1);
		panel_1.setLayout(null);
		
		JPanel panel_2 = new JPanel();
		panel_2.setBounds(12, 195, 132, 570);
		frame.getContentPane().add(panel_2);
		panel_2.setLayout(null);
		
		//get the supported shapes names to make the corresponding buttons
		
		for(int i=0;i<this.engine.getSupportedShapes().size();i++) {
			
		final String shapeName=(this.engine.getSupportedShapes().get(i)).getSimpleName();
		this.btnShape[i]=new JButton();
		final JButton shapeButton=this.btnShape[i];
		// The button name is the shape's simple class name, whatever its package. For example,
		// "eg.edu.alexu.csd.oop.draw.cs03.Circle" gives "Circle", and that name is what
		// canvas.setRequestedShape receives and the factory looks up.
		this.btnShape[i].setName(shapeName);
		// The icon is taken from an image named after the shape class if such a file exists,
		// otherwise a shared fallback image is used.
		File f = new File("C:\\Users\\paint-user\\git oop\\Object Oriented Programming\\src\\Materials\\"+shapeButton.getName()+".png");
		if(f.exists()) {
			this.btnShape[i].setIcon(new ImageIcon("C:\\Users\\paint-user\\git oop\\Object Oriented Programming\\src\\Materials\\"+shapeButton.getName()+".png"));
		}else {
			this.btnShape[i].setIcon(new ImageIcon("C:\\Users\\paint-user\\git oop\\Object Oriented Programming\\src\\Materials\\q.png"));
		}
		// Buttons fill two rows column by column, 70 pixels apart: i=3 gives x=70, y=70 and i=4
		// gives x=140, y=0; six columns fit inside the 411-pixel-wide panel.
		this.btnShape[i].setBounds(i/2*70, i%2*70, 60, 60);
		panel_1.add(this.btnShape[i]);
		this.btnShape[i].addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Choosing a shape drops any list selection and hides the edit buttons before the
				// canvas switches to drawing that shape.
				ifSelected=false;
				VisibleORUnvisible();
				canvas.setRequestedShape(shapeButton.getName());
			}
		});}
		JButton btnRefresh = new JButton("");
		btnRefresh.setIcon(new ImageIcon("C:\\Users\\paint-user\\git oop\\Object Oriented Programming\\src\\Materials\\refresh.png"));
		btnRefresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Repaints the side panel and redraws every shape through the engine with the
				// canvas's current Graphics.
				panel_2.repaint();
				canvas.engine.refresh(canvas.getGraphics());
			}
		});
		btnRefresh.setBounds(444, 84, 60, 60);
		frame.getContentPane().add(btnRefresh);
		
		this.btnMove.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Takes each property label and text field off the side panel so that an operation
				// other than drawing does not leave stale fields showing.
				for(int i=0;i<labels.length;i++) {
					panel_2.remove(labels[i]);
					panel_2.remove(texts[i]);
				}
				panel_2.repaint();
				
				// Operations reach the canvas as plain strings through the same call that passes
				// shape names.
				canvas.setRequestedShape("move");
			}
		});
		this.btnMove.setIcon(new ImageIcon("C:\\Users\\paint-user\\git oop\\Object Oriented Programming\\src\\Materials\\Move.png"));
		this.btnMove.setBounds(12, 84, 60, 60);
		
		frame.getContentPane().add(btnMove);
		
		this.btnResize.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for(int i=0;i<labels.length;i++) {
					panel_2.remove(labels[i]);
					panel_2.remove(texts[i]);
				}
				panel_2.repaint();
				
				canvas.setRequestedShape("resize");
			}
		});
		this.btnResize.setIcon(new ImageIcon("C:\\Users\\paint-user\\git oop\\Object Oriented Programming\\src\\Materials\\Resize.png"));
		this.btnResize.setBounds(228, 84, 60, 60);
		frame.getContentPane().add(btnResize);
		
		this.btnCopy.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				for(int i=0;i<labels.length;i++) {
					panel_2.remove(labels[i]);
					panel_2.remove(texts[i]);
				}
				panel_2.repaint();
				
				canvas.setRequestedShape("copy");

			}
		});
		
		this.btnColor.setIcon(new ImageIcon("C:\\Users\\paint-user\\git oop\\Object Oriented Programming\\src\\Materials\\color.png"));
		this.btnColor.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				for(int i=0;i<labels.length;i++) {
					panel_2.remove(labels[i]);
					panel_2.remove(texts[i]);
				}
				panel_2.repaint();
				
				// Both combo choices are sent before the "color" request; the fill value may be
				// the null entry, which the list offers for no fill.
				canvas.setFrameColor((Color)frameColorComboBox.getSelectedItem());
				canvas.setFillColor((Color)fillColorComboBox.getSelectedItem());
				canvas.setRequestedShape("color");
				// The shapes are re-read and redrawn at once, and undo/redo are updated, since
				// recoloring can push onto the undo stack.
				shapes=canvas.getShapes();
				canvas.engine.refresh(canvas.getGraphics());
				btnUndo.setVisible(!canvas.getUndoStack().isEmpty());
				btnRedo.setVisible(!canvas.getRedoStack().isEmpty());
			}
		});
		this.btnColor.setBounds(156, 84, 60, 60);
		frame.getContentPane().add(btnColor);
		
		
		this.btnCopy.setIcon(new ImageIcon("C:\\Users\\paint-user\\git oop\\Object Oriented Programming\\src\\Materials\\Copy.png"));
		this.btnCopy.setBounds(84, 84, 60, 60);
		frame.getContentPane().add(btnCopy);
		
		this.btnRemove.setIcon(new ImageIcon("C:\\Users\\paint-user\\git oop\\Object Oriented Programming\\src\\Materials\\remove.png"));
		this.btnRemove.setBounds(156, 13, 60, 60);
		frame.getContentPane().add(btnRemove);
		// All edit buttons start hidden and only appear once a shape is chosen in the list.
		this.btnRemove.setVisible(false);
		this.btnMove.setVisible(false);
		this.btnResize.setVisible(false);
		this.btnCopy.setVisible(false);
		this.btnColor.setVisible(false);
		
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(712, 51, 112, 112);
		frame.getContentPane().add(scrollPane);
		
		scrollPane.setViewportView(this.shapesList);
		this.shapesList.setBackground(Color.WHITE);
		this.shapesList.setVisibleRowCount(4);
		this.shapesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.shapesList.addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				//listener to select the shape from the drawn shapes in the panel and control the action should be done.
				if(shapes.length>shapesList.getSelectedIndex()&&shapesList.getSelectedIndex()>-1) {
					selected=shapes[shapesList.getSelectedIndex()];
					canvas.drawDottedRectangle(selected, getTheShapeName(selected));
					// For the six built-in class names VisibleORUnvisible also shows resize; for
					// any other class it hides resize, so such shapes can be removed, moved,
					// copied and recolored but not resized.
					if(getTheShapeName(selected).equals("Circle")||
							getTheShapeName(selected).equals("Ellipse")||
									getTheShapeName(selected).equals("Line")||
											getTheShapeName(selected).equals("Triangle")||
													getTheShapeName(selected).equals("Rectangle")||
															getTheShapeName(selected).equals("Square")) {
						ifSelected=true;
						VisibleORUnvisible();
						
					}else {
						ifSelected=true;
						VisibleORUnvisible();
						btnRemove.setVisible(true);
						btnMove.setVisible(true);
						btnCopy.setVisible(true);
					}
				}
				
			}
		});
		
		JLabel lblNewLabel = new JLabel("Frame Color");
		lblNewLabel.setFont(new Font("Tahoma", Font.BOLD, 15));
		lblNewLabel.setHorizontalAlignment(SwingConstants.CENTER);
		lblNewLabel.setBounds(444, 13, 122, 22);
		frame.getContentPane().add(lblNewLabel);
		
		JLabel lblFillColor = new JLabel("Fill Color");
		lblFillColor.setFont(new Font("Tahoma", Font.BOLD, 15));
		lblFillColor.setHorizontalAlignment(SwingConstants.CENTER);
		lblFillColor.setBounds(578, 13, 122, 22);
		frame.getContentPane().add(lblFillColor);
		this.frameColorComboBox.setMaximumRowCount(4);
		// Index 8 makes black the default frame color.
		this.frameColorComboBox.setSelectedIndex(8);
		this.frameColorComboBox.setBounds(444, 51, 122, 22);
		frame.getContentPane().add(this.frameColorComboBox);
		this.frameColorComboBox.setRenderer(new MyCellRenderer());
		this.fillColorComboBox.setMaximumRowCount(4);
		// Index 13 is the trailing null entry, so new shapes start with no fill.
		this.fillColorComboBox.setSelectedIndex(13);
		this.fillColorComboBox.setBounds(578, 51, 122, 22);
		frame.getContentPane().add(this.fillColorComboBox);
		this.fillColorComboBox.setRenderer(new MyCellRenderer());
		
		JLabel lblSelectShape = new JLabel("Select Shape");
		lblSelectShape.setHorizontalAlignment(SwingConstants.CENTER);
		lblSelectShape.setFont(new Font("Tahoma", Font.BOLD, 15));
		lblSelectShape.setBounds(712, 13, 112, 22);
		frame.getContentPane().add(lblSelectShape);
		
		this.btnUndo.setIcon(new ImageIcon("C:\\Users\\paint-user\\git oop\\Object Oriented Programming\\src\\Materials\\undo.png"));
		this.btnUndo.setBounds(12, 13, 60, 60);
		// Undo and redo are shown only while their stacks are non-empty; each handler that can
		// change the stacks recomputes this.
		this.btnUndo.setVisible(!canvas.getUndoStack().isEmpty());
		frame.getContentPane().add(this.btnUndo);
		
		this.btnRedo.setIcon(new ImageIcon("C:\\Users\\paint-user\\git oop\\Object Oriented Programming\\src\\Materials\\redo.png"));
		this.btnRedo.setBounds(84, 13, 60, 60);
		this.btnRedo.setVisible(!canvas.getRedoStack().isEmpty());
		frame.getContentPane().add(this.btnRedo);
		
		JButton btnSaveXml = new JButton("");
		btnSaveXml.setIcon(new ImageIcon("C:\\Users\\paint-user\\git oop\\Object Oriented Programming\\src\\Materials\\save.png"));
		btnSaveXml.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				ifSelected=false;
				VisibleORUnvisible();
				// The extension string is the only thing that tells the XML and JSON save buttons
				// apart.
				canvas.requestSave(".xml");
			}
		});
		btnSaveXml.setBounds(372, 14, 60, 60);
		frame.getContentPane().add(btnSaveXml);
		
		JButton btnLoadXml = new JButton("");
		btnLoadXml.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				ifSelected=false;
				VisibleORUnvisible();
				for(int i=0;i<labels.length;i++) {
					panel_2.remove(labels[i]);
					panel_2.remove(texts[i]);
				}
				panel_2.repaint();
				
				// An empty request is sent before loading, as undo and redo also do when a shape
				// was selected.
				canvas.setRequestedShape("");
				canvas.requestLoad(".xml");
				shapes=canvas.getShapes();
				// Loading replaces the drawing, so the names array and the list model are rebuilt
				// from the newly read shapes.
				shapesNames=MakeNamesArray(shapes, shapesNames);
				model=makeListModel(model,shapesNames);
				if(shapes!=null) {
				shapesList.setModel(model);}
				btnUndo.setVisible(!canvas.getUndoStack().isEmpty());
				btnRedo.setVisible(!canvas.getRedoStack().isEmpty());
			}
		});
		btnLoadXml.setIcon(new ImageIcon("C:\\Users\\paint-user\\git oop\\Object Oriented Programming\\src\\Materials\\load.png"));
		btnLoadXml.setBounds(372, 85, 60, 60);
		frame.getContentPane().add(btnLoadXml);
		
		JLabel lblXml = new JLabel("xml");
		lblXml.setHorizontalAlignment(SwingConstants.CENTER);
		lblXml.setFont(new Font("Tahoma", Font.BOLD, 15));
		lblXml.setBounds(372, 160, 60, 22);
		frame.getContentPane().add(lblXml);
		
		JButton btnSaveJson = new JButton("");
		btnSaveJson.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				ifSelected=false;
				VisibleORUnvisible();
				canvas.requestSave(".json");
			}
		});
		btnSaveJson.setIcon(new ImageIcon("C:\\Users\\paint-user\\git oop\\Object Oriented Programming\\src\\Materials\\save.png"));
		btnSaveJson.setBounds(300, 13, 60, 60);
		frame.getContentPane().add(btnSaveJson);
		
		JButton btnLoadJson = new JButton("");
		btnLoadJson.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				ifSelected=false;
				VisibleORUnvisible();
				for(int i=0;i<labels.length;i++) {
					panel_2.remove(labels[i]);
					panel_2.remove(texts[i]);
				}
				panel_2.repaint();
				
				canvas.setRequestedShape("");
				canvas.requestLoad(".json");
				shapes=canvas.getShapes();
				shapesNames=MakeNamesArray(shapes, shapesNames);
				model=makeListModel(model,shapesNames);
				if(shapes!=null) {
				shapesList.setModel(model);}
				btnUndo.setVisible(!canvas.getUndoStack().isEmpty());
				btnRedo.setVisible(!canvas.getRedoStack().isEmpty());
			}
		});
		btnLoadJson.setIcon(new ImageIcon("C:\\Users\\paint-user\\git oop\\Object Oriented Programming\\src\\Materials\\load.png"));
		btnLoadJson.setBounds(300, 84, 60, 60);
		frame.getContentPane().add(btnLoadJson);
		
		JLabel lblJson = new JLabel("json");
		lblJson.setHorizontalAlignment(SwingConstants.CENTER);
		lblJson.setFont(new Font("Tahoma", Font.BOLD, 15));
		lblJson.setBounds(300, 159, 60, 22);
		frame.getContentPane().add(lblJson);
		
		JButton btnImport = new JButton("");
		btnImport.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				ifSelected=false;
				VisibleORUnvisible();
				// After the request, the old shape buttons are removed and the array is rebuilt
				// from whatever engine.getSupportedShapes() returns then, laid out on the same
				// two-row grid.
				canvas.requestAddClass();
				for (int i = 0; i < btnShape.length; i++) {
					panel_1.remove(btnShape[i]);
				}
				btnShape =new JButton[engine.getSupportedShapes().size()];
				for(int i=0;i<engine.getSupportedShapes().size();i++) {
					final String shapeName=(engine.getSupportedShapes().get(i)).getSimpleName();
					btnShape[i]=new JButton();
					final JButton shapeButton=btnShape[i];
					btnShape[i].setName(shapeName);
					File f = new File("C:\\Users\\paint-user\\git oop\\Object Oriented Programming\\src\\Materials\\"+shapeButton.getName()+".png");
					if(f.exists()) {
						btnShape[i].setIcon(new ImageIcon("C:\\Users\\paint-user\\git oop\\Object Oriented Programming\\src\\Materials\\"+shapeButton.getName()+".png"));
					}else {
						btnShape[i].setIcon(new ImageIcon("C:\\Users\\paint-user\\git oop\\Object Oriented Programming\\src\\Materials\\q.png"));
					}
					btnShape[i].setBounds(i/2*70, i%2*70, 60, 60);
					panel_1.add(btnShape[i]);
					btnShape[i].addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {
							ifSelected=false;
							VisibleORUnvisible();
							// Built-in shapes need no extra input, so only the old fields are
							// cleared; for any other class one label and text field are built per
							// property key.
							if(shapeButton.getName().equals("Circle")||shapeButton.getName().equals("Ellipse")||shapeButton.getName().equals("Line")||shapeButton.getName().equals("Triangle")||shapeButton.getName().equals("Rectangle")||shapeButton.getName().equals("Square")) {
								for(int i=0;i<labels.length;i++) {
									panel_2.remove(labels[i]);
									panel_2.remove(texts[i]);
								}
							}else {
								for(int i=0;i<labels.length;i++) {
									panel_2.remove(labels[i]);
									panel_2.remove(texts[i]);
								}
								ShapesFactory f=new ShapesFactory();
								// The factory builds a throwaway instance by simple class name so
								// its property map can supply the field labels.
								newShape=f.pickShape(shapeButton.getName());
								if(newShape.getProperties().size()!=0) {
									labels=new JLabel[newShape.getProperties().size()];
									texts=new TextField[newShape.getProperties().size()];
									int i=0;
									// Label i sits at y=i*70 and its field at y=35+i*70; for three
									// keys the labels sit at 0, 70 and 140 and the fields at 35,
									// 105 and 175. getProperties pairs texts[i] with keys[i], so
									// callers must pass keys in this same iteration order.
									for(String key: newShape.getProperties().keySet()) {
										labels[i]=new JLabel(key);
										labels[i].setFont(new Font("Tahoma", Font.BOLD, 15));
										labels[i].setHorizontalAlignment(SwingConstants.CENTER);
										labels[i].setBounds(0, i*70, panel_2.getWidth(), 25);
										panel_2.add(labels[i]);
										texts[i]=new TextField();
										texts[i].setFont(new Font("Tahoma", Font.BOLD, 15));
										texts[i].setColumns(10);
										texts[i].setBounds(0, 35+i*70, panel_2.getWidth(), 25);
										texts[i].setText("");
										panel_2.add(texts[i]);
										i++;
									}
								}
							}
							// The canvas is told which shape to draw only after the property
							// fields exist, and the panel is repainted so they show.
							canvas.setRequestedShape(shapeButton.getName());
							panel_2.repaint();
						}
					});
			}
				panel_1.repaint();
		}});
		btnImport.setIcon(new ImageIcon("C:\\Users\\paint-user\\git oop\\Object Oriented Programming\\src\\Materials\\Import.png"));
		btnImport.setBounds(228, 13, 60, 60);
		frame.getContentPane().add(btnImport);
		
		btnUndo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				for(int i=0;i<labels.length;i++) {
					panel_2.remove(labels[i]);
					panel_2.remove(texts[i]);
				}
				panel_2.repaint();
				// When a list selection was active, the pending request is cleared first; the
				// selection is then dropped before undoing.
				if(ifSelected) {
					canvas.setRequestedShape("");
				}
					ifSelected=false;
					VisibleORUnvisible();
					// After undo, the stacks, the shapes snapshot and the list are all re-read,
					// since any of them may have changed.
					canvas.undo();
					btnUndo.setVisible(!canvas.getUndoStack().isEmpty());
					btnRedo.setVisible(!canvas.getRedoStack().isEmpty());
					shapes=canvas.getShapes();
					shapesNames=MakeNamesArray(shapes, shapesNames);
					model=makeListModel(model,shapesNames);
					if(shapes!=null) {
					shapesList.setModel(model);}
			}
		});
		
		btnRedo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for(int i=0;i<labels.length;i++) {
					panel_2.remove(labels[i]);
					panel_2.remove(texts[i]);
				}
				panel_2.repaint();
				if(ifSelected) {
					canvas.setRequestedShape("");
				}
					ifSelected=false;
					VisibleORUnvisible();
					// Mirror of the undo handler, calling redo and refreshing the same state
					// afterwards.
					canvas.redo();
					btnUndo.setVisible(!canvas.getUndoStack().isEmpty());
					btnRedo.setVisible(!canvas.getRedoStack().isEmpty());
					shapes=canvas.getShapes();
					shapesNames=MakeNamesArray(shapes, shapesNames);
					model=makeListModel(model,shapesNames);
					if(shapes!=null) {
					shapesList.setModel(model);}
			}
		});
		
		this.btnRemove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				ifSelected=false;
				VisibleORUnvisible();
				for(int i=0;i<labels.length;i++) {
					panel_2.remove(labels[i]);
					panel_2.remove(texts[i]);
				}
				panel_2.repaint();
				
				// The shape list and undo/redo buttons are re-read right after the request, so
				// they show whatever that request changed.
				canvas.setRequestedShape("remove");
				btnUndo.setVisible(!canvas.getUndoStack().isEmpty());
				btnRedo.setVisible(!canvas.getRedoStack().isEmpty());
				ifSelected=false;
				VisibleORUnvisible();
				shapes=canvas.getShapes();
				shapesNames=MakeNamesArray(shapes, shapesNames);
				model=makeListModel(model,shapesNames);
				if(shapes!=null) {
				shapesList.setModel(model);}
			}
		});
		
		this.canvas.addMouseListener(new MouseAdapter() {
		@Override
		public void mousePressed(MouseEvent e) {
				// Colors are pushed on every press, so a shape drawn by this gesture takes the
				// combo choices current at that moment.
				canvas.setFrameColor((Color)frameColorComboBox.getSelectedItem());
				canvas.setFillColor((Color)fillColorComboBox.getSelectedItem());
			
			VisibleORUnvisible();
		}
		@Override
		public void mouseReleased(MouseEvent arg0) {
			// A release may have added, moved or changed a shape, so the undo/redo buttons and the
			// shape list are rebuilt from the canvas.
			btnUndo.setVisible(!canvas.getUndoStack().isEmpty());
			btnRedo.setVisible(!canvas.getRedoStack().isEmpty());
			shapes=canvas.getShapes();
			shapesNames=MakeNamesArray(shapes, shapesNames);
			model=makeListModel(model,shapesNames);
			if(shapes!=null) {
			shapesList.setModel(model);}
		}
	});
}
	
	
	/**
	 * Ignores the array passed in and allocates a new one of shapes.length; a null slot in shapes
	 * becomes an empty name.
	 */
	private static String[] MakeNamesArray(Shape[] shapes,String[] shapesNames) {
		shapesNames=new String[shapes.length];
		int i=0;
		for(Shape x:shapes) {
			shapesNames[i]=getTheShapeName(x);
			i++;
		}
		return shapesNames; 
	}
	
	/**
	 * Clears and refills the same model object in place and returns it, keeping list row i matched
	 * to shapes[i].
	 */
	private static DefaultListModel<String> makeListModel(DefaultListModel<String> model,String[] shapesNames) {
		model.clear();
		for(String x:shapesNames) {
			model.addElement(x);
		}
		return model;
	}
	
	
	
	
	/**
	 * Returning "" for null lets callers compare against shape names without a null check when
	 * nothing is selected.
	 */
	private static String getTheShapeName(Shape shape) {
		if(shape==null) {
			return "";
		}
		return shape.getClass().getSimpleName();
	}
	
	
	/**
	 * Remove, move, copy and color follow ifSelected directly; resize is shown only when
	 * ifSelected is true and the selected class is one of the six built-in names. For example, a
	 * selected Square shows all five buttons, while any other class shows four.
	 */
	private void VisibleORUnvisible() {
		this.btnRemove.setVisible(ifSelected);
		this.btnMove.setVisible(ifSelected);
		if(getTheShapeName(this.selected).equals("Circle")||
				getTheShapeName(this.selected).equals("Ellipse")||
						getTheShapeName(this.selected).equals("Line")||
								getTheShapeName(this.selected).equals("Triangle")||
										getTheShapeName(this.selected).equals("Rectangle")||
												getTheShapeName(this.selected).equals("Square")) {
			this.btnResize.setVisible(ifSelected);
		}else {this.btnResize.setVisible(false);}
		this.btnCopy.setVisible(ifSelected);
		this.btnColor.setVisible(ifSelected);
		
	}
	
	/**
	 * this method get the properties map from the text boxes.
	 * @param keys is the array of keys we need to get.
	 * @return map of properties.
	 */
	public Map<String,Double> getProperties(String[] keys) {
		// Each key gets a value parsed from the field at the same index; empty, non-numeric or
		// negative text stores null for that key. For example, "12.5" gives 12.5, while "-3",
		// "abc" and "" all give null.
		Map<String, Double> prop = new HashMap<String,Double> ();
		for(int i = 0; i < keys.length; i++) {
			if(this.texts[i].getText().equals("")||!isDouble(this.texts[i].getText())) {
				prop.put(keys[i],null);
			}
			else 
				prop.put(keys[i],Double.parseDouble(this.texts[i].getText()));
		}
		return prop;
	}
	
	/**
	 * this method checks if the text take from the text box is a positive double number or not.
	 * @param str is the string we should check.
	 * @return the decision of the string to be positive double number or not.
	 */
	public boolean isDouble(String str) {
		// The catch turns any parse failure into false, including NumberFormatException for
		// non-numeric text and NullPointerException for a null string.
		try {
			Double.parseDouble(str); 
			// Only values below zero are rejected, so "0" passes.
			if(Double.parseDouble(str)<0) return false;
			return true;
		}catch(Exception e) {
			return false;
		}
	}

}
