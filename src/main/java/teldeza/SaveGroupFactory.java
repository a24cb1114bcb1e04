package teldeza;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public	final	class	SaveGroupFactory	implements	ObjectFactory	{

public	final	Provider<GroupLightRepository>	repositoryProvider;
public	final	Provider<CoroutineDispatchers>	dispatchersProvider;

public	SaveGroupFactory(
  Provider<GroupLightRepository> repository,
  Provider<CoroutineDispatchers> dispatchers)
{
repositoryProvider	=	repository;
dispatchersProvider	=	dispatchers;
}

@Override
public	Object	get()	{
// The repository goes through DoubleCheck.lazy instead of get; dispatchers are resolved right
// here.
return	new	SaveGroup(
  DoubleCheck.lazy(repositoryProvider),
  dispatchersProvider.get()
);
}
}
