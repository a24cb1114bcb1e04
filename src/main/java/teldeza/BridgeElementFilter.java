/*
 * Immutable value record that ties a filter id to an element id, a filter type and a list
 * location; equality and hashing cover all four fields.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public	final	class	BridgeElementFilter	implements	Identifiable	{

public	final	long	filterId;
public	final	long	elementId;
public	final	FilterType	type;

public	final	HueListType	location;

public	BridgeElementFilter(long	filterId,	long	elementId,	FilterType	type,	HueListType	location)	{
  Intrinsics.checkNotNullParameter(type,	"type");
  Intrinsics.checkNotNullParameter(location,	"location");
  this.filterId	=	filterId;
  this.elementId	=	elementId;
  this.type	=	type;
  this.location	=	location;
}

/**
 * The identity exposed here is filterId, not elementId.
 */
@Override
public	long	getId()	{
  return	filterId;
}

@Override
public	boolean	equals(Object	other)	{
  if	(this	==	other)	{
    return	true;
  }
  if	(!(other	instanceof	BridgeElementFilter))	{
    return	false;
  }
  BridgeElementFilter	filter	=	(BridgeElementFilter)	other;
  if	(filterId	!=	filter.filterId)	{
    return	false;
  }
  if	(elementId	!=	filter.elementId)	{
    return	false;
  }
  // type and location are compared with ==, so by reference.
  if	(type	!=	filter.type)	{
    return	false;
  }
  return	location	==	filter.location;
}

@Override
public	int	hashCode()	{
  // Folds the four field hashes with the usual multiply-by-31 scheme, so filters that are equal on
  // every field hash alike.
  return	((((Long.hashCode(filterId)	*	31)	+	Long.hashCode(elementId))	*	31)	+	type.hashCode())	*	31	+	location.hashCode();
}

@Override
public	String	toString()	{
  return	"BridgeElementFilter(id="	+	filterId	+	", elementId="	+	elementId	+	", type="	+	type	+	", location="	+	location	+	')';
}
}
