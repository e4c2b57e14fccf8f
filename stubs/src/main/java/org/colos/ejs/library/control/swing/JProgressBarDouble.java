// Stand-in for the runtime library's JProgressBarDouble: the bar of a ControlBar.
package org.colos.ejs.library.control.swing;

import javax.swing.JProgressBar;

public class JProgressBarDouble extends JProgressBar {}
