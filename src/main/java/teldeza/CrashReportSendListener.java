/*
 * Bridges one send attempt to its ReportCallback: the report is fixed at construction, and
 * onComplete chooses the outcome from the exception alone.
 */
package teldeza;

import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

/**
 * Listens for the response from the transport layer and routes that back to the
 * {@link ReportCallback}.
 */
public final class CrashReportSendListener implements SendCallback {

    public final ReportCallback delegate;
    public final CrashlyticsReportWithSessionId report;

    @Override
    public void onComplete(final Exception exception) {
        final ReportCallback delegate = this.delegate;
        final CrashlyticsReportWithSessionId report = this.report;
        int senderConstant = DataTransportCrashlyticsReportSender.a;
        // A non-null exception means failure and goes to onFailure; null means the send worked and
        // onSuccess gets the stored report, so each completion calls exactly one of the two.
        if (exception != null) {
            delegate.onFailure(exception);
        } else {
            delegate.onSuccess(report);
        }
    }

    public CrashReportSendListener(final ReportCallback delegate,
            final CrashlyticsReportWithSessionId report) {
        this.delegate = delegate;
        this.report = report;
    }
}
