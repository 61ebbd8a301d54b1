/*
 * Applies the default for fill and then calls ColumnScope.weight. Mask bit 2 forces fill to true,
 * and a non-null handler throws UnsupportedOperationException.
 */
package app.ui.layout2;

public abstract class ColumnScopeDefaults {
	
	public static t0.h_2 weight(ColumnScope columnScope, t0.h_2 themeValues, float weight, boolean fill, int mask, Object handler) {
		if(handler != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: weight");
		}
		
		if((mask & 2) != 0) {
			fill = true;
		}
		
		return columnScope.weight(themeValues, weight, fill);
	}
}
