package teldeza;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Opens an asset as a ParcelFileDescriptor. The caller releases it through close2.
 */
public class ParcelFileDescriptorAssetFetcher extends AssetFetcher {

	public ParcelFileDescriptorAssetFetcher(AssetManager assetManager, String str) {
		super(assetManager, str);
	}

	@Override
	public Class<ParcelFileDescriptor> getDataType() {
		return ParcelFileDescriptor.class;
	}

	@Override
	public Object openFileDescriptor(AssetManager assetManager, String str) throws IOException {
		// openFd works only for assets stored uncompressed in the APK. Compressed ones throw
		// FileNotFoundException.
		return assetManager.openFd(str).getParcelFileDescriptor();
	}

	@Override
	public void close2(Object obj) throws IOException {
		((ParcelFileDescriptor) obj).close();
	}

}
