/*
 * Pairs an ApiKey with an AdsPlatform<Boolean> task source and exposes both through getters.
 */
package apiclient.manager;

import tasks.AdsPlatform;

public final class ApiKeyTaskPair {

    public AdsPlatform<Boolean> taskSource;
    public ApiKey<?> connectionKey;

    public final AdsPlatform<Boolean> getTaskSource() {
        return taskSource;
    }

    public final ApiKey<?> getConnectionKey() {
        return connectionKey;
    }
}
