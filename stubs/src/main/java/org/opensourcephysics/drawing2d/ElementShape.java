// Stand-in for the library's ElementShape: an ellipse of a size in world units.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.util.function.DoubleConsumer;

public class ElementShape implements DrawingPanel2D.Element {
  public double x, y, sizeX = 1, sizeY = 1;
  /** Takes the new y while the user drags the shape up or down; null if it may not be dragged. */
  public DoubleConsumer dragY;

  boolean contains(double px, double py) {
    return Math.abs(px - x) <= sizeX / 2 && Math.abs(py - y) <= sizeY / 2;
  }

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double width = panel.toX(sizeX) - panel.toX(0), height = panel.toY(0) - panel.toY(sizeY);
    g.setColor(Color.RED);
    g.fill(new Ellipse2D.Double(panel.toX(x) - width / 2, panel.toY(y) - height / 2, width, height));
  }
}
