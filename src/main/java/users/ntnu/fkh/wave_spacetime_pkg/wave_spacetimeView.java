/*
 * Binds the model's public fields to the elements of one frame and keeps the two in step. The
 * constructor resets the model and builds every element on the event dispatch thread through
 * createControl. It then fills the elements with update and only afterwards registers a listener
 * for each of the 23 bound variables. propagateValues copies model fields to the view, and
 * read(String) copies one changed view value back into its model field. blockVariable clears a
 * per-variable flag so that propagateValues stops writing that variable. read of the same variable
 * or reset sets the flag again.
 */
package users.ntnu.fkh.wave_spacetime_pkg;

import java.awt.Component;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlImageSet2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JProgressBarDouble;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.Set;

class wave_spacetimeView extends EjsControl implements View {

  /**
   * The model is obtained by casting the simulation's getModel(), so the simulation must already
   * hold a wave_spacetime model when this view is constructed.
   */
  private wave_spacetimeSimulation _simulation = null;
  private wave_spacetime _model = null;
  /**
   * These public handles stay null until createControl assigns them from the elements it adds.
   */
  public Component drawingFrame;
  public DrawingPanel2D drawingPanel;
    /**
     * Draws n copies of the pointer image at (xp[i], yp[i]); each is size by size wide and tall,
     * in panel units.
     */
    public Set imageSet;
    /**
     * An ellipse at (x, y), size by size, whose position can be changed only along y.
     */
    public ElementShape shape2D;
  public JPanel panel;
  public JPanel buttonsPanel;
  /**
   * A two-state button tied to _isPaused; each state calls its own model method.
   */
  public JButton playPauseButton;
  public JButton resetButton;
  public JPanel panel2;
  /**
   * Bound to dx and limited to 1.0 through 5.0; the model decides when it is enabled and what
   * dragging it does.
   */
  public JSliderDouble sliderdx;
  /**
   * Bound to delay rather than dt, with a range of 1 through 20.
   */
  public JSliderDouble sliderdt;
  /**
   * Shows the value returned by _model._method_for_bar_variable() on a 0.0 to 1.0 scale.
   */
  public JProgressBarDouble bar;

  /**
   * One flag per bound variable. While a flag is false, propagateValues skips that field, so a
   * value set in the view is not overwritten by the model. blockVariable clears a flag; read of
   * that variable and reset set it back to true.
   */
  private boolean __range_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __pi_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __vx_canBeChanged__ = true;
  private boolean __vy_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __dx_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __xp_canBeChanged__ = true;
  private boolean __yp_canBeChanged__ = true;
  private boolean __nt_canBeChanged__ = true;
  private boolean __xt_canBeChanged__ = true;
  private boolean __yt_canBeChanged__ = true;
  private boolean __id_canBeChanged__ = true;
  private boolean __tid_canBeChanged__ = true;
  private boolean __delay_canBeChanged__ = true;

