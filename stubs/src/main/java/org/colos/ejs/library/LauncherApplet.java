// Stand-in for the web page that hosts a simulation as an applet: the page's parameters are
// system properties (-Dlocale=es), and main() plays the browser.
package org.colos.ejs.library;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class LauncherApplet extends JPanel {

  public LauncherApplet() { super(new BorderLayout()); }

  public String getParameter(String name) { return System.getProperty(name); }

  /** Moves the content of the view's window into this page; the window stays hidden. */
  public void captureWindow(Model model, String window) {
    JFrame frame = (JFrame) model._view.getConfigurableElement(window).getObject();
    frame.setVisible(false);
    setPreferredSize(frame.getSize());
    add(frame.getContentPane());
  }

  /** args[0] names the model class, created through its constructor taking the applet. */
  public static void main(String[] args) throws Exception {
    LauncherApplet applet = new LauncherApplet();
    Class.forName(args[0]).getConstructor(LauncherApplet.class).newInstance(applet);
    JFrame page = new JFrame(args[0]);
    page.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    page.add(applet);
    page.pack();
    page.setVisible(true);
  }
}
