/*
 * Hands out one shared EmptyDisposable whose b() always returns true and whose c() does nothing.
 */
package app.disposables;

import fg.i_2;

public abstract class Disposables {

	private static final EmptyDisposable EMPTY = new EmptyDisposable();
	
	public static i_2 empty() {
		return EMPTY;
	}
	
	static final class EmptyDisposable implements i_2 {

		@Override
		public boolean b() {
			return true;
		}

		@Override
		public void c() {}
		
	}
}
