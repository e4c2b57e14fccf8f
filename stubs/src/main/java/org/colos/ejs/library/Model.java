// Stand-in for the runtime library's Model: the base of a simulation's model.
package org.colos.ejs.library;

public abstract class Model {
  public Simulation _simulation;
  public View _view;
  private final LauncherApplet applet;

  /** The applet is null outside a web page. */
  public Model(LauncherApplet applet) { this.applet = applet; }

  public boolean _isApplet() { return applet != null; }
  public LauncherApplet _getApplet() { return applet; }
  public void _play() { _simulation.play(); }
  public void _pause() { _simulation.pause(); }
  public void _reset() { _simulation.reset(); }
  public boolean _isPaused() { return _simulation.isPaused(); }

  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();
}
