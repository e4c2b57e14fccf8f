// Stand-in for the runtime library's ControlPanel: a panel laid out "border" or "HBOX".
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  public Object getObject() { return panel; }

  protected void apply(String property, Object value) {
    if (property.equals("layout")) layout(panel, value);
  }
}
