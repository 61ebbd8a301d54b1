/*
 * Returns h2.h_2.f(0) for any row scope passed in.
 */
package app.ui.layout2;

public abstract class RowWeightKt {
	
	public static float getWeight(u.c_2.d_2 rowScope) {
		return h2.h_2.f(0);
	}
}
