package teldeza;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * A client for a bridge known only by its address, without a key: reads its config (GET /api/config)
 * and creates a user (POST /api). Always plain HTTP.
 */
public final class BridgeConfigService extends HueBridgeClient {

    public interface BridgeConfigServiceFactory {
        BridgeConfigService create(String ip, long connectTimeout, long readTimeout, long writeTimeout);
    }

    public BridgeConfigService(HttpLoggingInterceptor httpLoggingInterceptor, Logger3 logger, String ip,
                               long connectTimeout, long readTimeout, long writeTimeout) {
        super(httpLoggingInterceptor, logger, false, false, ip, null, connectTimeout, readTimeout, writeTimeout, 0);
    }

    public HueBridgeApi getBridgeConfigs() {
        return this.retrofit.create(HueBridgeApi.class);
    }
}
