/*
 * Value holder for a locale's language, country, script, display names and a completeness flag.
 */
package teldeza;

public	class	LocalazyLocale	{

public	String	language;
public	String	country;
public	String	script;
public	String	name;
public	String	localizedName;
public	boolean	complete;

public	LocalazyLocale(short	key,	String	language,	String	country,	String	script,	String	name,	String	localizedName,	boolean	complete)	{

this.language	=	language;
this.country	=	country;
this.script	=	script;
this.name	=	name;
this.localizedName	=	localizedName;
this.complete	=	complete;
}

/**
 * localizedName and complete are left out of equality, so locales that differ only in those fields
 * compare equal.
 */
@Override
public	boolean	equals(Object	o)	{
if	(this	==	o)	return	true;
// Requires the exact class, so no subclass instance ever equals a LocalazyLocale.
if	(o	==	null	||	LocalazyLocale.class	!=	o.getClass())	return	false;

LocalazyLocale	that	=	(LocalazyLocale)	o;

// language is dereferenced directly and must be non-null. country, script and name may be null,
// and two nulls match.
if	(!language.equals(that.language))	return	false;
if	(country	!=	null	?	!country.equals(that.country)	:	that.country	!=	null)
	return	false;
if	(script	!=	null	?	!script.equals(that.script)	:	that.script	!=	null)
	return	false;
return	name	!=	null	?	name.equals(that.name)	:	that.name	==	null;
}

@Override
public	int	hashCode()	{
// Hashes the same four fields that equals compares, with null counted as 0, keeping hashCode
// consistent with equals.
int	result	=	language.hashCode();
result	=	31	*	result	+	(country	!=	null	?	country.hashCode()	:	0);
result	=	31	*	result	+	(script	!=	null	?	script.hashCode()	:	0);
result	=	31	*	result	+	(name	!=	null	?	name.hashCode()	:	0);
return	result;
}

@Override
public	String	toString()	{
return	"LocalazyLocale{"	+
		"language='"	+	language	+	'\''	+
		", country='"	+	country	+	'\''	+
		", script='"	+	script	+	'\''	+
		", name='"	+	name	+	'\''	+
		", localizedName='"	+	localizedName	+	'\''	+
		", complete="	+	complete	+
		'}';
}
}
