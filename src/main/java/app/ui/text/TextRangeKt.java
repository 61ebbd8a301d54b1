/*
 * Builds and clamps text ranges held in a long. validatedPack rejects negative values and packs a
 * into the upper 32 bits and b into the lower 32, and rangeBetween passes that value to e0_2.c.
 */
package app.ui.text;

import kotlin.ranges.RangesKt;

import app.ui.text.e0_2;

public abstract class TextRangeKt {
	
	public static final long coerceRange(long textRange, int a, int b) {
		int start = RangesKt.coerceIn(e0_2.n(textRange), a, b);
		int end = RangesKt.coerceIn(e0_2.i(textRange), a, b);
		
		// Both parts, read through e0_2.n and e0_2.i, are clamped into [a, b], and the range is
		// repacked only if either part moved. Kotlin's coerceIn throws if a exceeds b.
		if(start != e0_2.n(textRange) || end != e0_2.i(textRange)) {
			return rangeBetween(start, end);
		}else {
			return textRange;
		}
	}
	
	private static final long validatedPack(int a, int b) {
		String string;
		if(!(a >= 0)) {
			string = "start cannot be negative. [start: " + a + ", end: " + b + "]";
			throw new IllegalArgumentException(string.toString());
		}
		
		if(!(b >= 0)) {
			string = "end cannot be negative. [start: " + a + ", end: " + b + "]";
			throw new IllegalArgumentException(string.toString());
		}
		
		long value = (long)b;
		// For a = 3 and b = 7 this gives (3L << 32) | 7; the mask keeps b within the low half.
		return value & 0xFFFFFFFFL | (long)a << 32;
	}
	
	public static final long rangeOf(int a) {
		return rangeBetween(a, a);
	}
	
	public static final long rangeBetween(int a, int b) {
		return e0_2.c(validatedPack(a, b));
	}
}
