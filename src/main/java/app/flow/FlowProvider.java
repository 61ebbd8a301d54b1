package app.flow;

import kotlinx.coroutines.flow.c_2;

public interface FlowProvider {

    /**
     * Single abstract method, so a Java lambda can implement it.
     */
    c_2 flow();
}
