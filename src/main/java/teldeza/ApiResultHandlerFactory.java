/*
 * Builds a new ApiResultHandler on each get call, handing it the logger its provider returns at
 * that moment.
 */
package teldeza;

import javax.inject.Provider;

public	final	class	ApiResultHandlerFactory	implements	ObjectFactory	{

public	final	Provider<Logger3>	provider;

public	ApiResultHandlerFactory(Provider<Logger3>	provider)	{
this.provider	=	provider;
}

@Override
public	Object	get()	{
return	new	ApiResultHandler(provider.get());
}
}
