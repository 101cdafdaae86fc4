package com.bj.smartbuilding.udp;

import java.util.List;

/**
 * The interface of the Esptouch tasks.
 */
public interface IEsptouchTask {
    /**
     * Interrupt the Esptouch task.
     */
    void interrupt();

    /**
     * Return the result of Esptouch task
     *
     * @return the IEsptouchResult
     */
    IEsptouchResult executeForResult();

    /**
     * Return the result list of Esptouch task
     *
     * @param expectTaskResultCount the expect result count.
     * @return the list of IEsptouchResult
     */
    List<IEsptouchResult> executeForResults(int expectTaskResultCount);

    /**
     * Whether the Esptouch task has been cancelled.
     *
     * @return whether the Esptouch task has been cancelled
     */
    boolean isCancelled();
}
