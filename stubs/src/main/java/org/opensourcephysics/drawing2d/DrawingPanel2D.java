// Stand-in for the library's DrawingPanel2D: a panel that draws its elements in world
// coordinates between its four bounds, and lets the user drag the shapes that allow it.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  public interface Element { void draw(Graphics2D g, DrawingPanel2D panel); }

  public double minimumX, maximumX = 1, minimumY, maximumY = 1;
  /** Equal scales on both axes. */
  public boolean square;
  private final List<Element> elements = new ArrayList<>();
  private ElementShape dragged;

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        dragged = null;
        double x = minimumX + (e.getX() - left()) / scale(true), y = toWorldY(e.getY());
        for (Element element : elements)
          if (element instanceof ElementShape shape && shape.dragY != null && shape.contains(x, y)) dragged = shape;
      }
      public void mouseDragged(MouseEvent e) {
        if (dragged != null) dragged.dragY.accept(toWorldY(e.getY()));
      }
      public void mouseReleased(MouseEvent e) { dragged = null; }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addElement(Element element) {
    elements.add(element);
    repaint();
  }

  /** Pixels per unit along x (horizontal) or y: the same along both when square. */
  private double scale(boolean horizontal) {
    double x = getWidth() / (maximumX - minimumX), y = getHeight() / (maximumY - minimumY);
    return square ? Math.min(x, y) : horizontal ? x : y;
  }
  private double left() { return (getWidth() - scale(true) * (maximumX - minimumX)) / 2; }
  private double top() { return (getHeight() - scale(false) * (maximumY - minimumY)) / 2; }

  /** The pixel column of x. */
  public double toX(double x) { return left() + (x - minimumX) * scale(true); }
  /** The pixel row of y. */
  public double toY(double y) { return top() + (maximumY - y) * scale(false); }
  private double toWorldY(int row) { return maximumY - (row - top()) / scale(false); }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    for (Element element : elements) element.draw((Graphics2D) g.create(), this);
  }
}
