// Stand-in for the runtime library's View: what a simulation asks of its view.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  void update();
  void reset();
  void read(String variable);
  void propagateValues();
  void blockVariable(String variable);
  ControlElement getConfigurableElement(String name);
}
