/*
 * Exposes a fixed limit of 20 through getLimit; nothing here changes it.
 */
package app.session;

public abstract class SessionDefaults {
	
	private static final int LIMIT = 20;
	
	public static final int getLimit() {
		return LIMIT;
	}
}
