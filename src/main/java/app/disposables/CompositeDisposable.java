/*
 * Collects i_2 instances into a lazily created set, and when its own c() runs, calls c() on each
 * collected member. The volatile disposed flag is checked outside the lock and again inside it. An
 * argument whose b() is true is not stored. Once disposed, add calls c() on the argument instead
 * of storing it. remove calls c() only on an argument it actually took out. Throwables from
 * members are gathered and passed together to ig.a_2.c.
 */
package app.disposables;

import fg.i_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CompositeDisposable implements i_2 {
	
	private volatile boolean disposed;
	
	private Set disposables;
	
	public void add(i_2 disposable) {
		if(disposable.b()) {
			return;
		}
		
		if(!this.disposed) {
			synchronized(this) {
				if(!this.disposed) {
					if(this.disposables == null) {
						this.disposables = new HashSet<>(4);
					}
					
					this.disposables.add(disposable);
					return;
				}
			}
		}
		
		disposable.c();
	}
	
	@Override
	public void c() {
		if(!this.disposed) {
			Set disposables;
			synchronized(this) {
				if(this.disposed) {
					return;
				}
				
				this.disposed = true;
				disposables = this.disposables;
				this.disposables = null;
			}
			
			// The set is detached under the lock, but its members are called after the lock is
			// released, so no member's c() runs while this lock is held.
			disposeAll(disposables);
		}
	}
	
	private static void disposeAll(Collection disposables) {
		if(disposables == null) {
			return;
		}
		
		List exceptions = null;
		for(i_2 disposable : (Collection<i_2>)disposables) {
			try {
				disposable.c();
			}catch(Throwable exception) {
				if(exceptions == null) {
					exceptions = new ArrayList();
				}
				
				exceptions.add(exception);
			}
		}
		
		ig.a_2.c(exceptions);
	}
	
	public void remove(i_2 disposable) {
		if(!this.disposed) {
			boolean removed;
			synchronized(this) {
				if(this.disposed || this.disposables == null) {
					return;
				}
				
				removed = this.disposables.remove(disposable);
			}
			
			if(removed) {
				disposable.c();
			}
		}
	}

	@Override
	public boolean b() {
		return this.disposed;
	}
}
