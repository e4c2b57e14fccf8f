/*
 * Connects a wave_spacetime model to its view and sets up how the run starts. The constructor
 * records the codebase and model, gives the model a back-reference, and builds the view. It then
 * sets 20 frames per second, resets with autoplay off, rebuilds the description panel and applies
 * a locale. setViewLocale reapplies the fixed text and image properties of the named view
 * elements. initEmersion adds a Moodle connection only when the launching applet supplies every
 * parameter it checks.
 */
package users.ntnu.fkh.wave_spacetime_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class wave_spacetimeSimulation extends Simulation {

	public wave_spacetimeSimulation (wave_spacetime _model, String _view, Frame _frame, URL _codebase, boolean _isApplet) {
		videoUtil = new VideoUtil();
		try {
			// Only the exact string "true" counts; a null property gives false, and an exception
			// while reading it (for example a SecurityException) also gives false.
			setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		} catch (Exception exc) {
			setUnderEjs(false);
		}
		setCodebase(_codebase);
		// setModel must come before the view is built, because the view constructor gets the model
		// through getModel() and casts it.
		setModel(_model);
		_model._simulation = this;
		setView(_model._view = new wave_spacetimeView(this,_view,_frame));
		// The name "drawingFrame" must match getWindowsList, getMainWindow and the element created
		// in the view.
		if (_model._isApplet()) { 	_model._getApplet().captureWindow(_model,"drawingFrame"); }
		setFPS(20); setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// Both branches reset and switch autoplay off; they differ only in the order of these two
		// calls.
		if (_isApplet) {
			setAutoplay(false); reset();
		} else {
			reset(); setAutoplay(false);
		}
		recreateDescriptionPanel();
		// An applet "locale" parameter takes precedence; without one, the current locale item is
		// applied again.
		if (_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null) {
			setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
		} else setLocaleItem(getLocaleItem(),false);
	}

	/**
	 * drawingFrame is the only window listed; the hidden frame built in the view is left out.
	 */
	public List<String> getWindowsList () {
		List<String> _windowsList = new ArrayList<String>();
		_windowsList.add("drawingFrame");
		return _windowsList;
	}
	public String getMainWindow() { return "drawingFrame"; }
	/**
	 * Sets the title, size, image paths and slider formats again on the named elements, then lets
	 * the superclass finish the locale update.
	 */
	protected void setViewLocale() {
		getView().getConfigurableElement("drawingFrame").setProperty("title","Frame").setProperty("size","764,374");
		getView().getConfigurableElement("drawingPanel");
		getView().getConfigurableElement("imageSet").setProperty("imageFile","./_data/pointer.gif");
		getView().getConfigurableElement("shape2D");
		getView().getConfigurableElement("panel");
		getView().getConfigurableElement("buttonsPanel");
		getView().getConfigurableElement("playPauseButton").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
		getView().getConfigurableElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif");
		getView().getConfigurableElement("panel2");
		getView().getConfigurableElement("sliderdx").setProperty("format","dx=0.0");
		getView().getConfigurableElement("sliderdt").setProperty("format","delay=0");
		getView().getConfigurableElement("bar").setProperty("format","v=dx/delay=0.0");
		super.setViewLocale();
	}
	public LauncherApplet initEmersion() {
		LauncherApplet _eMersionTarget = super.initEmersion();
		// A MoodleConnection replaces eMersion only when all six parameters are non-null; if any
		// is missing, eMersion is not changed here.
		if (_eMersionTarget!=null && _eMersionTarget.getParameter("moodle_upload_file")!=null && _eMersionTarget.getParameter("ejsapp_id")!=null && _eMersionTarget.getParameter("user_id")!=null && _eMersionTarget.getParameter("context_id")!=null&& _eMersionTarget.getParameter("language")!=null && _eMersionTarget.getParameter("username")!=null)
			eMersion = new MoodleConnection(_eMersionTarget,this);
		return _eMersionTarget;
	}

}
