package teldeza;

public	final	class	GroupConnectionUseCaseFactory	implements	ObjectFactory	{

public	final	ValueProvider<EntryDao>	entryDaoProvider;
public	final	ValueProvider<LocalDataStore>	dataStoreProvider;
public	final	ValueProvider<HueConnectionTriggers>	triggersProvider;
public	final	ValueProvider<AppLogger>	loggerProvider;
public	final	ValueProvider<CoroutineDispatchers>	dispatchersProvider;

public	GroupConnectionUseCaseFactory(
  ValueProvider<EntryDao> entryDao,
  ValueProvider<LocalDataStore> dataStore,
  ValueProvider<HueConnectionTriggers> triggers,
  ValueProvider<AppLogger> logger,
  ValueProvider<CoroutineDispatchers> dispatchers)
{
entryDaoProvider	=	entryDao;
dataStoreProvider	=	dataStore;
triggersProvider	=	triggers;
loggerProvider	=	logger;
dispatchersProvider	=	dispatchers;
}

@Override
public	Object	get()	{
return	new	GroupConnectionUseCase(
  entryDaoProvider.get(),
  dataStoreProvider.get(),
  triggersProvider.get(),
  loggerProvider.get(),
  dispatchersProvider.get()
);
}
}
