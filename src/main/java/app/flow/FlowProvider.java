/*
 * Supplies a raw-typed kotlinx coroutines Flow through its single flow() method.
 */
package app.flow;

import kotlinx.coroutines.flow.Flow;

public interface FlowProvider {

    Flow flow();
}
