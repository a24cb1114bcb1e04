/*
 * Creates a new GroupWithLightsFactory on each get call, fetching the data store from its provider
 * each time.
 */
package teldeza;

import javax.inject.Provider;

public	final	class	GroupWithLightsFactoryProvider	implements	ObjectFactory	{

public	final	Provider<LocalDataStore>	dataStoreProvider;

public	GroupWithLightsFactoryProvider(Provider<LocalDataStore>	dataStore)	{
dataStoreProvider	=	dataStore;
}

@Override
public	Object	get()	{
return	new	GroupWithLightsFactory(dataStoreProvider.get());
}
}
