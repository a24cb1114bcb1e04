/*
 * An AsyncTask that checks a remote server for updated localized strings and stores them.
 * doInBackground takes exactly one DownloadParams and sends a GET carrying config.label as a
 * bearer token, the package name, the certificate hash, a user id and the last known ETag; it
 * follows at most one redirect by hand. A 304 marks the strings as current, a 200 saves the body
 * through the PreferenceStore and refreshes the data loader, and every failure becomes an error
 * code for the LoadCallback. Each outcome also stores the delay before the next check: the update
 * interval after a success and the retry interval after a failure.
 */
package teldeza;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

public final class StringsDownloadTask extends AsyncTask {
    /** Where updates are fetched from; the system property fenlalia.localizationUrl points runs elsewhere. */
    public static String downloadUrl = System.getProperty("fenlalia.localizationUrl", "https://connect.localazy.com/android");

    /**
     * Carries the code that is passed to onError: the HTTP status, or 903 when the downloaded data
     * cannot be processed.
     */
    public static final class DownloadException extends Exception {
        public int errorCode;

        public DownloadException(int errorCode, String message, Exception cause) {
            super(message, cause);
            this.errorCode = errorCode;
        }

        public DownloadException(int errorCode, String message) {
            super(message);
            this.errorCode = errorCode;
        }
    }

    /**
     * Bundles everything a single download run needs; doInBackground copies the fields into
     * locals.
     */
    public static final class DownloadParams {
        public Context context;
        public UiState config;
        public LocalazyLogger logger;
        public LocalizedDataLoader dataLoader;
        public DeviceInfo deviceInfo;
        public PreferenceStore preferenceStore;
        public LoadCallback loadCallback;
        public LocalazyBase localazyBase;
        
        public DownloadParams(Context context, UiState state, LoadCallback loadCallback, LocalazyBase localazyBase, DeviceInfo deviceInfo, PreferenceStore preferenceStore, LocalizedDataLoader localizedDataLoader, LocalazyLogger logger) {
            this.context = context;
            this.config = state;
            this.logger = logger;
            this.dataLoader = localizedDataLoader;
            this.deviceInfo = deviceInfo;
            this.preferenceStore = preferenceStore;
            this.loadCallback = loadCallback;
            this.localazyBase = localazyBase;
        }
    }

    /**
     * Prefers the ETag saved by the preference store and otherwise falls back to an etag file in
     * the app's assets. If that file cannot be read it returns null, and the request then goes out
     * without If-None-Match.
     */
    public final String resolveEtag(Context context, PreferenceStore preferenceStore, LocalazyLogger logger) {
        String etag = preferenceStore.getString("etag");

        if (etag == null) {
            try {
                InputStream s = context.getAssets().open("localazy.etag");
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                StreamUtils.copy(s, baos, true, true);
                // The asset is read fully into memory and decoded as UTF-8, then trimmed of
                // surrounding whitespace.
                etag = new String(baos.toByteArray(), "UTF-8").trim();

                logger.info("Obtained etag from assets: " + etag);
            } catch (IOException ex){
                logger.warn("Cannot open localazy.etag from assets.", null);
                etag = null;
            }
        } else {
            logger.info("Obtained etag from properties: " + etag);
        }

        return etag;
    }

