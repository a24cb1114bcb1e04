package teldeza;

public	final	class	DefaultBuiltIns	extends	BuiltInsBase	{

/**
 * Bit 1 of defaults overrides the false argument, so this instance loads its module.
 */
public	static	final	DefaultBuiltIns	f	=	new	DefaultBuiltIns(false,	1);

public	DefaultBuiltIns(boolean	loadModule,	int	defaults)	{
super(new	NamedStorageManager("DefaultBuiltIns"));
//	bit	1	of	defaults	means	loadModule	was	not	given	and	defaults	to	true
boolean	shouldLoad	=	(defaults	&	1)	!=	0	?	true	:	loadModule;
if	(shouldLoad)	{
initModule(false);
}
}
}
