// Stand-in for the runtime library's ControlButton: a button with an image and an action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(e -> run("action")); }

  public Object getObject() { return button; }

  protected void apply(String property, Object value) {
    if (property.equals("image")) button.setIcon(image(value));
  }
}
