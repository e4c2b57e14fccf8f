// Stand-in for the runtime library's ControlTwoStateButton: shows imageOn while its variable is
// true and imageOff while false; a click runs actionOn or actionOff, for the state shown.
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean on;
  private Icon imageOn, imageOff;

  public ControlTwoStateButton() { button.addActionListener(e -> run(on ? "actionOn" : "actionOff")); }

  public Object getObject() { return button; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable" -> on = toBoolean(value);
      case "imageOn" -> imageOn = image(value);
      case "imageOff" -> imageOff = image(value);
      default -> { return; }
    }
    button.setIcon(on ? imageOn : imageOff);
  }
}
