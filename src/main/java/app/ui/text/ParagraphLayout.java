/*
 * Declares the queries and drawing calls of a laid-out paragraph. Overall sizes and line count
 * come without arguments. Per-line geometry and offsets are looked up by line index, while
 * directions, boundaries and horizontal positions are looked up by offset. It also finds the line
 * at a vertical position, builds a selection path between two offsets, and offers two paint entry
 * points.
 */
package app.ui.text;

import java.util.List;

import y0.k3_2;
import y0.v1_2;
import y0.y1_2;
import y0.z2_2;

public interface ParagraphLayout {
	
	public float getWidth();
	
	public float getHeight();
	
	public float getIntrinsicWidth();
	
	/**
	 * DrawScopeKt.paint reaches this method after applying its defaults, so alpha may arrive as
	 * NaN, and shadow, textDecoration and drawStyle as null.
	 */
	public void paint(y1_2 canvas, v1_2 brush, float alpha, k3_2 shadow, f2.j_2 textDecoration, a1.g_2 drawStyle);
	
	public void paintBackground(y1_2 canvas, long color, k3_2 shadow, f2.j_2 textDecoration);
	
	public f2.h_2 getParagraphDirection(int offset);
	
	public float getLineLeft(int lineIndex);
	
	public float getLastBaseline();
	
	public x0.h_2 getLineBoundingBox(int lineIndex);
	
	public long getLineStartPacked(int lineIndex);
	
	public int getLineStartOffset(int lineIndex);
	
	public float getLineSpacing();
	
	public f2.h_2 getBidiRunDirection(int offset);
	
	public float getLineTop(int lineIndex);
	
	public int getLineForOffset(long line);
	
	public x0.h_2 getLineBoundary(int offset);
	
	public List getParagraphs();
	
	public int getLineEndOffset(int lineIndex);
	
	public int getOffsetBeforeOrAfter(int offset, boolean after);
	
	public int getLineCount();
	
	public float getLineBottom(int lineIndex);
	
	public boolean didExceedMaxLines();
	
	public int getLineForVerticalPosition(float vertical);
	
	public z2_2 getSelectionPath(int start, int end);
	
	public float getHorizontalPositionForOffset(int offset, boolean usePrimaryDirection);
	
	public float getLineRight(int lineIndex);
}
