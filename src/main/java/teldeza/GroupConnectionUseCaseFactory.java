/*
 * Creates a new GroupConnectionUseCase on each get call, resolving its five dependencies from
 * their providers at that moment.
 */
package teldeza;

import javax.inject.Provider;

public	final	class	GroupConnectionUseCaseFactory	implements	ObjectFactory	{

public	final	Provider<EntryDao>	entryDaoProvider;
public	final	Provider<LocalDataStore>	dataStoreProvider;
public	final	Provider<HueConnectionTriggers>	triggersProvider;
public	final	Provider<Logger3>	loggerProvider;
public	final	Provider<CoroutineDispatchers>	dispatchersProvider;

/**
 * Stores the providers without calling them, so no dependency is resolved until get runs.
 */
public	GroupConnectionUseCaseFactory(
  Provider<EntryDao> entryDao,
  Provider<LocalDataStore> dataStore,
  Provider<HueConnectionTriggers> triggers,
  Provider<Logger3> logger,
  Provider<CoroutineDispatchers> dispatchers)
{
entryDaoProvider	=	entryDao;
dataStoreProvider	=	dataStore;
triggersProvider	=	triggers;
loggerProvider	=	logger;
dispatchersProvider	=	dispatchers;
}

@Override
public	Object	get()	{
// The argument order must match the GroupConnectionUseCase constructor: entry DAO, data store,
// triggers, logger, dispatchers.
return	new	GroupConnectionUseCase(
  entryDaoProvider.get(),
  dataStoreProvider.get(),
  triggersProvider.get(),
  loggerProvider.get(),
  dispatchersProvider.get()
);
}
}
