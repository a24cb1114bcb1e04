/*
 * Contract for objects given a priority and handed the running Application.
 */
package teldeza;

import android.app.Application;

public	interface	ApplicationHook	{
int	getPriority();
 void	attachApplication(Application	app);
}
