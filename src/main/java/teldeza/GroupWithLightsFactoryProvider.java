package teldeza;

public	final	class	GroupWithLightsFactoryProvider	implements	ObjectFactory	{

public	final	ValueProvider<LocalDataStore>	dataStoreProvider;

public	GroupWithLightsFactoryProvider(ValueProvider<LocalDataStore>	dataStore)	{
dataStoreProvider	=	dataStore;
}

@Override
public	Object	get()	{
return	new	GroupWithLightsFactory(dataStoreProvider.get());
}
}
