/*
 * Fills in defaults for the optional paint arguments from mask bits and then forwards to
 * ParagraphLayout.paint; a non-null handler throws UnsupportedOperationException.
 */
package app.ui.text;

import y0.k3_2;
import y0.v1_2;
import y0.y1_2;

public abstract class DrawScopeKt {
	
	public static void paint(ParagraphLayout paragraphLayout,
			y1_2 canvas,
			v1_2 brush,
			float alpha,
			k3_2 shadow,
			f2.j_2 textDecoration,
			a1.g_2 drawStyle,
			int mask,
			Object handler) {
		
		if(handler != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: paint");
		}
		
		// Bits 4, 8, 16 and 32 reset alpha to NaN and shadow, textDecoration and drawStyle to
		// null. For example, mask 12 resets only alpha and shadow.
		if((mask & 4) != 0) {
			alpha = Float.NaN;
		}
		
		if((mask & 8) != 0) {
			shadow = null;
		}
		
		if((mask & 16) != 0) {
			textDecoration = null;
		}
		
		if((mask & 32) != 0) {
			drawStyle = null;
		}
		
		paragraphLayout.paint(canvas, brush, alpha, shadow, textDecoration, drawStyle);
	}
}
