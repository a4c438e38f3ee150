package app.callback;

import anetwork.channel.statist.StatisticData;

/**
 * FinishEvent includes success information and error information.
 */
public interface FinishEvent {

    /**
     * Get the error description
     *
     * @return the description, may be null
     */
    String getDesc();

    /**
     * get the status code
     *
     * @return the status code
     */
    int getStatusCode();

    /**
     * Get statistic data
     *
     * @return statistic data
     */
    StatisticData getStatisticData();
}
