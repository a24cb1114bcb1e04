package teldeza;

public	final	class	SaveGroupFactory	implements	ObjectFactory	{

public	final	ValueProvider<GroupLightRepository>	repositoryProvider;
public	final	ValueProvider<CoroutineDispatchers>	dispatchersProvider;

public	SaveGroupFactory(
  ValueProvider<GroupLightRepository> repository,
  ValueProvider<CoroutineDispatchers> dispatchers)
{
repositoryProvider	=	repository;
dispatchersProvider	=	dispatchers;
}

@Override
public	Object	get()	{
// The repository goes through ProviderUtils.lazy instead of get; dispatchers are resolved right
// here.
return	new	SaveGroup(
  ProviderUtils.lazy(repositoryProvider),
  dispatchersProvider.get()
);
}
}
