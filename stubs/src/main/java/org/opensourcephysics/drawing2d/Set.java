// Stand-in for the library's Set: the same image drawn at each of n points, turned by an angle.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;

public class Set implements DrawingPanel2D.Element {
  public int numberOfElements;
  public double[] x = {}, y = {};
  public double sizeX = 1, sizeY = 1;
  /** The rotation, in radians, counter-clockwise. */
  public double angle;
  public Image image;

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double width = panel.toX(sizeX) - panel.toX(0), height = panel.toY(0) - panel.toY(sizeY);
    for (int i = 0; i < Math.min(numberOfElements, Math.min(x.length, y.length)); i++) {
      double column = panel.toX(x[i]), row = panel.toY(y[i]);
      Graphics2D turned = (Graphics2D) g.create();
      turned.rotate(-angle, column, row);
      turned.drawImage(image, (int) (column - width / 2), (int) (row - height / 2), (int) width, (int) height, null);
    }
  }
}
