/*
 * Reports the app's minSdkVersion as a string, or an empty string when application info is missing
 * or the device runs below API 24.
 */
package teldeza;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

public	final	class	MinSdkProvider	implements	ValueExtractor	{

public	static	final	MinSdkProvider	INSTANCE	=	new	MinSdkProvider();

@Override
public	final	String	extract(Object	input)	{
  // The input must be a Context; anything else throws ClassCastException.
  Context	context	=	(Context)	input;
  ApplicationInfo	applicationInfo	=	context.getApplicationInfo();
  if	(applicationInfo	!=	null	&&	Build.VERSION.SDK_INT	>=	24)	{
    return	String.valueOf(applicationInfo.minSdkVersion);
  }
  return	"";
}
}
