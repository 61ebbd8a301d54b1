/*
 * Declares a single modify call that maps a t0.h_2 and a t0.b_2 to a t0.h_2.
 */
package app.ui.layout2;

public interface LayoutModifier {
	
	public t0.h_2 modify(t0.h_2 themeValues, t0.b_2 alignment);
}
