package teldeza;

public	final	class	ApiResultHandlerFactory	implements	ObjectFactory	{

public	final	ValueProvider<AppLogger>	provider;

public	ApiResultHandlerFactory(ValueProvider<AppLogger>	provider)	{
this.provider	=	provider;
}

@Override
public	Object	get()	{
return	new	ApiResultHandler(provider.get());
}
}
