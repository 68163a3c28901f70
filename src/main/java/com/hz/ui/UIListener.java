package com.hz.ui;

/**
 * Told what happens in the UIs it listens to.
 */
public interface UIListener {

	/** An action in the UI: actionType 0 is the action widget being chosen. */
	void processLayerAction(UIHandler uiHandler, int actionType);

	/** The UI is asked to close (the back key). */
	void processLayerClose(UIHandler uiHandler);
}
