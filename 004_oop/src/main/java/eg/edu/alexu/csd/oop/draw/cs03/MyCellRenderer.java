package eg.edu.alexu.csd.oop.draw.cs03;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows each entry of a colour combo box as a swatch of that colour, and the null entry as
 * "No fill".
 */
public class MyCellRenderer extends DefaultListCellRenderer {

  /** Colour of the entry being rendered, null for "No fill". */
  private Color swatch;

  @Override
  public Component getListCellRendererComponent(JList<?> list, Object value, int index,
      boolean isSelected, boolean cellHasFocus) {
    // A blank text keeps a swatch as tall as a line of text.
    super.getListCellRendererComponent(list, value == null ? "No fill" : " ", index, isSelected,
        cellHasFocus);
    swatch = (Color) value;
    return this;
  }

  /**
   * The swatch is painted over the background rather than set as it, since the combo box sets
   * the background of its shown entry itself. The 2-pixel edge left shows the selection.
   */
  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (swatch != null) {
      g.setColor(swatch);
      g.fillRect(2, 2, getWidth() - 4, getHeight() - 4);
    }
  }
}
