/*
 * Declares weight and alignment modifiers, each taking and returning a t0.h_2.
 */
package app.ui.layout2;

public interface ColumnScope {
	
	public t0.h_2 weight(t0.h_2 themeValues, float weight, boolean fill);
	
	public t0.h_2 modify(t0.h_2 themeValues, t0.b_2.b_3 intAlignment);
}
