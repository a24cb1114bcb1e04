/*
 * Decides what a config fetch does once a prior background task finishes. If that task succeeded
 * and the last fetch is still within the minimum interval, it returns a cached response. While a
 * backoff period runs, it fails with a throttling exception. Otherwise it fetches using the
 * installation id and token. Each path is then passed to FetchResultContinuation on the handler's
 * executor.
 */
package teldeza;

import android.text.format.DateUtils;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public	final	class	ConfigFetchTask	implements	TaskContinuation	{

public	final	ConfigFetchHandler	fetchHandler;
public	final	long	minimumIntervalSeconds;

@Override
public	final	Object	then(BackgroundTask	task)	{
  ConfigFetchHandler	fetchHandler	=	this.fetchHandler;
  long	minimumIntervalSeconds	=	this.minimumIntervalSeconds;
  Objects.requireNonNull(fetchHandler);
  long	currentTimeMillis	=	System.currentTimeMillis();
  Date	currentTime	=	new	Date(currentTimeMillis);
  boolean	successful	=	task.isSuccessful();
  Date	throttledUntil	=	null;
  //	We	start	with	checking	freshness	of	the	fetched	config
  if	(successful)	{
    FetchMetadataStore	metadataStore	=	fetchHandler.metadataStore;
    Objects.requireNonNull(metadataStore);
    // A missing key reads as -1, and the result is then compared against NO_FETCH_YET.
    long	lastFetchTime	=	metadataStore.prefs.getLong("last_fetch_time_in_millis",	-1L);
    Date	lastFetchDate	=	new	Date(lastFetchTime);
    boolean	fresh;
    if	(lastFetchDate.equals(FetchMetadataStore.NO_FETCH_YET))	{
      fresh	=	false;
    }	else	{
      long	time	=	lastFetchDate.getTime();
      // Example: a last fetch at 10:00:00 with minimumIntervalSeconds 3600 stays fresh for any
      // current time strictly before 11:00:00.
      long	expiry	=	TimeUnit.SECONDS.toMillis(minimumIntervalSeconds)	+	time;
      fresh	=	currentTime.before(new	Date(expiry));
    }
    if	(fresh)	{
      // Returns an already-completed task, which skips both the backoff check and the id and token
      // requests.
      return	CommonUtils.forResult(new	ConfigFetchHandler.FetchResponse(currentTime,	2,	null,	null));
    }
  }

  //	A	fetch	before	the	backoff	end	time	fails	as	throttled
  Date	backoffEndTime	=	fetchHandler.metadataStore.readBackoffState().backoffEndTime;
  if	(currentTime.before(backoffEndTime))	{
    throttledUntil	=	backoffEndTime;
  }
  BackgroundTask	result;
  if	(throttledUntil	!=	null)	{
    // The remaining wait is shown as elapsed time; for example, 90000 ms becomes 90 seconds,
    // formatted as 01:30.
    long	remaining	=	throttledUntil.getTime()	-	currentTime.getTime();
    String	message	=	String.format("Fetch is throttled. Please wait before calling fetch again: %s",
      DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(remaining)));
    long	time	=	throttledUntil.getTime();
    result	=	CommonUtils.forException(new	FetchThrottledException(message,	time));
  }	else	{
    BackgroundTask<String>	idTask	=	fetchHandler.installations.getId();
    BackgroundTask<InstallationToken>	tokenTask	=	fetchHandler.installations.getToken(false);
    // FetchContinuation runs only after both the id task and the token task have completed.
    result	=	CommonUtils.whenAllComplete(idTask,	tokenTask).continueWithTask(fetchHandler.executor,
      new	FetchContinuation(fetchHandler,	idTask,	tokenTask,	currentTime));
  }
  // The throttled failure and the fetch outcome both go through FetchResultContinuation, with the
  // same request time.
  return	result.continueWithTask(fetchHandler.executor,	new	FetchResultContinuation(fetchHandler,	currentTime));
}

public	ConfigFetchTask(ConfigFetchHandler	fetchHandler,	long	minimumIntervalSeconds)	{
  this.fetchHandler	=	fetchHandler;
  this.minimumIntervalSeconds	=	minimumIntervalSeconds;
}
}
