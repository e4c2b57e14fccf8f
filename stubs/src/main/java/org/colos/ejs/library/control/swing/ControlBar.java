// Stand-in for the runtime library's ControlBar: a bar with its value painted on it.
package org.colos.ejs.library.control.swing;

public class ControlBar extends ControlRange {
  private final JProgressBarDouble bar = new JProgressBarDouble();

  public ControlBar() {
    bar.setMaximum(STEPS);
    bar.setStringPainted(true);
  }

  public Object getObject() { return bar; }

  protected void show(int position, String text) {
    bar.setValue(position);
    bar.setString(text);
  }
}
