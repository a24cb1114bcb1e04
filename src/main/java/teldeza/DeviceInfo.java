/*
 * Gathers device and app details: the user's locales as LocaleInfo values, a colon-separated SHA-1
 * fingerprint of the app's first signing certificate, the package name, a random user id kept in
 * the PreferenceStore, and a list of accepted view transformers. A forced locale from config takes
 * priority over system settings. Errors while computing the fingerprint are logged as warnings and
 * produce an empty string instead of an exception.
 */
package teldeza;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class DeviceInfo {
    public LocalazyBase config;
    public Context context;
    public LocalazyLogger logger;
    public PreferenceStore storage;
    /**
     * Filled on the first getPackageName call and reused after that.
     */
    public String cachedPackageName = null;
    public int cachedFlag = -1;
    public List<ViewInflater> transformers = new ArrayList();

    public DeviceInfo(Context context, LocalazyBase config, PreferenceStore storage, LocalazyLogger logger) {
        this.config = config;
        this.context = context;
        this.logger = logger;
        this.storage = storage;
    }

    /**
     * Splits a language that still carries a region at its first hyphen. For example, language
     * "zh-tw" with an empty country gives lang "zh" and country "tw". If the locale already has a
     * country, that country is kept and only the language is cut.
     */
    public final LocaleInfo toLocaleInfo(Locale locale) {
        String country = locale.getCountry();
        String lang = locale.getLanguage();
        if (lang.contains("-")) {
            int at = lang.indexOf("-");
            if (country == null || country.length() == 0) {
                country = lang.substring(at + 1);
            }
            lang = lang.substring(0, at);
        }
        String script = locale.getScript();
        return new LocaleInfo(lang, country, script);
    }

    public final String toColonHex(byte[] array) {
        // Each byte needs two hex digits and a separator, except the last one, hence length*3-1. A
        // 20-byte SHA-1 digest gives 59 characters. The array must be non-empty, since length zero
        // would make the capacity negative.
        StringBuilder buffer = new StringBuilder((array.length * 3) - 1);
        for (int i = 0; i < array.length; i++) {
            // toHexString sign-extends negative bytes, so -1 gives "ffffffff", which is cut to its
            // last two digits "ff". A one-digit result, such as "a" for 10, gets a leading zero to
            // become "0a".
            String h = Integer.toHexString(array[i]);
            int l = h.length();
            if (l == 1) {
                h = DataBindingStrings.concat("0", h);
            }
            if (l > 2) {
                h = h.substring(l - 2, l);
            }
            buffer.append(h.toUpperCase());
            if (i < array.length - 1) {
                buffer.append(':');
            }
        }
        return buffer.toString();
    }

    @SuppressLint({"PackageManagerGetSignatures"})
    public final String getSignatureHash() {
        PackageManager pm = this.context.getPackageManager();
        String packageName = this.context.getPackageName();
        PackageInfo packageInfo = null;
        try {
            // Any failure here, including a null PackageInfo, is logged and gives an empty hash.
            packageInfo = pm.getPackageInfo(packageName, 64);
            if (packageInfo == null) {
                throw new IllegalStateException("PackageInfo cannot be null.");
            }
        } catch (Exception e) {
            this.logger.warn("Error occurred while getting package information.", e);
            return "";
        }
        byte[] signatureBytes = packageInfo.signatures[0].toByteArray();
        ByteArrayInputStream input = new ByteArrayInputStream(signatureBytes);
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            if (cf == null) {
                throw new IllegalStateException("CertificateFactory cannot be null.");
            }
            try {
                X509Certificate cert = (X509Certificate) cf.generateCertificate(input);
                if (cert == null) {
                    throw new IllegalStateException("X509Certificate cannot be null.");
                }
                try {
                    // The digest covers the whole encoded certificate and is rendered as uppercase
                    // pairs such as 0A:FF.
                    byte[] publicKey = MessageDigest.getInstance("SHA1").digest(cert.getEncoded());
                    return toColonHex(publicKey);
                } catch (Exception e2) {
                    this.logger.warn("Error occurred while encoding certificate with SHA1.", e2);
                    return "";
                }
            } catch (CertificateException e3) {
                this.logger.warn("Error occurred while creating x509 certificate.", e3);
                return "";
            }
        } catch (CertificateException e4) {
            this.logger.warn("Error occurred while creating certificate factory.", e4);
            return "";
        }
    }

    /**
     * Returns a single-entry list for a forced locale or on API levels below 24. On 24 and above
     * it returns every entry of the default LocaleList, in its order.
     */
    public final List<LocaleInfo> getLocales() {
        Locale systemLocale;
        if (this.config.getForcedLocale() != null) {
            systemLocale = this.config.getForcedLocale();
        } else if (Build.VERSION.SDK_INT >= 24) {
            LocaleList locales = LocaleList.getDefault();
            List<LocaleInfo> result = new ArrayList<>();
            for (int i = 0; i < locales.size(); i++) {
                result.add(toLocaleInfo(locales.get(i)));
            }
            return result;
        } else {
            systemLocale = Locale.getDefault();
        }
        return Collections.singletonList(toLocaleInfo(systemLocale));
    }

    public final String getPackageName() {
        if (this.cachedPackageName == null) {
            this.cachedPackageName = this.context.getPackageName();
        }
        return this.cachedPackageName;
    }

    /**
     * The first call stores a random UUID under "userId", and later calls return that stored
     * value.
     */
    public final String getOrCreateUserId() {
        String userId = this.storage.getString("userId");
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            this.storage.putString("userId", userId);
        }
        return userId;
    }

    public final void registerTransformer(ViewInflater transformer) {
        // Transformers whose canInflate is false are logged and dropped. A duplicate, judged by
        // equals through contains, is still logged as registering but is held only once.
        if (transformer.canInflate()) {
            this.logger.info(DataBindingStrings.newBuilder("Registering transformer ").append(transformer.getClass().getName()).toString());
            if (!this.transformers.contains(transformer)) {
                this.transformers.add(transformer);
            }
        } else {
            this.logger.info(DataBindingStrings.newBuilder("Skipping unsupported transformer ").append(transformer.getClass().getName()).toString());
        }
    }
}