    @Override // android.os.AsyncTask
    public Object doInBackground(Object[] object) {
        DownloadParams[] paramsArray = (DownloadParams[]) object;
        DownloadParams downloadParams;
        LoadCallback callback;
        long updateCheckInterval;

        // Any other number of arguments skips all work and returns null without calling the
        // callback.
        if (paramsArray.length == 1) {
            downloadParams = paramsArray[0];

            Context context = downloadParams.context;
            UiState config = downloadParams.config;
            PreferenceStore preferenceStore = downloadParams.preferenceStore;
            DeviceInfo deviceInfo = downloadParams.deviceInfo;
            LoadCallback loadCallback = downloadParams.loadCallback;
            LocalazyLogger logger = downloadParams.logger;
            LocalizedDataLoader localizedDataLoader = downloadParams.dataLoader;
            LocalazyBase localazyBase = downloadParams.localazyBase;

            HttpURLConnection httpURLConnection1 = null;
            HttpURLConnection httpURLConnection2 = null;
            InputStream inputStream = null;
            boolean needsDownload = true;
            String etag = null;

            callback  = loadCallback;

            // A null callback throws here, before the try block, so the exception escapes instead
            // of being reported.
            Objects.requireNonNull(loadCallback);
            Context appContext = LocalizationManager.appContext;
            logger.info("Downloading data...");

            try {
                String url = downloadUrl;
                logger.info("Connecting (1) to " + url);

                httpURLConnection1 = (HttpURLConnection) new URL(url).openConnection();
                httpURLConnection1.setRequestMethod("GET");
                httpURLConnection1.setConnectTimeout(30000);
                httpURLConnection1.setReadTimeout(30000);
                httpURLConnection1.setDoInput(true);
                httpURLConnection1.setDoOutput(false);
                // Redirects are not followed automatically; the switch below follows one redirect
                // by hand.
                httpURLConnection1.setInstanceFollowRedirects(false);
                httpURLConnection1.addRequestProperty("Authorization", "bearer " + config.label);
                httpURLConnection1.addRequestProperty("X-Localazy-Package", deviceInfo.getPackageName());
                httpURLConnection1.addRequestProperty("X-Localazy-Certificate", deviceInfo.getSignatureHash());
                httpURLConnection1.addRequestProperty("X-Localazy-User", deviceInfo.getOrCreateUserId());
                httpURLConnection1.addRequestProperty("X-Localazy-Version", String.valueOf(101000));

                // ETAG
                etag = resolveEtag(context, preferenceStore, logger);

                if (etag != null) {
                    // With If-None-Match set, the server can answer 304 when the strings have not
                    // changed.
                    httpURLConnection1.addRequestProperty("If-None-Match", etag);
                }

                // getResponseCode sends the request; a network failure here throws into the outer
                // catch.
                final int responseCode = httpURLConnection1.getResponseCode();

                switch (responseCode) {
                    case 200:
                        logger.info("Strings update (1) successfully downloaded. Processing data...");
                        // The updated message is sent before the body is read and saved, so it
                        // goes out even if saving fails afterwards.
                        localazyBase.sendUpdatedMessage(Boolean.TRUE);
                        break;
                    case 301:
                    case 302:
                    case 303:
                    case 307:
                        String location = httpURLConnection1.getHeaderField("Location");
                        logger.info("Connecting (2) to " + location);

                        // The second request carries none of the authorization or identification
                        // headers, only the same method and timeouts. A further redirect is not
                        // followed: any status other than 200 becomes a DownloadException with
                        // that status.
                        httpURLConnection2 = (HttpURLConnection) new URL(location).openConnection();
                        httpURLConnection2.setRequestMethod("GET");
                        httpURLConnection2.setConnectTimeout(30000);
                        httpURLConnection2.setReadTimeout(30000);
                        httpURLConnection2.setDoInput(true);
                        httpURLConnection2.setDoOutput(false);
                        httpURLConnection2.setInstanceFollowRedirects(false);

                        final int responseCode2 = httpURLConnection2.getResponseCode();

                        if (responseCode2 == 200) {
                            logger.info("Strings update (2) successfully downloaded. Processing data...");
                            localazyBase.sendUpdatedMessage(Boolean.TRUE);
                            break;
                        } else {
                            throw new DownloadException(responseCode2, "[ERROR " + responseCode2 + "] Cannot download strings update. Problem occurred while accesing storage engine.");
                        }
                    case 304:
                        logger.info("Strings are up to date.");
                        // updateChecked is set and the next check uses the update interval, or the
                        // default constant when that interval is -1; nothing is downloaded.
                        LocalizationManager.updateChecked = true;
                        localizedDataLoader.getClass();

                        int localUpdateInterval = LocalizationManager.updateIntervalSeconds;

                        if (localUpdateInterval != -1) {
                            updateCheckInterval = localUpdateInterval;
                        } else {
                            updateCheckInterval = 86400000L;
                        }

                        preferenceStore.setCheckInterval(updateCheckInterval);

                        localazyBase.sendUpdatedMessage(Boolean.FALSE);

                        needsDownload = false;
                        break;
                    case 409:
                        throw new DownloadException(409, "[ERROR 409] Cannot download strings update. The app has already used free downloads and the payment is needed to keep the service operational.");
                    case 426:
                        throw new DownloadException(426, "[ERROR 426] Cannot download strings update. Localazy library used in this app is too old, please update to newer version.");
                    case 429:
                        throw new DownloadException(429, "[ERROR 429] Cannot download strings update. Too many requests to Localazy servers.");
                    case 400:
                        throw new DownloadException(400, "[ERROR 400] Cannot download strings update. The request is malformed. Please contact us for help with this issue.");
                    case 401:
                        throw new DownloadException(401, "[ERROR 401] Cannot download strings update. Invalid read key. Please check your read key in Gradle script.");
                    case 403:
                        throw new DownloadException(403,"[ERROR 403] Cannot download strings update. This app is not allowed to download update - invalid package name or certificate fingerprint.");
                    case 404:
                        throw new DownloadException(404, "[ERROR 404] Cannot download strings update. Update file not found, have you already uploaded and published you translations?");
                    // Every status not listed, including other 2xx and 3xx codes such as 204 or
                    // 308, ends up here as an error with its own status.
                    default:
                        throw new DownloadException(responseCode, "[ERROR " + responseCode + "] Cannot download strings update. Unknown error occurred while processing the download request. Please contact us for help with this issue.");
                }

                if (needsDownload) {
                    // The ETag always comes from the first response, even after a redirect
                    String eTag = httpURLConnection1.getHeaderField("ETag");

                    if (httpURLConnection2 != null) {
                        // The body is read from the redirect target when there was one.
                        inputStream = httpURLConnection2.getInputStream();
                    } else {
                        inputStream = httpURLConnection1.getInputStream();
                    }

                    // updateChecked is set before saving, so it stays true even when saving fails.
                    LocalizationManager.updateChecked = true;

                    try {
                        preferenceStore.saveStrings(inputStream);

                        // The ETag is stored only after saveStrings succeeds, so a failed save
                        // keeps the old one for the next If-None-Match.
                        if (eTag != null) {
                            preferenceStore.putString("etag",eTag);
                        }

                        downloadParams.dataLoader.getClass();

                        int localUpdateInterval = LocalizationManager.updateIntervalSeconds;

                        if (localUpdateInterval != -1) {
                            updateCheckInterval = localUpdateInterval;
                        } else {
                            updateCheckInterval = 86400000L;
                        }

                        preferenceStore.setCheckInterval(updateCheckInterval);
                        downloadParams.dataLoader.refresh(true);
                        logger.info("Strings update successfully processed.");
                    } catch (IOException e15) {
                        // Only an IOException from this block becomes 903; any other exception
                        // goes to the outer catch and is reported as 900.
                        throw new DownloadException(903, "[ERROR 903] Cannot process downloaded strings update - unable to process received data or invalid checksum.", e15);
                    }
                }

            } catch (Throwable error) {
                // Every failure ends here, including runtime errors and the DownloadExceptions
                // above. The retry interval, or its default constant when it is -1, replaces any
                // interval already stored in this run, for example when refresh throws after the
                // update interval was set.
                localizedDataLoader.getClass();
                int localRetryInterval = LocalizationManager.retryIntervalSeconds;

                if (localRetryInterval != -1) {
                    updateCheckInterval = localRetryInterval;
                } else {
                    updateCheckInterval = 14400000L;
                }

                preferenceStore.setCheckInterval(updateCheckInterval);

                int errorCode;
                if (error instanceof DownloadException) {
                    DownloadException downloadException = (DownloadException) error;
                    logger.warn(downloadException.getMessage(), error);
                    errorCode = downloadException.errorCode;
                } else {
                    logger.warn("Cannot download strings update.", error);
                    // Failures without their own code, such as a connect timeout, are reported as
                    // 900.
                    errorCode = 900;
                }

                // onError is the only callback call in this method; success and 304 are reported
                // through sendUpdatedMessage instead.
                callback.onError(errorCode);
            } finally {
                // Close and disconnect failures are ignored. The update has already been stored,
                // skipped or reported as failed by this point.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception dontCare) {
                }

                try {
                    httpURLConnection1.disconnect();
                } catch (Exception dontCare) {
                }

                try {
                    if (httpURLConnection2 != null) {
                        httpURLConnection2.disconnect();
                    }
                } catch (Exception dontCare) {
                }
            }
        }
        // Always returns null; results go out through the callback and the updated messages.
        return null;
    }
}
