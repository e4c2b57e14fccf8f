// Stand-in for the runtime library's ControlSlider: a slider for a double variable, its value
// shown above it.
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

public class ControlSlider extends ControlRange {
  private final JSliderDouble slider = new JSliderDouble();
  private final TitledBorder label = BorderFactory.createTitledBorder("");

  public ControlSlider() {
    slider.setMaximum(STEPS);
    slider.setBorder(label);
    // The user drags it; a slider that is not enabled takes no input.
    slider.addChangeListener(e -> {
      if (slider.getValueIsAdjusting() && slider.isEnabled()) moved(slider.getValue());
    });
  }

  public Object getObject() { return slider; }

  protected void apply(String property, Object value) {
    if (property.equals("enabled")) slider.setEnabled(toBoolean(value));
    else super.apply(property, value);
  }

  protected void show(int position, String text) {
    if (!slider.getValueIsAdjusting()) slider.setValue(position);
    label.setTitle(text);
    slider.repaint();
  }
}
