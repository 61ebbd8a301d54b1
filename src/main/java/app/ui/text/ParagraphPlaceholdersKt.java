/*
 * Keeps the items that u1.e_2.g accepts for the offset window and rebases their f() and d() values
 * onto startOffset. sliceParagraphs is the public entry point, and filterAndShift returns a new
 * list without changing the input.
 */
package app.ui.text;

import java.util.ArrayList;
import java.util.List;

import u1.d_2.b_2;

public abstract class ParagraphPlaceholdersKt {
	
	private static final List filterAndShift(List paragraphs, int startOffset, int endOffset) {
		ArrayList matching = new ArrayList(paragraphs.size());
		
		for(int index = 0, size = paragraphs.size(); index < size; index++) {
			Object item = paragraphs.get(index);
			b_2 paragraph = (b_2)item;
			if(u1.e_2.g(startOffset, endOffset, paragraph.f(), paragraph.d())) {
				matching.add(item);
			}
		}
		
		ArrayList shifted = new ArrayList(matching.size());
		
		for(int index = 0, size = matching.size(); index < size; index++) {
			b_2 paragraph = (b_2)matching.get(index);
			// Each kept item must lie fully inside the window, or an IllegalArgumentException is
			// thrown. For a window of 10 to 20, an item with f() 12 and d() 15 becomes a b_2
			// holding 2 and 5.
			if(!(startOffset <= paragraph.f() && paragraph.d() <= endOffset)) {
				throw new IllegalArgumentException("placeholder can not overlap with paragraph.".toString());
			}
			
			shifted.add(new b_2(paragraph.e(), paragraph.f() - startOffset, paragraph.d() - startOffset));
		}
		
		return shifted;
	}
	
	public static final List sliceParagraphs(List paragraphs, int startOffset, int endOffset) {
		return filterAndShift(paragraphs, startOffset, endOffset);
	}
}
