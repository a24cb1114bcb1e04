package teldeza;

import okhttp3.Interceptor;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;
import retrofit2.converter.moshi.MoshiConverterFactory;
import kotlin.NoWhenBranchMatchedException;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import kotlin.text.StringsKt;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public abstract class HueBridgeClient {

    public final boolean loggingEnabled;

    public final long connectTimeout;
    public final long readTimeout;
    public final long writeTimeout;

    /**
     * Built once in the constructor from the cached builder.
     */
    public Retrofit retrofit;

    /**
     * Null until the first getRetrofitBuilderInstance call; every later call reuses it.
     */
    public Retrofit.Builder retrofitBuilder;

    public final Logger3 logger;
    public final HttpLoggingInterceptor httpLoggingInterceptor;

    public HueBridgeClient(
            HttpLoggingInterceptor httpLoggingInterceptor,
            Logger3 logger,
            boolean useHttps,
            boolean loggingEnabled,
            String ip,
            String key,
                          long connectTimeout,
                          long readTimeout,
                          long writeTimeout,
                          int defaultsMask
    ) {
        this.httpLoggingInterceptor = httpLoggingInterceptor;
        this.logger = logger;
        this.loggingEnabled = loggingEnabled;

        // Set bits in defaultsMask select the default value of the matching timeout
        this.connectTimeout = (defaultsMask & 0x40) != 0 ? 3000L : connectTimeout;
        this.readTimeout = (defaultsMask & 0x80) != 0 ? 6000L : readTimeout;
        this.writeTimeout = (defaultsMask & 0x100) != 0 ? 3000L : writeTimeout;
        // Must run after the timeout fields are assigned, because the builder reads them. With
        // mask 0xC0, for example, connect and read use 3000 and 6000 ms while write keeps the
        // value passed in.
        Retrofit build = getRetrofitBuilderInstance(useHttps, ip, key).build();
        Intrinsics.checkNotNullExpressionValue(build, "getRetrofitBuilderInstance(useHttps, ip, key).build()");
        this.retrofit = build;
    }

    public final Retrofit.Builder getRetrofitBuilderInstance(
            boolean useHttps,
            String ip,
            String key) {
        // Only the first call builds anything; later calls return the cached builder even when
        // useHttps, ip or key differ. Any exception during setup is logged and rethrown as
        // IllegalStateException.
        if (retrofitBuilder == null) {
            try {
                OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();

                final SSLContext sslContext = SSLContext.getInstance("TLS");
                final TrustAllCertificates trustManagers = new TrustAllCertificates();
                final TrustAllCertificatesManager trustManager = new TrustAllCertificatesManager();
                sslContext.init(null, trustManagers.trustManagers, new SecureRandom());

                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                okHttpClient.sslSocketFactory(sslSocketFactory, trustManager);

                // All three timeouts are in milliseconds, so the defaults are 3 s connect, 6 s
                // read and 3 s write.
                okHttpClient.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
                okHttpClient.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
                okHttpClient.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);

                // For logging purpose
                Interceptor loggingInterceptor;
                if (loggingEnabled) {
                    loggingInterceptor = new MockSceneInterceptor(logger);
                } else {
                    loggingInterceptor = new ErrorBodyInterceptor();
                }
                okHttpClient.addInterceptor(loggingInterceptor);
                okHttpClient.addInterceptor(httpLoggingInterceptor);
                // Calls onPutRequest for every PUT and then forwards the request unchanged; other
                // methods pass straight through.
                okHttpClient.addInterceptor(new Interceptor() {
                    @Override
                    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                        Intrinsics.checkNotNullParameter(chain, "chain");
                        if (Intrinsics.areEqual(chain.request().method(), "PUT")) {
                            onPutRequest();
                        }
                        return chain.proceed(chain.request());
                    }
                });

                okHttpClient.hostnameVerifier(AllowAllHostnameVerifier.INSTANCE);

                String protocol;
                if (useHttps) {
                    protocol = "https";
                } else if(!useHttps) {
                    protocol = "http";
                } else {
                    throw new NoWhenBranchMatchedException();
                }

                String strippedKey = (key == null || StringsKt.isBlank(key)) ? "" : Intrinsics.stringPlus(key, "/");

                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl(protocol + "://" + ip + "/api/" + strippedKey);
                builder.client(okHttpClient.build());
                Moshi.Builder moshiBuilder = new Moshi.Builder();
                Moshi moshi = moshiBuilder.build();
                MoshiConverterFactory factory = MoshiConverterFactory.create(moshi);
                builder.addConverterFactory(factory);
                retrofitBuilder = builder;
            } catch (Exception e) {
                logger.error(e);
                throw new IllegalStateException(e);
            }
        }

        Retrofit.Builder build = retrofitBuilder;
        Intrinsics.checkNotNull(build);
        return build;
    }

    /**
     * Hook run by the interceptor before each PUT request. It is empty here, so subclasses
     * override it to react to writes.
     */
    public void onPutRequest() {
    }

}
