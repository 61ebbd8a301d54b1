/*
 * Callback interface with attach and detach hooks, each receiving a c0_2 view.
 */
package app.ui.listeners;

import app.ui.listeners.c0_2;

public interface ChangeListener {
	
	public void onAttach(c0_2 view);
	
	public void onDetach(c0_2 view);
}
