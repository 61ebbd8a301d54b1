/*
 * Extends ud.c_2 with access to a ud.a_2 source plus close and flush calls.
 */
package app.session;

public interface Session extends ud.c_2 {
	
	public ud.a_2 getSource();
	
	public void close();
	
	public void flush();
}
