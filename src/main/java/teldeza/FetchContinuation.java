/*
 * Continuation run after the installation ID and auth token tasks finish, which builds the fetch
 * result task. A failure of either task becomes a failed task wrapping its exception, the ID being
 * checked first. Otherwise it fetches from the backend with both values and the fetch time.
 */
package teldeza;

import java.util.Date;

public final class FetchContinuation implements TaskContinuation {
    public final RemoteConfigFetcher fetcher;
    public final PendingTask installationIdTask;
    public final PendingTask authTokenTask;
    public final Date fetchTime;

    public FetchContinuation(RemoteConfigFetcher remoteConfigFetcher, PendingTask idTask, PendingTask tokenTask, Date date) {
        this.fetcher = remoteConfigFetcher;
        this.installationIdTask = idTask;
        this.authTokenTask = tokenTask;
        this.fetchTime = date;
    }

    @Override
    public final Object then(PendingTask task) {
        PendingTask result;
        // The task argument is not read; the result depends only on the two tasks held in the
        // fields.
        if (!this.installationIdTask.isSuccessful()) {
            result = Utils.forException(new RemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", this.installationIdTask.getException()));
        } else if (!this.authTokenTask.isSuccessful()) {
            result = Utils.forException(new RemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", this.authTokenTask.getException()));
        } else {
            String installationId = (String) this.installationIdTask.getResult();
            String authToken = ((InstallationToken) this.authTokenTask.getResult()).getToken();
            try {
                RemoteConfigFetcher.FetchResponse response = this.fetcher.fetchFromBackend(installationId, authToken, this.fetchTime);
                // Status 0 means the fetched configs are put in the cache first, and the response
                // is returned once that put succeeds; any other status returns the response as it
                // is.
                result = response.status != 0
                        ? Utils.forResult(response)
                        : this.fetcher.fetchedConfigsCache.put(response.configs).onSuccessTask(this.fetcher.executor, new ReturnFetchResponse(response));
            } catch (RemoteConfigException e) {
                // Backend errors become a failed task rather than being thrown to the task
                // framework.
                result = Utils.forException(e);
            }
        }
        return result;
    }
}
