/*
 * Records at most one heartbeat per tag per calendar day in shared preferences. It compares stored
 * and new timestamps by their formatted day, month, year and time zone.
 */
package teldeza;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public	class	HeartBeatStore	{

public	static	final	SimpleDateFormat	DATE_FORMAT	=	new	SimpleDateFormat("dd/MM/yyyy z");
public	final	SharedPreferences	prefs;
public	static	HeartBeatStore	instance;

public	HeartBeatStore(Context	context)	{
  prefs	=	context.getSharedPreferences("FirebaseAppHeartBeat",	Context.MODE_PRIVATE);
  context.getSharedPreferences("FirebaseAppHeartBeatStorage",	Context.MODE_PRIVATE);
}

/**
 * synchronized keeps the read and the write of one tag together for each instance.
 */
public	synchronized	boolean	tryRecordHeartBeat(String	tag,	long	timestamp)	{
  if	(prefs.contains(tag))	{
    long	storedTimestamp	=	prefs.getLong(tag,	-1);
    Date	storedDate	=	new	Date(storedTimestamp);

    Date	currentDate	=	new	Date(timestamp);
    // Example: timestamps 1000 and 2000 ms format to the same date, so nothing is written and
    // false is returned.
    if	(!DATE_FORMAT.format(storedDate).equals(DATE_FORMAT.format(currentDate)))	{
      prefs.edit().putLong(tag,	timestamp).apply();
      return	true;
    }
  }	else	{
    // The first heartbeat for a tag is always stored and reported as recorded.
    prefs.edit().putLong(tag,	timestamp).apply();
    return	true;
  }
  return	false;
}
}
