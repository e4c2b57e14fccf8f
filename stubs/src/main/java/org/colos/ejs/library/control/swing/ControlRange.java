// Stand-in for the runtime library: the base of ControlSlider and ControlBar, a value between a
// minimum and a maximum, shown at a position of STEPS and as a text in a DecimalFormat pattern.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import org.colos.ejs.library.control.ControlElement;

abstract class ControlRange extends ControlElement {
  static final int STEPS = 1000;
  private double minimum, maximum = 1, value;
  private DecimalFormat format;

  protected abstract void show(int position, String text);

  protected void apply(String property, Object newValue) {
    switch (property) {
      case "variable" -> value = toDouble(newValue);
      case "minimum" -> minimum = toDouble(newValue);
      case "maximum" -> maximum = toDouble(newValue);
      case "format" -> format = new DecimalFormat((String) newValue);
      default -> { return; }
    }
    show((int) Math.round((value - minimum) / (maximum - minimum) * STEPS), text());
  }

  private String text() { return format == null ? "" : format.format(value); }

  /** The user moved it to that position: the variable takes the value there. */
  protected void moved(int position) {
    value = minimum + position * (maximum - minimum) / STEPS;
    show(position, text());
    changed("variable", value, "dragaction");
  }
}
