/*
 * Builds a fixed-size Swing window whose buttons assemble an arithmetic expression as a string,
 * pass it to a Calculator for evaluation, and display what the Calculator returns. Digit and
 * operator buttons append to the shared operation buffer and echo it in the top label. They also
 * blank the result label below it. The "=" button hands the buffer to calc.input, shows
 * calc.getResult in the lower label and empties the buffer. PRV, NXT and CRNT show entries that
 * calc returns in the top label without touching the buffer, while SAVE and LOAD only delegate to
 * calc. Every listener shares the operation, result and formula fields, the two labels and the
 * single calc instance.
 */
package eg.edu.alexu.csd.oop.calculator.cs03;

import eg.edu.alexu.csd.oop.calculator.Calculator;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class OneOperationCalculator {

	/**
	 * Created in initialize; main reads this field directly to show the window, so initialize must
	 * have run first.
	 */
	private JFrame frmOperation;
	/**
	 * Expression being typed. It starts empty, so the first key press appends to "" and the DLT
	 * length check holds. CLR and "=" reset it to "".
	 */
	String operation = "";
	/**
	 * Last string returned by calc.getResult. It stays null until "=" is first pressed, and the
	 * ANS listener uses that null to do nothing.
	 */
	String result;
	/**
	 * Last entry fetched by PRV, NXT or CRNT. It is only displayed and is never copied into
	 * operation, so pressing "=" after browsing evaluates the typed buffer, not the shown formula.
	 */
	String formula;
	/**
	 * The one Calculator that all listeners share. History browsing, save and load all act on
	 * whatever this instance currently holds.
	 */
	Calculator calc = new MyCalculator();

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds and shows the window on the event dispatch thread. An exception during
		// construction is only printed, so the window may simply not appear.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					OneOperationCalculator window = new OneOperationCalculator();
					window.frmOperation.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public OneOperationCalculator() {
		// Every component and listener is created here, so the frame is complete once the
		// constructor returns.
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frmOperation = new JFrame();
		frmOperation.setResizable(false);
		frmOperation.setAutoRequestFocus(false);
		frmOperation.setForeground(SystemColor.windowBorder);
		frmOperation.setBackground(SystemColor.activeCaption);
		frmOperation.setFont(new Font("Century Gothic", Font.BOLD, 20));
		frmOperation.setTitle("Calculator");
		// The size is fixed and resizing is off, so the grid's 100-pixel columns and 53-pixel rows
		// set the whole look.
		frmOperation.setSize(493, 409);
		frmOperation.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		// The labels are created before any listener so the anonymous listeners can capture them.
		// label_6 (row 0) shows the typed expression or a fetched formula, and label_5 (row 1)
		// shows the result.
		JLabel label_6 = new JLabel("");
		JLabel label_5 = new JLabel("");
		GridBagLayout gridBagLayout = new GridBagLayout(); 
		// Four 100-pixel columns plus a fifth, sized by its own buttons, give five grid columns
		// (0–4). Seven 53-pixel rows follow: row 0 expression, row 1 result, row 2 history and
		// file buttons, rows 3–6 keypad.
		gridBagLayout.columnWidths = new int[]{100, 100, 100, 100, 0, 0};
		gridBagLayout.rowHeights = new int[]{53, 53, 53, 53, 53, 53, 53, 0};
		gridBagLayout.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		gridBagLayout.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		frmOperation.getContentPane().setLayout(gridBagLayout);
		
		JButton button_6 = new JButton("4");
		// Same pattern as every digit and operator key: append one character, echo the buffer, and
		// blank the result label so an old result is not shown beside new input.
		button_6.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				operation = operation + "4";
				label_6.setText(operation);
				label_5.setText("");
			}
		});
		
		
		label_6.setHorizontalAlignment(SwingConstants.CENTER);
		label_6.setForeground(Color.BLACK);
		label_6.setFont(new Font("Tahoma", Font.BOLD, 20));
		label_6.setBackground(Color.WHITE);
		GridBagConstraints gbc_label_6 = new GridBagConstraints();
		// Spans all five columns so the expression line runs across the full keypad width.
		gbc_label_6.gridwidth = 5;
		gbc_label_6.fill = GridBagConstraints.BOTH;
		// Most cells get a 5-pixel gap below and to the right. Cells in column 4 drop the right
		// gap, and cells in row 6 drop the bottom gap, so the grid meets the frame edges.
		gbc_label_6.insets = new Insets(0, 0, 5, 5);
		gbc_label_6.gridx = 0;
		gbc_label_6.gridy = 0;
		frmOperation.getContentPane().add(label_6, gbc_label_6);
		
		label_5.setHorizontalAlignment(SwingConstants.CENTER);
		label_5.setForeground(Color.BLACK);
		label_5.setFont(new Font("Tahoma", Font.BOLD, 20));
		label_5.setBackground(Color.WHITE);
		GridBagConstraints gbc_label_5 = new GridBagConstraints();
		gbc_label_5.gridwidth = 5;
		gbc_label_5.fill = GridBagConstraints.BOTH;
		gbc_label_5.insets = new Insets(0, 0, 5, 5);
		gbc_label_5.gridx = 0;
		gbc_label_5.gridy = 1;
		frmOperation.getContentPane().add(label_5, gbc_label_5);
		
		JButton button_7 = new JButton("7");
		button_7.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				operation = operation + "7";
				label_6.setText(operation);
				label_5.setText("");
			}
		});
		
		
		
		JButton btnN = new JButton("NXT");
		btnN.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				// When next() returns null, this falls back to current() so the display still
				// shows an entry. PRV does the same with prev(). The operation buffer
				// is left as it is.
				formula = calc.next();
				if(formula==null) formula = calc.current();
				label_6.setText(formula);
				label_5.setText("");
			}
		});
		
		JButton btnS = new JButton("SAVE");
		btnS.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Only delegates; the display is not refreshed. After LOAD the labels keep their
				// old text until a history button is pressed.
				calc.save();
			}
		});
		
		
		
		JButton btnL = new JButton("LOAD");
		btnL.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				calc.load();
			}
		});
		btnL.setFont(new Font("Tahoma", Font.BOLD, 20));
		GridBagConstraints gbc_btnL = new GridBagConstraints();
		gbc_btnL.fill = GridBagConstraints.BOTH;
		gbc_btnL.insets = new Insets(0, 0, 5, 5);
		gbc_btnL.gridx = 0;
		gbc_btnL.gridy = 2;
		// Row 2 holds, left to right, LOAD, SAVE, PRV, NXT and CRNT in columns 0–4.
		frmOperation.getContentPane().add(btnL, gbc_btnL);
		btnS.setFont(new Font("Tahoma", Font.BOLD, 20));
		GridBagConstraints gbc_btnS = new GridBagConstraints();
		gbc_btnS.fill = GridBagConstraints.BOTH;
		gbc_btnS.insets = new Insets(0, 0, 5, 5);
		gbc_btnS.gridx = 1;
		gbc_btnS.gridy = 2;
		frmOperation.getContentPane().add(btnS, gbc_btnS);
		
		JButton btnP = new JButton("PRV");
		btnP.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				formula = calc.prev();
				if(formula==null) formula = calc.current();
				label_6.setText(formula);
				label_5.setText("");
			}
		});
		
		
		
		btnP.setFont(new Font("Tahoma", Font.BOLD, 20));
		GridBagConstraints gbc_btnP = new GridBagConstraints();
		gbc_btnP.fill = GridBagConstraints.BOTH;
		gbc_btnP.insets = new Insets(0, 0, 5, 5);
		gbc_btnP.gridx = 2;
		gbc_btnP.gridy = 2;
		frmOperation.getContentPane().add(btnP, gbc_btnP);
		btnN.setFont(new Font("Tahoma", Font.BOLD, 20));
		GridBagConstraints gbc_btnN = new GridBagConstraints();
		gbc_btnN.fill = GridBagConstraints.BOTH;
		gbc_btnN.insets = new Insets(0, 0, 5, 5);
		gbc_btnN.gridx = 3;
		gbc_btnN.gridy = 2;
		frmOperation.getContentPane().add(btnN, gbc_btnN);
		
		JButton btnC = new JButton("CRNT");
		btnC.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Unlike PRV and NXT there is no null fallback here; whatever current() returns
				// goes straight to the label.
				formula = calc.current();
				label_6.setText(formula);
				label_5.setText("");
			}
		});
		btnC.setFont(new Font("Tahoma", Font.BOLD, 20));
		GridBagConstraints gbc_btnC = new GridBagConstraints();
		// Rightmost column, so the right inset is 0 like the other column-4 buttons.
		gbc_btnC.insets = new Insets(0, 0, 5, 0);
		gbc_btnC.fill = GridBagConstraints.BOTH;
		gbc_btnC.gridx = 4;
		gbc_btnC.gridy = 2;
		frmOperation.getContentPane().add(btnC, gbc_btnC);
		button_7.setFont(new Font("Tahoma", Font.BOLD, 21));
		GridBagConstraints gbc_button_7 = new GridBagConstraints();
		gbc_button_7.fill = GridBagConstraints.BOTH;
		gbc_button_7.insets = new Insets(0, 0, 5, 5);
		gbc_button_7.gridx = 0;
		gbc_button_7.gridy = 3;
		// Rows 3–5 hold the digits in a 7-8-9 / 4-5-6 / 1-2-3 layout in columns 0–2, with DLT/CLR,
		// ×/÷ and +/- in columns 3–4.
		frmOperation.getContentPane().add(button_7, gbc_button_7);
		JButton button = new JButton("9");
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				operation = operation + "9";
				label_6.setText(operation);
				label_5.setText("");
			}
		});
		
		
		
		
		JButton button_8 = new JButton("8");
		button_8.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				operation = operation + "8";
				label_6.setText(operation);
				label_5.setText("");
			}
		});
		button_8.setFont(new Font("Tahoma", Font.BOLD, 20));
		GridBagConstraints gbc_button_8 = new GridBagConstraints();
		gbc_button_8.fill = GridBagConstraints.BOTH;
		gbc_button_8.insets = new Insets(0, 0, 5, 5);
		gbc_button_8.gridx = 1;
		gbc_button_8.gridy = 3;
		frmOperation.getContentPane().add(button_8, gbc_button_8);
		button.setFont(new Font("Tahoma", Font.BOLD, 21));
		GridBagConstraints gbc_button = new GridBagConstraints();
		gbc_button.fill = GridBagConstraints.BOTH;
		gbc_button.insets = new Insets(0, 0, 5, 5);
		gbc_button.gridx = 2;
		gbc_button.gridy = 3;
		frmOperation.getContentPane().add(button, gbc_button);
		
		JButton btnClr = new JButton("CLR");
		btnClr.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Empties only the buffer and both labels. The result field is kept, so ANS can
				// still reuse the last answer after a clear.
				operation = "";
				label_6.setText(operation);
				label_5.setText("");
			}
		});
		
		
		
		JButton btnDlt = new JButton("DLT");
		btnDlt.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Removes the last character; the length guard keeps substring(0, -1) from
				// throwing on an empty buffer. Example: "12+" becomes "12". Text added by ANS is
				// removed one character at a time.
				if(operation.length()!=0) operation = operation.substring(0, operation.length()-1);
				label_6.setText(operation);
				label_5.setText("");
			}
		});
		
				
				
				btnDlt.setFont(new Font("Tahoma", Font.BOLD, 20));
				GridBagConstraints gbc_btnDlt = new GridBagConstraints();
				gbc_btnDlt.fill = GridBagConstraints.BOTH;
				gbc_btnDlt.insets = new Insets(0, 0, 5, 5);
				gbc_btnDlt.gridx = 3;
				gbc_btnDlt.gridy = 3;
				frmOperation.getContentPane().add(btnDlt, gbc_btnDlt);
				btnClr.setFont(new Font("Tahoma", Font.BOLD, 20));
				GridBagConstraints gbc_btnClr = new GridBagConstraints();
				gbc_btnClr.insets = new Insets(0, 0, 5, 0);
				gbc_btnClr.fill = GridBagConstraints.BOTH;
				gbc_btnClr.gridx = 4;
				gbc_btnClr.gridy = 3;
				frmOperation.getContentPane().add(btnClr, gbc_btnClr);
				button_6.setFont(new Font("Tahoma", Font.BOLD, 21));
				GridBagConstraints gbc_button_6 = new GridBagConstraints();
				gbc_button_6.fill = GridBagConstraints.BOTH;
				gbc_button_6.insets = new Insets(0, 0, 5, 5);
				gbc_button_6.gridx = 0;
				gbc_button_6.gridy = 4;
				frmOperation.getContentPane().add(button_6, gbc_button_6);
				
				JButton button_13 = new JButton("2");
				button_13.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						operation = operation + "2";
						label_6.setText(operation);
						label_5.setText("");
					}
				});
				
				
				JButton button_9 = new JButton("5");
				button_9.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						operation = operation + "5";
						label_6.setText(operation);
						label_5.setText("");
					}
				});
				button_9.setFont(new Font("Tahoma", Font.BOLD, 21));
				GridBagConstraints gbc_button_9 = new GridBagConstraints();
				gbc_button_9.fill = GridBagConstraints.BOTH;
				gbc_button_9.insets = new Insets(0, 0, 5, 5);
				gbc_button_9.gridx = 1;
				gbc_button_9.gridy = 4;
				frmOperation.getContentPane().add(button_9, gbc_button_9);
				
				JButton button_10 = new JButton("6");
				button_10.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						operation = operation + "6";
						label_6.setText(operation);
						label_5.setText("");
					}
				});
				button_10.setFont(new Font("Tahoma", Font.BOLD, 21));
				GridBagConstraints gbc_button_10 = new GridBagConstraints();
				gbc_button_10.fill = GridBagConstraints.BOTH;
				gbc_button_10.insets = new Insets(0, 0, 5, 5);
				gbc_button_10.gridx = 2;
				gbc_button_10.gridy = 4;
				frmOperation.getContentPane().add(button_10, gbc_button_10);
				
				JButton button_5 = new JButton("1");
				button_5.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						operation = operation + "1";
						label_6.setText(operation);
						label_5.setText("");
					}
				});
				
				
				// The key shows the division sign, but "/" is what goes into the string sent to
				// calc.
				JButton button_2 = new JButton("\u00f7");
				button_2.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						operation = operation + "/";
						label_6.setText(operation);
						label_5.setText("");
					}
				});
				
				// The key shows the multiplication sign, but "*" is what goes into the string sent
				// to calc.
				JButton btnX = new JButton("\u00d7");
				btnX.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						operation = operation + "*";
						label_6.setText(operation);
						label_5.setText("");
					}
				});
				
				
				btnX.setFont(new Font("Tahoma", Font.BOLD, 20));
				GridBagConstraints gbc_btnX = new GridBagConstraints();
				gbc_btnX.fill = GridBagConstraints.BOTH;
				gbc_btnX.insets = new Insets(0, 0, 5, 5);
				gbc_btnX.gridx = 3;
				gbc_btnX.gridy = 4;
				frmOperation.getContentPane().add(btnX, gbc_btnX);
				button_2.setFont(new Font("Tahoma", Font.BOLD, 21));
				GridBagConstraints gbc_button_2 = new GridBagConstraints();
				gbc_button_2.fill = GridBagConstraints.BOTH;
				gbc_button_2.insets = new Insets(0, 0, 5, 0);
				gbc_button_2.gridx = 4;
				gbc_button_2.gridy = 4;
				frmOperation.getContentPane().add(button_2, gbc_button_2);
				button_5.setFont(new Font("Tahoma", Font.BOLD, 21));
				GridBagConstraints gbc_button_5 = new GridBagConstraints();
				gbc_button_5.fill = GridBagConstraints.BOTH;
				gbc_button_5.insets = new Insets(0, 0, 5, 5);
				gbc_button_5.gridx = 0;
				gbc_button_5.gridy = 5;
				frmOperation.getContentPane().add(button_5, gbc_button_5);
				button_13.setFont(new Font("Tahoma", Font.BOLD, 21));
				GridBagConstraints gbc_button_13 = new GridBagConstraints();
				gbc_button_13.fill = GridBagConstraints.BOTH;
				gbc_button_13.insets = new Insets(0, 0, 5, 5);
				gbc_button_13.gridx = 1;
				gbc_button_13.gridy = 5;
				frmOperation.getContentPane().add(button_13, gbc_button_13);
				
				JButton button_14 = new JButton("0");
				button_14.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						operation = operation + "0";
						label_6.setText(operation);
						label_5.setText("");
					}
				});
				
				
				
				
				JButton button_11 = new JButton("3");
				button_11.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						operation = operation + "3";
						label_6.setText(operation);
						label_5.setText("");
					}
				});
				button_11.setFont(new Font("Tahoma", Font.BOLD, 21));
				GridBagConstraints gbc_button_11 = new GridBagConstraints();
				gbc_button_11.fill = GridBagConstraints.BOTH;
				gbc_button_11.insets = new Insets(0, 0, 5, 5);
				gbc_button_11.gridx = 2;
				gbc_button_11.gridy = 5;
				frmOperation.getContentPane().add(button_11, gbc_button_11);
				
				JButton button_4 = new JButton(".");
				button_4.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// Added like any digit with no check on the buffer; the string is only
						// interpreted once calc.input receives it.
						operation = operation + ".";
						label_6.setText(operation);
						label_5.setText("");
					}
				});
				
				
				
				JButton button_1 = new JButton("+");
				button_1.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						operation = operation + "+";
						label_6.setText(operation);
						label_5.setText("");
					}
				});
				button_1.setFont(new Font("Tahoma", Font.BOLD, 21));
				GridBagConstraints gbc_button_1 = new GridBagConstraints();
				gbc_button_1.fill = GridBagConstraints.BOTH;
				gbc_button_1.insets = new Insets(0, 0, 5, 5);
				gbc_button_1.gridx = 3;
				gbc_button_1.gridy = 5;
				frmOperation.getContentPane().add(button_1, gbc_button_1);
				
				JButton button_3 = new JButton("-");
				button_3.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						operation = operation + "-";
						label_6.setText(operation);
						label_5.setText("");
					}
				});
				
				
				button_3.setFont(new Font("Tahoma", Font.BOLD, 21));
				GridBagConstraints gbc_button_3 = new GridBagConstraints();
				gbc_button_3.insets = new Insets(0, 0, 5, 0);
				gbc_button_3.fill = GridBagConstraints.BOTH;
				gbc_button_3.gridx = 4;
				gbc_button_3.gridy = 5;
				frmOperation.getContentPane().add(button_3, gbc_button_3);
				button_4.setFont(new Font("Tahoma", Font.BOLD, 21));
				GridBagConstraints gbc_button_4 = new GridBagConstraints();
				gbc_button_4.fill = GridBagConstraints.BOTH;
				// Bottom row, so its bottom inset is 0.
				gbc_button_4.insets = new Insets(0, 0, 0, 5);
				gbc_button_4.gridx = 0;
				gbc_button_4.gridy = 6;
				frmOperation.getContentPane().add(button_4, gbc_button_4);
				button_14.setFont(new Font("Tahoma", Font.BOLD, 21));
				GridBagConstraints gbc_button_14 = new GridBagConstraints();
				gbc_button_14.fill = GridBagConstraints.BOTH;
				gbc_button_14.insets = new Insets(0, 0, 0, 5);
				gbc_button_14.gridx = 1;
				gbc_button_14.gridy = 6;
				frmOperation.getContentPane().add(button_14, gbc_button_14);
				JButton button_12 = new JButton("=");
				button_12.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// An empty buffer is not sent, so pressing "=" twice just shows getResult
						// again for the last input. Example: with "3+4" typed, input("3+4") runs
						// and label_5 shows getResult. The buffer then resets while label_6 keeps
						// showing "3+4" until the next key press.
						if(!operation.isEmpty()) calc.input(operation);
						result=calc.getResult();
						label_5.setText(result);
						operation="";
						
					}
				});

				button_12.setFont(new Font("Tahoma", Font.BOLD, 21));
				GridBagConstraints gbc_button_12 = new GridBagConstraints();
				// "=" spans columns 2 and 3 of the last row, leaving column 4 for ANS.
				gbc_button_12.gridwidth = 2;
				gbc_button_12.fill = GridBagConstraints.BOTH;
				gbc_button_12.insets = new Insets(0, 0, 0, 5);
				gbc_button_12.gridx = 2;
				gbc_button_12.gridy = 6;
				frmOperation.getContentPane().add(button_12, gbc_button_12);
				
				JButton btnAns = new JButton("ANS");
				btnAns.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// Appends the last result's text to the buffer, so with result "7" and
						// buffer "2*" the buffer becomes "2*7". Before any "=" press result is
						// null and the press is ignored.
						if(result!=null){
							operation = operation + result;
							label_6.setText(operation);
							label_5.setText("");
						}
					}
				});
				
				
				btnAns.setFont(new Font("Tahoma", Font.BOLD, 20));
				GridBagConstraints gbc_btnAns = new GridBagConstraints();
				gbc_btnAns.fill = GridBagConstraints.BOTH;
				// Bottom-right cell, so it has no inset on any side.
				gbc_btnAns.insets = new Insets(0, 0, 0, 0);
				gbc_btnAns.gridx = 4;
				gbc_btnAns.gridy = 6;
				frmOperation.getContentPane().add(btnAns, gbc_btnAns);
				

	}

}
