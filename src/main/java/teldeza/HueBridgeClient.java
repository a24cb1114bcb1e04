package teldeza;

import okhttp3.Interceptor;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;
import retrofit2.converter.moshi.MoshiConverterFactory;
import kotlin.NoWhenBranchMatchedException;
import okhttp3.OkHttpClient;
import okhttp3.internal.http.RealInterceptorChain;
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

    public Retrofit retrofit;

    public Retrofit.Builder retrofitBuilder;

    public final Logger logger;
    public final HttpLoggingInterceptor httpLoggingInterceptor;

    public HueBridgeClient(
            HttpLoggingInterceptor httpLoggingInterceptor,
            Logger logger,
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
        Retrofit build = getRetrofitBuilderInstance(useHttps, ip, key).b();
        Intrinsics.checkNotNullExpressionValue(build, "getRetrofitBuilderInstance(useHttps, ip, key).build()");
        this.retrofit = build;
    }

    public final Retrofit.Builder getRetrofitBuilderInstance(
            boolean useHttps,
            String ip,
            String key) {
        if (retrofitBuilder == null) {
            try {
                OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();

                final SSLContext sslContext = SSLContext.getInstance("TLS");
                final BridgeTrustManagers trustManagers = new BridgeTrustManagers();
                final BridgeTrustManager trustManager = new BridgeTrustManager();
                sslContext.init(null, trustManagers.trustManagers, new SecureRandom());

                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                okHttpClient.c(sslSocketFactory, trustManager);

                okHttpClient.u = Util.b("timeout", connectTimeout, TimeUnit.MILLISECONDS);
                okHttpClient.v = Util.b("timeout", readTimeout, TimeUnit.MILLISECONDS);
                okHttpClient.w = Util.b("timeout", writeTimeout, TimeUnit.MILLISECONDS);

                // For logging purpose
                Interceptor loggingInterceptor;
                if (loggingEnabled) {
                    loggingInterceptor = new BridgeLoggingInterceptor(logger);
                } else {
                    loggingInterceptor = new NoLoggingInterceptor();
                }
                okHttpClient.a(loggingInterceptor);
                okHttpClient.a(httpLoggingInterceptor);
                okHttpClient.a(new Interceptor() {
                    @Override
                    public final Response intercept(Interceptor.Chain chain) {
                        Intrinsics.checkNotNullParameter(chain, "chain");
                        RealInterceptorChain c = (RealInterceptorChain) chain;
                        RealInterceptorChain interceptedRequest = c;
                        if (Intrinsics.areEqual(interceptedRequest.f.c, "PUT")) {
                            onPutRequest();
                        }
                        return interceptedRequest.c(interceptedRequest.f);
                    }
                });

                okHttpClient.b(BridgeHostnameVerifier.INSTANCE);

                String protocol;
                if (useHttps) {
                    protocol = "https";
                } else if(!useHttps) {
                    protocol = "http";
                } else {
                    throw new NoWhenBranchMatchedException();
                }

                String strippedKey = (key == null || StringsKt.m(key)) ? "" : Intrinsics.stringPlus(key, "/");

                Retrofit.Builder builder = new Retrofit.Builder();
                builder.a(protocol + "://" + ip + "/api/" + strippedKey);
                builder.b = new OkHttpClient(okHttpClient);
                Moshi.Builder moshiBuilder = new Moshi.Builder();
                Moshi moshi = new Moshi(moshiBuilder);
                MoshiConverterFactory factory = new MoshiConverterFactory(moshi, false, false, false);
                builder.d.add(factory);
                retrofitBuilder = builder;
            } catch (Exception e) {
                logger.error(e);
            }
        }

        Retrofit.Builder build = retrofitBuilder;
        Intrinsics.checkNotNull(build);
        return build;
    }

    public void onPutRequest() {
    }

}
