/*
 * Plugs into Glide's asset fetching. getDataClass names the data type, loadResource opens the path
 * through AssetManager.openFd, and close shuts the descriptor that loadResource returned.
 */
package teldeza;

import com.bumptech.glide.load.data.AssetPathFetcher;
import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Opens an asset as a ParcelFileDescriptor. The caller releases it through close.
 */
public class ParcelFileDescriptorAssetFetcher extends AssetPathFetcher {

	public ParcelFileDescriptorAssetFetcher(AssetManager assetManager, String str) {
		super(assetManager, str);
	}

	@Override
	public Class<ParcelFileDescriptor> getDataClass() {
		return ParcelFileDescriptor.class;
	}

	@Override
	public Object loadResource(AssetManager assetManager, String str) throws IOException {
		// openFd works only on assets stored uncompressed in the package; for any other asset it
		// throws an IOException.
		return assetManager.openFd(str).getParcelFileDescriptor();
	}

	@Override
	public void close(Object obj) throws IOException {
		((ParcelFileDescriptor) obj).close();
	}

}
