// Stand-in for the runtime library's JSliderDouble: the slider of a ControlSlider.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {}
