/*
 * Builds and runs the Swing window of a drawing program: a fixed-layout frame holding a Controller
 * canvas, one button per shape class reported by the engine, frame and fill colour pickers, a list
 * of drawn shapes, and buttons for edit, undo/redo, XML/JSON save/load and class import. Most
 * buttons pass a mode string or request to the canvas, then re-read the canvas's shapes, rebuild
 * the names list and show undo/redo only while the canvas's stacks are non-empty. Picking a list
 * entry sets selected and ifSelected, and VisibleORUnvisible shows or hides the edit buttons from
 * that pair. The parallel labels and texts arrays hold per-property input fields that
 * getProperties later reads by index.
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
	 * Drawing surface; it receives mode strings, colours and load/save requests, and owns the undo
	 * and redo stacks and the shape list.
	 */
	Controller canvas;
	JButton[] btnShape;
	/**
	 * Snapshot of the canvas's shapes, re-read after each action that can change them; list
	 * indices map straight onto it.
	 */
	Shape[] shapes;
	String shapesNames[];
	DefaultListModel<String> model;
	JList<String> shapesList;
	/**
	 * Shape picked in the list; it stays set after other actions, so VisibleORUnvisible still
	 * tests its class name.
	 */
	Shape selected;
	Shape newShape;
	Color[] frameColors;
	Color[] fillColors;
	JComboBox<?> frameColorComboBox;
	JComboBox<?> fillColorComboBox;
	JButton btnCopy;
	JButton btnResize;
	JButton btnMove;
	JButton btnRemove;
	JButton btnColor;
	JButton btnUndo;
	JButton btnRedo;
	/**
	 * True while a shape from the list is selected; VisibleORUnvisible uses it to show or hide the
	 * edit buttons.
	 */
	boolean ifSelected;
	private JFrame frame;
	/**
	 * Property labels, kept the same length as texts so both can be removed from panel_2 by the
	 * same index.
	 */
	JLabel[] labels;
	/**
	 * Starts empty, like labels, so the removal loops do nothing before the first property fields
	 * are built.
	 */
	static TextField[] texts = new TextField[0];
	DrawingEngineCode engine;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Paint window = new Paint();
					window.frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public Paint() {
		engine = new DrawingEngineCode();
		canvas = new Controller();
		// Sized from the supported shape count at construction; the import action replaces this
		// array when that count may have changed.
		btnShape = new JButton[engine.getSupportedShapes().size()];
		shapes = canvas.getShapes();
		model = new DefaultListModel<String>();
		shapesList = new JList<String>();
		// Index 8 (black) is the default frame colour selected below.
		frameColors = new Color[] { Color.red, Color.orange, Color.yellow, Color.green, Color.blue, Color.magenta,
				Color.pink, Color.cyan, Color.black, Color.darkGray, Color.gray, Color.lightGray, Color.white };
		// the last entry (null) means no fill
		fillColors = new Color[] { Color.red, Color.orange, Color.yellow, Color.green, Color.blue, Color.magenta,
				Color.pink, Color.cyan, Color.black, Color.darkGray, Color.gray, Color.lightGray, Color.white, null };
		// Items are Color objects, so the listeners cast getSelectedItem() back to Color.
		frameColorComboBox = new JComboBox<Object>(frameColors);
		fillColorComboBox = new JComboBox<Object>(fillColors);
		btnCopy = new JButton("");
		btnResize = new JButton("");
		btnMove = new JButton("");
		btnRemove = new JButton("");
		btnColor = new JButton("");
		btnUndo = new JButton("");
		btnRedo = new JButton("");
		ifSelected = false;
		labels = new JLabel[0];
		// Runs last because the listeners it registers read the fields set above.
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
		// Null layout, so every component below is placed with explicit setBounds pixel values.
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

		for (int i = 0; i < engine.getSupportedShapes().size(); i++) {
			// this Line Gets the Name of this Class as a String
			String shapeName = engine.getSupportedShapes().get(i).getSimpleName();
			btnShape[i] = new JButton();
			final JButton shapeButton = btnShape[i];
			// keep only the class name without the package prefix
			btnShape[i].setName(shapeName);
			// Icons load from src\Materials under the working directory, named after the class;
			// q.png is used when no such file exists.
			File testIfTheMaterialExists = new File(System.getProperty("user.dir") + "\\src\\Materials\\" + shapeButton.getName() +
					".png");
			if (testIfTheMaterialExists.exists() == true) {
				btnShape[i].setIcon(new ImageIcon(System.getProperty("user.dir") + "\\src\\Materials\\"
						+ shapeButton.getName() + ".png"));
			} else {
				btnShape[i].setIcon(new ImageIcon(System.getProperty("user.dir") + "\\src\\Materials\\" + "q.png"));
			}
			// Two buttons per 70-pixel column: i=0 goes to (0,0), i=1 to (0,70), i=2 to (70,0),
			// i=3 to (70,70).
			btnShape[i].setBounds(i / 2 * 70, i % 2 * 70, 60, 60);
			panel_1.add(btnShape[i]);
			// A shape button drops any selection, hides the edit buttons and sets the canvas mode
			// to the class's simple name.
			btnShape[i].addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					ifSelected = false;
					VisibleORUnvisible();
					canvas.setRequestedShape(shapeButton.getName());
				}
			});
		}
		JButton btnRefresh = new JButton("");
		btnRefresh.setIcon(new ImageIcon(System.getProperty("user.dir") + "\\src\\Materials\\" + "refresh.png"));
		btnRefresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				panel_2.repaint();
				// Repaints the canvas through its engine with the canvas's current Graphics.
				canvas.engine.refresh(canvas.getGraphics());
			}
		});
		btnRefresh.setBounds(444, 84, 60, 60);
		frame.getContentPane().add(btnRefresh);

		btnMove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The index into texts relies on texts being at least as long as labels.
				for (int i = 0; i < labels.length; i++) {
					panel_2.remove(labels[i]);
					panel_2.remove(texts[i]);
				}
				panel_2.repaint();
				canvas.setRequestedShape("move");
			}
		});
		btnMove.setIcon(new ImageIcon(System.getProperty("user.dir") + "\\src\\Materials\\" + "Move.png"));
		btnMove.setBounds(12, 84, 60, 60);
		frame.getContentPane().add(btnMove);

		btnResize.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (int i = 0; i < labels.length; i++) {
					panel_2.remove(labels[i]);
					panel_2.remove(texts[i]);
				}
				panel_2.repaint();
				canvas.setRequestedShape("resize");
			}
		});

		btnResize.setIcon(new ImageIcon(System.getProperty("user.dir") + "\\src\\Materials\\" + "Resize.png"));
		btnResize.setBounds(228, 84, 60, 60);
		frame.getContentPane().add(btnResize);

		btnCopy.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (int i = 0; i < labels.length; i++) {
					panel_2.remove(labels[i]);
					panel_2.remove(texts[i]);
				}
				panel_2.repaint();
				canvas.setRequestedShape("copy");
			}
		});

		btnColor.setIcon(new ImageIcon(System.getProperty("user.dir") + "\\src\\Materials\\" + "color.png"));
		btnColor.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (int i = 0; i < labels.length; i++) {
					panel_2.remove(labels[i]);
					panel_2.remove(texts[i]);
				}
				panel_2.repaint();
				// Gives the canvas the current colours before the "color" request; the fill may be
				// null, the combo's last item.
				canvas.setFrameColor((Color) frameColorComboBox.getSelectedItem());
				canvas.setFillColor((Color) fillColorComboBox.getSelectedItem());
				canvas.setRequestedShape("color");
				shapes = canvas.getShapes();
				// Re-reads shapes and redraws, since recolouring changes the shapes' state.
				canvas.engine.refresh(canvas.getGraphics());
				btnUndo.setVisible(!canvas.getUndoStack().isEmpty());
				btnRedo.setVisible(!canvas.getRedoStack().isEmpty());
			}
		});
		btnColor.setBounds(156, 84, 60, 60);
		frame.getContentPane().add(btnColor);

		btnCopy.setIcon(new ImageIcon(System.getProperty("user.dir") + "\\src\\Materials\\" + "Copy.png"));
		btnCopy.setBounds(84, 84, 60, 60);
		frame.getContentPane().add(btnCopy);

		btnRemove.setIcon(new ImageIcon(System.getProperty("user.dir") + "\\src\\Materials\\" + "remove.png"));
		btnRemove.setBounds(156, 13, 60, 60);
		frame.getContentPane().add(btnRemove);
		// Edit buttons stay hidden until a list selection sets ifSelected.
		btnRemove.setVisible(false);
		btnMove.setVisible(false);
		btnResize.setVisible(false);
		btnCopy.setVisible(false);
		btnColor.setVisible(false);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(712, 51, 112, 112);
		frame.getContentPane().add(scrollPane);
		scrollPane.setViewportView(shapesList);
		shapesList.setBackground(Color.WHITE);
		shapesList.setVisibleRowCount(4);
		shapesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		shapesList.addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent arg0) {
				// getSelectedIndex() is -1 with no selection, which the inner test rejects; the
				// outer test guards against a list longer than the snapshot.
				if (shapes.length > shapesList.getSelectedIndex()) {
					if (shapesList.getSelectedIndex() > -1) {

						selected = shapes[shapesList.getSelectedIndex()];
						// Marks the picked shape on the canvas with a dotted box.
						canvas.drawDottedRectangle(selected, getTheShapeName(selected));

						// Both branches set ifSelected and call VisibleORUnvisible; for a class
						// outside these six, that call hides resize, and the else branch then
						// shows remove, move and copy.
						if (getTheShapeName(selected).equals("Circle") || getTheShapeName(selected).equals("Ellipse")
								|| getTheShapeName(selected).equals("Line") || getTheShapeName(selected).equals("Triangle")
								|| getTheShapeName(selected).equals("Rectangle")
								|| getTheShapeName(selected).equals("Square")) {
							ifSelected = true;
							VisibleORUnvisible();
						} else {
							ifSelected = true;
							VisibleORUnvisible();
							btnRemove.setVisible(true);
							btnMove.setVisible(true);
							btnCopy.setVisible(true);
						}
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

		frameColorComboBox.setMaximumRowCount(4);
		frameColorComboBox.setSelectedIndex(8);
		frameColorComboBox.setBounds(444, 51, 122, 22);
		frame.getContentPane().add(frameColorComboBox);
		frameColorComboBox.setRenderer(new MyCellRenderer());

		fillColorComboBox.setMaximumRowCount(4);
		// Index 13 is the null entry, so new shapes start with no fill.
		fillColorComboBox.setSelectedIndex(13);
		fillColorComboBox.setBounds(578, 51, 122, 22);
		frame.getContentPane().add(fillColorComboBox);
		fillColorComboBox.setRenderer(new MyCellRenderer());

		JLabel lblSelectShape = new JLabel("Select Shape");
		lblSelectShape.setHorizontalAlignment(SwingConstants.CENTER);
		lblSelectShape.setFont(new Font("Tahoma", Font.BOLD, 15));
		lblSelectShape.setBounds(712, 13, 112, 22);
		frame.getContentPane().add(lblSelectShape);

		btnUndo.setIcon(new ImageIcon(System.getProperty("user.dir") + "\\src\\Materials\\" + "undo.png"));
		btnUndo.setBounds(12, 13, 60, 60);
		// Undo and redo are shown only while the matching canvas stack is non-empty; the same
		// check repeats after each change.
		btnUndo.setVisible(!canvas.getUndoStack().isEmpty());
		frame.getContentPane().add(btnUndo);

		btnRedo.setIcon(new ImageIcon(System.getProperty("user.dir") + "\\src\\Materials\\" + "redo.png"));
		btnRedo.setBounds(84, 13, 60, 60);
		btnRedo.setVisible(!canvas.getRedoStack().isEmpty());
		frame.getContentPane().add(btnRedo);

		JButton btnSaveXml = new JButton("");
		btnSaveXml.setIcon(new ImageIcon(System.getProperty("user.dir") + "\\src\\Materials\\" + "save.png"));
		btnSaveXml.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ifSelected = false;
				VisibleORUnvisible();
				canvas.requestSave(".xml");
			}
		});
		btnSaveXml.setBounds(372, 14, 60, 60);
		frame.getContentPane().add(btnSaveXml);

		JButton btnLoadXml = new JButton("");
		btnLoadXml.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ifSelected = false;
				VisibleORUnvisible();
				for (int i = 0; i < labels.length; i++) {
					panel_2.remove(labels[i]);
					panel_2.remove(texts[i]);
				}
				panel_2.repaint();
				// Clears the canvas mode before loading, so the loaded drawing is not treated as a
				// pending action.
				canvas.setRequestedShape("");
				canvas.requestLoad(".xml");
				// Re-reads the loaded shapes and rebuilds the list so list indices match the new
				// snapshot.
				shapes = canvas.getShapes();
				shapesNames = MakeNamesArray(shapes, shapesNames);
				model = makeListModel(model, shapesNames);
				if (shapes != null)
					shapesList.setModel(model);
				btnUndo.setVisible(!canvas.getUndoStack().isEmpty());
				btnRedo.setVisible(!canvas.getRedoStack().isEmpty());
			}
		});

		btnLoadXml.setIcon(new ImageIcon(System.getProperty("user.dir") + "\\src\\Materials\\" + "load.png"));
		btnLoadXml.setBounds(372, 85, 60, 60);
		frame.getContentPane().add(btnLoadXml);

		JLabel lblXml = new JLabel("xml");
		lblXml.setHorizontalAlignment(SwingConstants.CENTER);
		lblXml.setFont(new Font("Tahoma", Font.BOLD, 15));
		lblXml.setBounds(372, 160, 60, 22);
		frame.getContentPane().add(lblXml);

		JButton btnSaveJson = new JButton("");
		btnSaveJson.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ifSelected = false;
				VisibleORUnvisible();
				canvas.requestSave(".json");
			}
		});
		btnSaveJson.setIcon(new ImageIcon(System.getProperty("user.dir") + "\\src\\Materials\\" + "save.png"));
		btnSaveJson.setBounds(300, 13, 60, 60);
		frame.getContentPane().add(btnSaveJson);

		JButton btnLoadJson = new JButton("");
		btnLoadJson.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ifSelected = false;
				VisibleORUnvisible();
				for (int i = 0; i < labels.length; i++) {
					panel_2.remove(labels[i]);
					panel_2.remove(texts[i]);
				}
				panel_2.repaint();
				canvas.setRequestedShape("");
				canvas.requestLoad(".json");
				shapes = canvas.getShapes();
				shapesNames = MakeNamesArray(shapes, shapesNames);
				model = makeListModel(model, shapesNames);
				if (shapes != null)
					shapesList.setModel(model);
				btnUndo.setVisible(!canvas.getUndoStack().isEmpty());
				btnRedo.setVisible(!canvas.getRedoStack().isEmpty());

			}
		});
		btnLoadJson.setIcon(new ImageIcon(System.getProperty("user.dir") + "\\src\\Materials\\" + "load.png"));
		btnLoadJson.setBounds(300, 84, 60, 60);
		frame.getContentPane().add(btnLoadJson);

		JLabel lblJson = new JLabel("json");
		lblJson.setHorizontalAlignment(SwingConstants.CENTER);
		lblJson.setFont(new Font("Tahoma", Font.BOLD, 15));
		lblJson.setBounds(300, 159, 60, 22);
		frame.getContentPane().add(lblJson);

		JButton btnImport = new JButton("");
		btnImport.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ifSelected = false;
				VisibleORUnvisible();
				// After the canvas adds a class, every shape button is removed and rebuilt from a
				// fresh read of the supported shapes list.
				canvas.requestAddClass();
				for (int i = 0; i < btnShape.length; i++) {
					panel_1.remove(btnShape[i]);
				}
				btnShape = new JButton[engine.getSupportedShapes().size()];
				for (int i = 0; i < engine.getSupportedShapes().size(); i++) {
					// this Line Gets the Name of this Class as a String
					String shapeName = engine.getSupportedShapes().get(i).getSimpleName();
					btnShape[i] = new JButton();
					final JButton shapeButton = btnShape[i];
					// keep only the class name without the package prefix
					btnShape[i].setName(shapeName);
					File testIfTheMaterialExists = new File(System.getProperty("user.dir") + "\\src\\Materials\\"
							+ shapeButton.getName() + ".png");
					if (testIfTheMaterialExists.exists() == true) {
						btnShape[i].setIcon(new ImageIcon(System.getProperty("user.dir") + "\\src\\Materials\\"
								+ shapeButton.getName() + ".png"));
					} else {
						btnShape[i].setIcon(new ImageIcon(System.getProperty("user.dir") + "\\src\\Materials\\" + "q.png"));
					}
					btnShape[i].setBounds(i / 2 * 70, i % 2 * 70, 60, 60);
					panel_1.add(btnShape[i]);
					btnShape[i].addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {
							ifSelected = false;
							VisibleORUnvisible();
							// The six named classes only clear old property fields; any other
							// class gets one label and text field per property of a fresh
							// instance.
							if (shapeButton.getName().equals("Circle") || shapeButton.getName().equals("Ellipse")
									|| shapeButton.getName().equals("Line") || shapeButton.getName().equals("Triangle")
									|| shapeButton.getName().equals("Rectangle")
									|| shapeButton.getName().equals("Square")) {
								for (int i = 0; i < labels.length; i++) {
									panel_2.remove(labels[i]);
									panel_2.remove(texts[i]);
								}
							} else {
								for (int i = 0; i < labels.length; i++) {
									panel_2.remove(labels[i]);
									panel_2.remove(texts[i]);
								}
								ShapesFactory f = new ShapesFactory();
								// The throwaway instance from ShapesFactory is used only to learn
								// the property keys for the input fields.
								newShape = f.pickShape(shapeButton.getName());
								if (newShape.getProperties().size() != 0) {
									labels = new JLabel[newShape.getProperties().size()];
									texts = new TextField[newShape.getProperties().size()];
									// Each property takes a 70-pixel band: for the second key
									// (i=1) the label sits at y=70 and its field at y=105.
									int i = 0;
									// Field order follows this map's key iteration order, and
									// getProperties pairs keys with texts by that same index.
									for (String key : newShape.getProperties().keySet()) {
										labels[i] = new JLabel(key);
										labels[i].setFont(new Font("Tahoma", Font.BOLD, 15));
										labels[i].setHorizontalAlignment(SwingConstants.CENTER);
										labels[i].setBounds(0, i * 70, panel_2.getWidth(), 25);
										panel_2.add(labels[i]);

										texts[i] = new TextField();
										texts[i].setFont(new Font("Tahoma", Font.BOLD, 15));
										texts[i].setColumns(10);
										texts[i].setBounds(0, 35 + i * 70, panel_2.getWidth(), 25);
										texts[i].setText("");
										panel_2.add(texts[i]);
										i++;
									}
								}
							}

							// The canvas mode is set only after the property fields exist, so they
							// are on screen before the user draws.
							canvas.setRequestedShape(shapeButton.getName());
							panel_2.repaint();
						}
					});
				}
				panel_1.repaint();
			}
		});

		btnImport.setIcon(new ImageIcon(System.getProperty("user.dir") + "\\src\\Materials\\" + "Import.png"));
		btnImport.setBounds(228, 13, 60, 60);
		frame.getContentPane().add(btnImport);

		btnUndo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (int i = 0; i < labels.length; i++) {
					panel_2.remove(labels[i]);
					panel_2.remove(texts[i]);
				}
				panel_2.repaint();
				// A selection-based mode is cleared before undo so it does not act on the restored
				// drawing.
				if (ifSelected) {
					canvas.setRequestedShape("");
				}
				ifSelected = false;
				VisibleORUnvisible();
				// The stacks are re-checked after the undo because it moves an entry from one
				// stack to the other.
				canvas.undo();
				btnUndo.setVisible(!canvas.getUndoStack().isEmpty());
				btnRedo.setVisible(!canvas.getRedoStack().isEmpty());
				shapes = canvas.getShapes();
				shapesNames = MakeNamesArray(shapes, shapesNames);
				model = makeListModel(model, shapesNames);
				if (shapes != null)
					shapesList.setModel(model);

			}
		});

		btnRedo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				for (int i = 0; i < labels.length; i++) {
					panel_2.remove(labels[i]);
					panel_2.remove(texts[i]);
				}
				panel_2.repaint();
				if (ifSelected) {
					canvas.setRequestedShape("");
				}
				ifSelected = false;
				VisibleORUnvisible();
				// Same sequence as undo: clear the fields, drop the selection, step the canvas,
				// then refresh buttons and list.
				canvas.redo();
				btnUndo.setVisible(!canvas.getUndoStack().isEmpty());
				btnRedo.setVisible(!canvas.getRedoStack().isEmpty());
				shapes = canvas.getShapes();
				shapesNames = MakeNamesArray(shapes, shapesNames);
				model = makeListModel(model, shapesNames);
				if (shapes != null)
					shapesList.setModel(model);
			}
		});

		btnRemove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ifSelected = false;
				VisibleORUnvisible();
				for (int i = 0; i < labels.length; i++) {
					panel_2.remove(labels[i]);
					panel_2.remove(texts[i]);
				}
				panel_2.repaint();

				// "remove" acts on the canvas's current selection; the list and undo/redo buttons
				// are then refreshed from the canvas.
				canvas.setRequestedShape("remove");
				btnUndo.setVisible(!canvas.getUndoStack().isEmpty());
				btnRedo.setVisible(!canvas.getRedoStack().isEmpty());

				ifSelected = false;
				VisibleORUnvisible();

				shapes = canvas.getShapes();
				shapesNames = MakeNamesArray(shapes, shapesNames);
				model = makeListModel(model, shapesNames);
				if (shapes != null)
					shapesList.setModel(model);
			}
		});

		canvas.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// On press the canvas gets the current colour choices before it starts drawing or
				// editing.
				canvas.setFrameColor((Color) frameColorComboBox.getSelectedItem());
				canvas.setFillColor((Color) fillColorComboBox.getSelectedItem());
				VisibleORUnvisible();
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				// On release the canvas may have added or changed a shape, so the buttons,
				// snapshot and list are refreshed.
				btnUndo.setVisible(!canvas.getUndoStack().isEmpty());
				btnRedo.setVisible(!canvas.getRedoStack().isEmpty());
				shapes = canvas.getShapes();
				shapesNames = MakeNamesArray(shapes, shapesNames);
				model = makeListModel(model, shapesNames);
				if (shapes != null)
					shapesList.setModel(model);
			}
		});
	}

	/**
	 * The passed array is ignored; a new one of shapes.length is filled in the same order, so list
	 * index i names shapes[i].
	 */
	private static String[] MakeNamesArray(Shape[] shapes, String[] shapesNames) {
		shapesNames = new String[shapes.length];
		int i = 0;
		for (Shape s : shapes) {
			shapesNames[i] = getTheShapeName(s);
			i++;
		}
		return shapesNames;
	}

	/**
	 * Clears and refills the same model instance, so the list shows the new names once the model
	 * is set on it.
	 */
	private static DefaultListModel<String> makeListModel(DefaultListModel<String> model, String[] shapesNames) {
		model.clear();
		for (String s : shapesNames) {
			model.addElement(s);
		}
		return model;
	}

	/**
	 * A null shape yields "", which matches none of the six built-in names, so callers fall to
	 * their else path.
	 */
	private static String getTheShapeName(Shape shape) {
		if (shape == null) {
			return "";
		}
		return shape.getClass().getSimpleName();
	}

	/**
	 * With selected null its name is "", so resize stays hidden whatever ifSelected is.
	 */
	private void VisibleORUnvisible() {
		btnRemove.setVisible(ifSelected);
		btnMove.setVisible(ifSelected);
		if (((getTheShapeName(selected).equals("Circle")) || (getTheShapeName(selected).equals("Ellipse"))
				|| (getTheShapeName(selected).equals("Line")) || (getTheShapeName(selected).equals("Triangle"))
				|| (getTheShapeName(selected).equals("Rectangle")) || (getTheShapeName(selected).equals("Square")))) {
			btnResize.setVisible(ifSelected);
		} else {
			btnResize.setVisible(false);
		}
		btnCopy.setVisible(ifSelected);
		btnColor.setVisible(ifSelected);
	}

	/**
	 * Each keys[i] is read from texts[i]; for example "3.5" gives 3.5, while "", "abc" or "-2"
	 * give null.
	 */
	public Map<String, Double> getProperties(String[] keys) {
		Map<String, Double> prop = new HashMap<String, Double>();
		for (int i = 0; i < keys.length; i++) {
			if (texts[i].getText().equals("") || (!isDouble(texts[i].getText()))) {
				prop.put(keys[i], null);
			} else {
				prop.put(keys[i], Double.parseDouble(texts[i].getText()));
			}
		}
		return prop;
	}

	/**
	 * Accepts only strings Double.parseDouble can read with a value of zero or more: "0" gives
	 * true, "-1" false, and a parse exception falls through to false.
	 */
	public boolean isDouble(String str) {
		try {
			Double.parseDouble(str);
			if (Double.parseDouble(str) < 0) {
				return false;
			} else {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

}
