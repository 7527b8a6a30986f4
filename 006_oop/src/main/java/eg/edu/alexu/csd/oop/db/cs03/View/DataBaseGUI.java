/*
 * Builds a Swing window that sends one SQL statement at a time to QueriesExecutor. It shows either
 * the returned text or the SQLException message in a label and lists each submitted statement in a
 * scrollable history. main constructs the window on the event dispatch thread, and initialize
 * places every component with absolute pixel bounds. The history list and its model are fields
 * that the button listener updates.
 */
package eg.edu.alexu.csd.oop.db.cs03.View;

import eg.edu.alexu.csd.oop.db.cs03.Controller.QueriesExecutor;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

public class DataBaseGUI {

	private JFrame frame;
	private JTextField sqlStatement;
	/**
	 * A single executor serves every query in this window, so any state it keeps carries over
	 * between runs.
	 */
	private QueriesExecutor queriesExecutor = new QueriesExecutor();
	private JList <String> sqlHistory = new JList<String>();
	private DefaultListModel<String> model = new DefaultListModel<String>();

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Swing components should be created and shown on the event dispatch thread.
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					DataBaseGUI window = new DataBaseGUI();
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
	public DataBaseGUI() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.setResizable(false);
		frame.setBounds(50, 50, 500, 415);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With a null layout, each setBounds call alone fixes position and size, which is why the
		// frame is not resizable.
		frame.getContentPane().setLayout(null);

		sqlStatement = new JTextField();
		sqlStatement.setFont(new Font("Tahoma", Font.BOLD, 20));
		sqlStatement.setHorizontalAlignment(SwingConstants.CENTER);
		sqlStatement.setBounds(12, 175, 470, 50);
		frame.getContentPane().add(sqlStatement);
		sqlStatement.setColumns(10);

		JLabel result = new JLabel("");
		result.setFont(new Font("Tahoma", Font.BOLD, 20));
		result.setHorizontalAlignment(SwingConstants.CENTER);
		result.setBounds(10, 315, 470, 50);
		frame.getContentPane().add(result);

		JButton ok = new JButton("RUN SQL");
		ok.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Only an empty field is skipped; text of spaces alone is still executed.
				if(!sqlStatement.getText().equals("")) {
					String query = sqlStatement.getText();
					try {
						// The query runs on the event dispatch thread, so the window does not
						// respond until it returns.
						result.setText(queriesExecutor.executeQuery(query));
					} catch (SQLException e) {
						result.setText(e.getMessage());
					}	
					// The query is added to the history even when executeQuery throws. In that
					// case the label shows the error.
					model.addElement(query);
					// Re-sets the same model each time; addElement has already notified the list
					// of the new row.
					sqlHistory.setModel(model);
				}
			}
		});
		ok.setFont(new Font("Tahoma", Font.BOLD, 18));
		ok.setBounds(187, 240, 120, 60);
		frame.getContentPane().add(ok);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(12, 13, 300, 149);
		frame.getContentPane().add(scrollPane);
		scrollPane.setViewportView(sqlHistory);
		sqlHistory.setBackground(Color.WHITE);
		sqlHistory.setVisibleRowCount(4);
		sqlHistory.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}
}
