// Stand-in for the runtime library's ControlElement: a control whose properties are literals,
// bindings to the view's variables ("dx"), bindings to a call ("%_model.m()%") or actions ("m()").
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class ControlElement {
  EjsControl control;
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private final Map<String, String> actions = new HashMap<>();
  private String position;

  public abstract Object getObject();

  /** Shows a literal, or the value of a binding, in the control. */
  protected abstract void apply(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    if (value.startsWith("%") || control.hasVariable(value)) bindings.put(property, value);
    else if (value.endsWith("()")) actions.put(property, value);
    else if (property.equals("position")) position = value.substring(0, 1).toUpperCase() + value.substring(1);
    else if (property.equals("parent")) addTo(control.getElement(value).getObject());
    else apply(property, value);
    return this;
  }

  private void addTo(Object parent) {
    if (parent instanceof DrawingPanel2D panel) panel.addElement((DrawingPanel2D.Element) getObject());
    else {
      Container container = parent instanceof JFrame frame ? frame.getContentPane() : (Container) parent;
      container.add((Component) getObject(), position);
      container.revalidate();
    }
  }

  void update() {
    bindings.forEach((property, value) -> apply(property,
        value.startsWith("%") ? control.call(value.substring(1, value.length() - 1)) : control.valueOf(value)));
    if (getObject() instanceof Component component) component.repaint();
  }

  /** The user changed the variable bound to the property: the model reads it, then the action runs. */
  protected void changed(String property, Object value, String action) {
    if (!control.feedsBack()) return;
    control.changed(bindings.get(property), value);
    run(action);
  }

  /** Runs the action, then the one that brings the view up to date. */
  protected void run(String action) {
    if (!control.feedsBack()) return;
    for (String call : new String[] { actions.get(action), actions.get("_ejs_SecondAction_") })
      if (call != null) control.call(call);
  }

  protected static double toDouble(Object value) {
    return value instanceof Number number ? number.doubleValue() : Double.parseDouble((String) value);
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean bool ? bool : Boolean.parseBoolean((String) value);
  }

  /** An image from the classpath: "./_data/a.gif" is read as /_data/a.gif. */
  protected static ImageIcon image(Object path) {
    return new ImageIcon(ControlElement.class.getResource(((String) path).replaceFirst("^\\.", "")));
  }

  protected static void layout(Container container, Object layout) {
    container.setLayout("HBOX".equals(layout) ? new BoxLayout(container, BoxLayout.X_AXIS) : new BorderLayout());
  }
}
