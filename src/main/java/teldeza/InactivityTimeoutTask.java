/*
 * On timeout, it first checks that it is running on the service's worker thread. If the service is
 * still connected, it logs the inactivity and disconnects it; a service that is already
 * disconnected is left alone.
 */
package teldeza;

public final class InactivityTimeoutTask extends TimeoutTask {
    public final ServiceConnector service;

    public InactivityTimeoutTask(ServiceConnector service, TaskHost host) {
        super(host);
        this.service = service;
    }

    @Override
    public final void onTimeout() {
        ServiceConnector service = this.service;
        service.checkOnWorkerThread();
        if (!service.isConnected()) {
            return;
        }
        service.host.getLogger().verbose.log("Inactivity, disconnecting from the service");
        service.disconnect();
    }
}