  public wave_spacetimeView (wave_spacetimeSimulation _simulation, String _vName, java.awt.Frame _awtFrame) {
    super (_simulation,_vName,_awtFrame);
    this._simulation = _simulation;
    this._model = ((wave_spacetime) _simulation.getModel());
    _model._view = this;
    // Registers the simulation and model under the names "_simulation" and "_model". These are the
    // names used in the element action strings, such as "_model._method_for_resetButton_action()".
    addTarget("_simulation",this._simulation);
    addTarget("_model",this._model);
    // The model is reset before any element exists, so the first values pushed to the elements are
    // the reset ones.
    _model._resetModel();
    initialize();
    // Kept off while the elements are created and filled, and turned back on only after the second
    // update.
    setUpdateSimulation(false);
    try {
      // If jnlp.codebase is unset or malformed, the URL constructor throws and the empty catch
      // leaves the user codebase as it was.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) {
    }
    update();
    // Swing components are created on the event dispatch thread. From any other thread,
    // invokeAndWait blocks until createControl returns, so the update below sees the elements. An
    // interrupt or an exception inside createControl is only printed, and construction continues.
    if (javax.swing.SwingUtilities.isEventDispatchThread()) 
      createControl();
    else
    try {
      javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
        public void run () {
          createControl();
        }
      });
    } catch (java.lang.reflect.InvocationTargetException _ex) {
      _ex.printStackTrace();
    } catch (java.lang.InterruptedException _ex) {
      _ex.printStackTrace();
    }
    addElementsMenuEntries();
    // This second update is the one that reaches the elements just created.
    update();
    setUpdateSimulation(true);
    // Listeners are added last, so that filling the elements during construction does not report
    // changes back.
    addListener("range");
    addListener("xmin");
    addListener("xmax");
    addListener("ymin");
    addListener("ymax");
    addListener("t");
    addListener("dt");
    addListener("size");
    addListener("pi");
    addListener("y");
    addListener("vx");
    addListener("vy");
    addListener("n");
    addListener("dx");
    addListener("x");
    addListener("xp");
    addListener("yp");
    addListener("nt");
    addListener("xt");
    addListener("yt");
    addListener("id");
    addListener("tid");
    addListener("delay");
  }

  /**
   * Does nothing; model fields change only through read(String), one variable at a time.
   */
  public void read () {}

  /**
   * Each test is independent, so a name that matches no variable changes nothing. n, nt, id, tid
   * and delay are read as int and the others as double. The variable read is also unblocked.
   */
  public void read (String _var) {
    if ("range".equals(_var)) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if ("xmin".equals(_var)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_var)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("ymin".equals(_var)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_var)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("t".equals(_var)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("dt".equals(_var)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if ("size".equals(_var)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if ("pi".equals(_var)) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true;
    }
    if ("y".equals(_var)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if ("vx".equals(_var)) {
      _model.vx = getDouble("vx");
      __vx_canBeChanged__ = true;
    }
    if ("vy".equals(_var)) {
      _model.vy = getDouble("vy");
      __vy_canBeChanged__ = true;
    }
    if ("n".equals(_var)) {
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if ("dx".equals(_var)) {
      _model.dx = getDouble("dx");
      __dx_canBeChanged__ = true;
    }
    if ("x".equals(_var)) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if ("xp".equals(_var)) {
      // Copies into the model's existing array and never replaces it, stopping at the shorter of
      // the two lengths. For example, if the model array has 8 slots, 10 incoming values write
      // only slots 0 to 7. With 5 incoming values, slots 5 to 7 keep their old contents.
      double[] _newArray = ((double[]) getValue("xp").getObject());
      int _size = _newArray.length;
      if (_size>_model.xp.length) _size = _model.xp.length;
      for (int _i=0; _i < _size; _i++) _model.xp[_i] = _newArray[_i];
      __xp_canBeChanged__ = true;
    }
    if ("yp".equals(_var)) {
      double[] _newArray = ((double[]) getValue("yp").getObject());
      int _size = _newArray.length;
      if (_size>_model.yp.length) _size = _model.yp.length;
      for (int _i=0; _i < _size; _i++) _model.yp[_i] = _newArray[_i];
      __yp_canBeChanged__ = true;
    }
    if ("nt".equals(_var)) {
      _model.nt = getInt("nt");
      __nt_canBeChanged__ = true;
    }
    if ("xt".equals(_var)) {
      double[] _newArray = ((double[]) getValue("xt").getObject());
      int _size = _newArray.length;
      if (_size>_model.xt.length) _size = _model.xt.length;
      for (int _i=0; _i < _size; _i++) _model.xt[_i] = _newArray[_i];
      __xt_canBeChanged__ = true;
    }
    if ("yt".equals(_var)) {
      double[] _newArray = ((double[]) getValue("yt").getObject());
      int _size = _newArray.length;
      if (_size>_model.yt.length) _size = _model.yt.length;
      for (int _i=0; _i < _size; _i++) _model.yt[_i] = _newArray[_i];
      __yt_canBeChanged__ = true;
    }
    if ("id".equals(_var)) {
      _model.id = getInt("id");
      __id_canBeChanged__ = true;
    }
    if ("tid".equals(_var)) {
      _model.tid = getInt("tid");
      __tid_canBeChanged__ = true;
    }
    if ("delay".equals(_var)) {
      _model.delay = getInt("delay");
      __delay_canBeChanged__ = true;
    }
  }

  /**
   * _isPlaying and _isPaused are always pushed, so playPauseButton follows the simulation's state.
   * Each model variable is pushed only while its flag is true.
   */
  public void propagateValues () {
    setValue("_isPlaying",this._simulation.isPlaying());
    setValue("_isPaused",this._simulation.isPaused());
    if (__range_canBeChanged__) setValue("range",_model.range);
    if (__xmin_canBeChanged__) setValue("xmin",_model.xmin);
    if (__xmax_canBeChanged__) setValue("xmax",_model.xmax);
    if (__ymin_canBeChanged__) setValue("ymin",_model.ymin);
    if (__ymax_canBeChanged__) setValue("ymax",_model.ymax);
    if (__t_canBeChanged__) setValue("t",_model.t);
    if (__dt_canBeChanged__) setValue("dt",_model.dt);
    if (__size_canBeChanged__) setValue("size",_model.size);
    if (__pi_canBeChanged__) setValue("pi",_model.pi);
    if (__y_canBeChanged__) setValue("y",_model.y);
    if (__vx_canBeChanged__) setValue("vx",_model.vx);
    if (__vy_canBeChanged__) setValue("vy",_model.vy);
    if (__n_canBeChanged__) setValue("n",_model.n);
    if (__dx_canBeChanged__) setValue("dx",_model.dx);
    if (__x_canBeChanged__) setValue("x",_model.x);
    if (__xp_canBeChanged__) setValue("xp",_model.xp);
    if (__yp_canBeChanged__) setValue("yp",_model.yp);
    if (__nt_canBeChanged__) setValue("nt",_model.nt);
    if (__xt_canBeChanged__) setValue("xt",_model.xt);
    if (__yt_canBeChanged__) setValue("yt",_model.yt);
    if (__id_canBeChanged__) setValue("id",_model.id);
    if (__tid_canBeChanged__) setValue("tid",_model.tid);
    if (__delay_canBeChanged__) setValue("delay",_model.delay);
  }

  /**
   * Unknown names are ignored. A blocked variable stays blocked until read receives that variable
   * or reset runs.
   */
  public void blockVariable (String _var) {
    if ("range".equals(_var)) __range_canBeChanged__ = false;
    if ("xmin".equals(_var)) __xmin_canBeChanged__ = false;
    if ("xmax".equals(_var)) __xmax_canBeChanged__ = false;
    if ("ymin".equals(_var)) __ymin_canBeChanged__ = false;
    if ("ymax".equals(_var)) __ymax_canBeChanged__ = false;
    if ("t".equals(_var)) __t_canBeChanged__ = false;
    if ("dt".equals(_var)) __dt_canBeChanged__ = false;
    if ("size".equals(_var)) __size_canBeChanged__ = false;
    if ("pi".equals(_var)) __pi_canBeChanged__ = false;
    if ("y".equals(_var)) __y_canBeChanged__ = false;
    if ("vx".equals(_var)) __vx_canBeChanged__ = false;
    if ("vy".equals(_var)) __vy_canBeChanged__ = false;
    if ("n".equals(_var)) __n_canBeChanged__ = false;
    if ("dx".equals(_var)) __dx_canBeChanged__ = false;
    if ("x".equals(_var)) __x_canBeChanged__ = false;
    if ("xp".equals(_var)) __xp_canBeChanged__ = false;
    if ("yp".equals(_var)) __yp_canBeChanged__ = false;
    if ("nt".equals(_var)) __nt_canBeChanged__ = false;
    if ("xt".equals(_var)) __xt_canBeChanged__ = false;
    if ("yt".equals(_var)) __yt_canBeChanged__ = false;
    if ("id".equals(_var)) __id_canBeChanged__ = false;
    if ("tid".equals(_var)) __tid_canBeChanged__ = false;
    if ("delay".equals(_var)) __delay_canBeChanged__ = false;
  }

  /**
   * Adds each element after its parent, starting with a hidden 100 by 100 frame that
   * getWindowsList does not list. Property values such as "xmin", "n", "xp" or "delay" are the
   * same names registered with addListener and pushed in propagateValues. Property values wrapped
   * in % refer to model methods. The drawing panel uses fixed bounds xmin..xmax and ymin..ymax
   * with autoscaling off and square scaling on.
   */
  private void createControl () {
    // Hidden frame
    addElement (new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true")
      .setProperty("visible","false").setProperty("background","green")
      .setProperty("size","100,100");
    // Main Frame
    drawingFrame = (Component) addElement (new ControlFrame(),"drawingFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("waitForReset","true")
      .setProperty("title","Frame")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("size","764,374")
      .getObject();
    // Drawing Panel
    drawingPanel = (DrawingPanel2D) addElement (new ControlDrawingPanel(),"drawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","drawingFrame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("square","true")
      .getObject();
    // Image Set
    imageSet = (Set) addElement (new ControlImageSet2D(),"imageSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("numberOfElements","n")
      .setProperty("x","xp")
      .setProperty("y","yp")
      .setProperty("trueSize","true")
      .setProperty("sizeX","size")
      .setProperty("sizeY","size")
      .setProperty("transformation","%_model._method_for_imageSet_transformation()%")
      .setProperty("imageFile","./_data/pointer.gif")
      .getObject();
    // Shape2D
    shape2D = (ElementShape) addElement (new ControlShape2D(),"shape2D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizeX","size")
      .setProperty("sizeY","size")
      .setProperty("enabledPosition","ENABLED_Y")
      .setProperty("style","ELLIPSE")
      .getObject();
    // Main Panel
    panel = (JPanel) addElement (new ControlPanel(),"panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","drawingFrame")
      .setProperty("layout","border")
      .getObject();
    // Panel
    buttonsPanel = (JPanel) addElement (new ControlPanel(),"buttonsPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","panel")
      .setProperty("layout","HBOX")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // Play Pause Button
    playPauseButton = (JButton) addElement (new ControlTwoStateButton(),"playPauseButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("variable","_isPaused")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
      .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
      .getObject();
    // Reset Button
    resetButton = (JButton) addElement (new ControlButton(),"resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("action","_model._method_for_resetButton_action()")
      .getObject();
    // Panel
    panel2 = (JPanel) addElement (new ControlPanel(),"panel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel")
      .setProperty("layout","HBOX")
      .getObject();
    // Slider
    sliderdx = (JSliderDouble) addElement (new ControlSlider(),"sliderdx")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("variable","dx")
      .setProperty("minimum","1.0")
      .setProperty("maximum","5.0")
      .setProperty("format","dx=0.0")
      .setProperty("enabled","%_model._method_for_sliderdx_enabled()%")
      .setProperty("dragaction","_model._method_for_sliderdx_dragaction()")
      .getObject();
    // Slider
    sliderdt = (JSliderDouble) addElement (new ControlSlider(),"sliderdt")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("variable","delay")
      .setProperty("minimum","1")
      .setProperty("maximum","20")
      .setProperty("format","delay=0")
      .setProperty("enabled","%_model._method_for_sliderdt_enabled()%")
      .setProperty("dragaction","_model._method_for_sliderdt_dragaction()")
      .getObject();
    // Progress Bar
    bar = (JProgressBarDouble) addElement (new ControlBar(),"bar")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("variable","%_model._method_for_bar_variable()%")
      .setProperty("minimum","0.0")
      .setProperty("maximum","1.0")
      .setProperty("format","v=dx/delay=0.0")
      .getObject();
  }

  /**
   * Restores only the constant properties given in createControl. Bounds, sizes and positions tied
   * to model variables are left for propagateValues. The getElement("panel") and
   * getElement("panel2") lookups set nothing.
   */
  public void reset () {
    getElement("drawingFrame").setProperty("title","Frame")
        .setProperty("visible","true");
    getElement("drawingPanel")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","false")
        .setProperty("square","true");
    getElement("imageSet")
        .setProperty("trueSize","true")
        .setProperty("imageFile","./_data/pointer.gif");
    getElement("shape2D")
        .setProperty("enabledPosition","ENABLED_Y")
        .setProperty("style","ELLIPSE");
    getElement("panel");
    getElement("buttonsPanel")
        .setProperty("borderType","LOWERED_ETCHED");
    getElement("playPauseButton")
        .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
        .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("resetButton")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
    getElement("panel2");
    getElement("sliderdx")
        .setProperty("minimum","1.0")
        .setProperty("maximum","5.0")
        .setProperty("format","dx=0.0");
    getElement("sliderdt")
        .setProperty("minimum","1")
        .setProperty("maximum","20")
        .setProperty("format","delay=0");
    getElement("bar")
        .setProperty("minimum","0.0")
        .setProperty("maximum","1.0")
        .setProperty("format","v=dx/delay=0.0");
    // Every block is cleared before super.reset, so propagateValues pushes every model field
    // again.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __dx_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __xp_canBeChanged__ = true;
    __yp_canBeChanged__ = true;
    __nt_canBeChanged__ = true;
    __xt_canBeChanged__ = true;
    __yt_canBeChanged__ = true;
    __id_canBeChanged__ = true;
    __tid_canBeChanged__ = true;
    __delay_canBeChanged__ = true;
    super.reset();
  }

}
