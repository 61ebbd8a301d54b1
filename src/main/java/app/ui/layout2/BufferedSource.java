/*
 * Package-private z_2 subtype adding a three-argument read that returns a long, and a closed
 * check.
 */
package app.ui.layout2;

import m1.g0_2;
import m1.l0_2;
import m1.z_2;

interface BufferedSource extends z_2 {

	public long read(l0_2 sink, g0_2 byteString, long radix);
	
	public boolean isClosed();
}
