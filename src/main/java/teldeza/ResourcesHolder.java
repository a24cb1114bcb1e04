/*
 * Rejects null at construction through Kotlin's parameter check, so resources is always non-null
 * afterwards.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;

/**
 * Holds a [android.content.res.Resources] object.
 */
public	final	class	ResourcesHolder	{

public	final	Resources	resources;

public	ResourcesHolder(Resources	resources)	{
  Intrinsics.checkNotNullParameter(resources,	"resources");
  this.resources	=	resources;
}
}
