/*
 * Stores downloaded data as files in a fixed subfolder of the app's cache directory. saveToCache
 * copies a stream into a file named by buildCacheFileName, and getNetworkCacheDir makes sure the
 * folder exists before that file is created.
 */
package teldeza;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public class LottieNetworkCache {

  public final ContextSource contextProvider;

  public LottieNetworkCache(ContextSource contextProvider) {
    this.contextProvider = contextProvider;
  }

  public File saveToCache(
      String url, InputStream stream, CacheFileType cacheFileType) throws IOException {
    // Files written here always get the temp marker in their extension.
    String fileName = buildCacheFileName(url, cacheFileType, true);
    File file = new File(getNetworkCacheDir(), fileName);
    // The output and the input stream are both closed even if copying fails, so callers must not
    // reuse the stream they passed in.
    try {
      OutputStream output = new FileOutputStream(file);
      try {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = stream.read(buffer)) != -1) {
          output.write(buffer, 0, read);
        }
        output.flush();
      } finally {
        output.close();
      }
    } finally {
      stream.close();
    }
    return file;
  }

  public final File getNetworkCacheDir() {
    AppContextSource source = (AppContextSource) contextProvider;
    Objects.requireNonNull(source);
    File cacheFile =
        new File(source.context.getCacheDir(), "lottie_network_cache");
    // A plain file with the folder's name is deleted so the folder can be created in its place.
    if (cacheFile.isFile()) {
      cacheFile.delete();
    }
    if (!cacheFile.exists()) {
      cacheFile.mkdirs();
    }
    return cacheFile;
  }

  public static String buildCacheFileName(
      String url, CacheFileType cacheFileType, boolean isTemp) {

    // Every run of non-word characters is removed, so for example a-b/c.json becomes abcjson and
    // the name starts lottie_cache_abcjson.
    StringBuilder prefix =
        StringBuilderUtils.startBuilder("lottie_cache_").append(url.replaceAll("\\W+", ""));

    String extension = isTemp ? ".temp" + Objects.requireNonNull(cacheFileType).extension : cacheFileType.extension;
    return prefix.append(extension).toString();
  }

}
