// Stand-in for the runtime library's ControlShape2D: an ellipse, which the user drags up and
// down when its enabledPosition is ENABLED_Y.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement {
  private final ElementShape shape = new ElementShape();

  public Object getObject() { return shape; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "x" -> shape.x = toDouble(value);
      case "y" -> shape.y = toDouble(value);
      case "sizeX" -> shape.sizeX = toDouble(value);
      case "sizeY" -> shape.sizeY = toDouble(value);
      case "enabledPosition" -> shape.dragY = !"ENABLED_Y".equals(value) ? null : y -> {
        shape.y = y;
        changed("y", y, "action");
      };
      default -> { }
    }
  }
}
