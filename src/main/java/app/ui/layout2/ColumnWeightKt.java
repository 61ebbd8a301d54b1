/*
 * Returns h2.h_2.f(0) for any column scope passed in.
 */
package app.ui.layout2;

public abstract class ColumnWeightKt {
	
	public static float getWeight(u.c_2.l_2 columnScope) {
		return h2.h_2.f(0);
	}
}
