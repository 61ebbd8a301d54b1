/*
 * Declares min and max width getters, and height getters that take an r_2 size.
 */
package app.ui.layout2;

import app.geometry.r_2;

public interface IntrinsicMeasurable {
	
	public float getMinWidth();
	
	public float getMinHeight(r_2 size);
	
	public float getMaxWidth();
	
	public float getMaxHeight(r_2 size);
}
