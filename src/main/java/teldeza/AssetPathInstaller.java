/*
 * Adds an APK's path to an AssetManager by calling its addAssetPath method through reflection,
 * then logs and returns the resulting integer cookie.
 */
package teldeza;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;

public	final	class	AssetPathInstaller	{

public	AssetPathInstaller(SplitCompatLoader	loader)	{}

public	static	final	int	addAssetPath(AssetManager	assetManager,	File	apk)	{
  int	cookie	=	CommonUtils.invokeMethod(assetManager,	"addAssetPath",	Integer.class,	String.class,	apk.getPath()).intValue();
  Log.d("SplitCompat",	"addAssetPath completed with "	+	cookie);
  return	cookie;
}
}
