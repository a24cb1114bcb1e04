/*
 * Keeps process-wide static state that lets app strings come from a LocalazyBase service's loaded
 * data before falling back to Android resources. init must run first. It fills the shared UiState
 * once, installs the service with the application context and, if the developer app package is
 * installed, binds its service and starts a thread that sends it a request every 500 ms. Until a
 * service is installed, getString and getText read resources directly, and wrapContext and
 * wrapResources return their input unchanged. configure sets the timing and cache values unless
 * locked is true.
 */
package teldeza;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.view.MenuInflater;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.WeakHashMap;
import java.util.List;

public class LocalizationManager
{
    /**
     * Set by the first init that installs a service. It holds the application context when one is
     * available, otherwise the context passed in.
     */
    public static Context appContext;
    /**
     * The same object is handed to the service as its configLoader, so label and items written
     * here are visible through it.
     */
    public static UiState config = new UiState();
    public static LocalazyBase localazy;
    /**
     * Weak keys let an entry disappear once its context is otherwise unreachable. Only one Method
     * is kept per context, so with several annotated methods the last one found wins. wrapContext
     * synchronizes on this map before writing to it.
     */
    public static WeakHashMap<Context, Method> annotatedMethods = new WeakHashMap<>();

    //Developer App
    public static Handler handler = null;
    public static Messenger serviceMessenger = null;
    /**
     * Passed as replyTo on each request, so answers reach ReplyMessageHandler.
     */
    public static Messenger replyMessenger = null;

    public static List<ViewInflater> listeners = new ArrayList<>();

    public static boolean enabled = true;

    public static boolean receiverEnabled = true;

    public static boolean developerAppFound = false;
    /**
     * 86400 seconds is one day and 14400 seconds is four hours. configure can overwrite all of
     * these settings while locked is false.
     */
    public static int updateIntervalSeconds = 86400;
    public static int retryIntervalSeconds = 14400;
    public static int maxUpdateIntervalSeconds = 86400;
    public static int maxRetryIntervalSeconds = 14400;
    public static int delaySeconds = 0;
    /**
     * 300 seconds is five minutes.
     */
    public static int timeoutSeconds = 300;
    public static int bufferSize = 2048;
    public static int maxCacheBytes = 256 * 1024; // 256KB
    public static boolean updateOnlyFromActivity = true;
    public static boolean preconfigFlag = false;
    public static boolean updateChecked = false;
    public static boolean updateStarted = false;

    public static boolean locked = false;

    /**
     * The polling loop runs only while this field still points at its own thread, so assigning
     * null or a newer thread stops it. volatile makes that assignment visible to the polling
     * thread.
     */
    private static volatile Thread pollThread = null;

    /**
     * Looks the id up in the service's current LoadState first and returns its text. It falls back
     * to resources only when there is no service, data manager or state, or when find returns
     * null. A LocalizedResources wrapper is bypassed through its inner resources field, so the
     * fallback reads the wrapped Resources directly.
     */
    public static String getString(Context context, int id)
    {
        if (localazy != null && localazy.dataManager != null && localazy.dataManager.getState() != null)
        {
            LoadState data = localazy.dataManager.getState();
            // The result is cast to CharSequence, so any other non-null type throws
            // ClassCastException.
            CharSequence result = (CharSequence) data.find(context.getResources(), 0, id, 0);
            if (result != null)
            {
                return result.toString();
            }
        }
        if (context.getResources() instanceof LocalizedResources)
        {
            return ((LocalizedResources) context.getResources()).resources.getString(id);
        }
        return context.getResources().getString(id);
    }

    /**
     * Uses the same lookup order as getString, but returns the CharSequence as is, so any styling
     * it carries is not flattened by toString.
     */
    public static CharSequence getText(Context context, int id)
    {
        if (localazy != null && localazy.dataManager != null && localazy.dataManager.getState() != null)
        {
            LoadState data = localazy.dataManager.getState();
            CharSequence result = (CharSequence) data.find(context.getResources(), 0, id, 0);
            if (result != null)
            {
                return result;
            }
        }
        if (context.getResources() instanceof LocalizedResources)
        {
            return ((LocalizedResources) context.getResources()).resources.getText(id);
        }
        return context.getResources().getText(id);
    }

    /**
     * A null context or service throws IllegalArgumentException. label and items are applied only
     * while config is still disabled or inactive. The service is installed only while none is set,
     * so a second init keeps the first service and skips the developer app probe.
     */
    public static void init(final Context context, LocalazyBase service, String label, String items)
    {
        if (context == null)
        {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        if (service == null)
        {
            throw new IllegalArgumentException("Localazy implementation cannot be null.");
        }
        //Set label and items and enable configuration loader
        if (!LocalizationManager.config.enabled)
        {
            // A null label throws NullPointerException here, but only while config.enabled is
            // still false.
            LocalizationManager.config.label = label.toLowerCase();
            LocalizationManager.config.enabled = true;
        }
        if (!LocalizationManager.config.active)
        {
            // Items are lowercased, each pair of spaces becomes one, and the text is split on
            // single spaces. "a  b" (two spaces) gives [a, b], while three spaces still leave an
            // empty entry. Arrays.asList returns a fixed-size list.
            LocalizationManager.config.items = Arrays.asList(items.toLowerCase().replace("  ", " ").split(" "));
            LocalizationManager.config.active = true;
        }
        if (LocalizationManager.localazy == null)
        {
            // Storing the application context rather than the caller's keeps an Activity passed in
            // from staying reachable through this static field.
            LocalizationManager.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (appContext != null)
            {
                LocalizationManager.localazy = service;
                service.context = appContext;
                service.configLoader = LocalizationManager.config;
            }
            try
            {
                // getPackageInfo throws when the developer app package is not installed, and the
                // catch below logs that and skips binding. Any other exception thrown in this
                // block lands in the same catch and logs the same message.
                context.getPackageManager().getPackageInfo("com.localazy.android.developer", PackageManager.GET_ACTIVITIES);
                developerAppFound = true;
                LocalizationManager.localazy.logger.info("Developer app found, connecting...");

                ServiceConnection serviceConnection = new ServiceConnection()
                {
                    @Override
                    public void onServiceConnected(ComponentName className, IBinder binder) 
                    {
                        Context devAppContext =  LocalizationManager.appContext;
                        handler = new Handler();
                        serviceMessenger = new Messenger(binder);
                        replyMessenger = new Messenger(new ReplyMessageHandler(LocalizationManager.localazy, LocalizationManager.localazy.logger));
                        LocalizationManager.localazy.logger.info("Developer app found, connection successful.");
                        // On a reconnect this assignment replaces pollThread, which makes the
                        // previous loop exit on its next check.
                        pollThread = new Thread(new Runnable() {
                            @Override
                            public void run()
                            {
                                // Loops until the service disconnects or reconnects, posting one
                                // request every 500 ms with this package name and replyMessenger
                                // for answers. A failed send is dropped and the next tick tries again.
                                while (pollThread == Thread.currentThread())
                                {
                                    // The send itself runs on the handler's thread; the poll
                                    // thread only posts and sleeps.
                                    handler.post(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            Message message = null;
                                            message = Message.obtain(null, 771, 0, 0);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("PACKAGE", appContext.getPackageName());
                                            message.setData(bundle);
                                            message.replyTo = replyMessenger;
                                            try
                                            {
                                                serviceMessenger.send(message);
                                            } catch (Exception e)
                                            {
                                            }
                                        }
                                    });
                                    // Interrupts are swallowed, so only a change of pollThread
                                    // ends the loop.
                                    try {
                                        Thread.sleep(500);
                                    } catch (Exception e)
                                    {
                                    }
                                }
                            }
                        });
                        pollThread.start();
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName className)
                    {
                        Context devAppContext = appContext;
                        // Clearing pollThread stops the loop after its current sleep. handler,
                        // serviceMessenger and replyMessenger stay set.
                        pollThread = null;
                    }
                };
                Intent bindIntent = new Intent();
                // The explicit component makes the bind target only the developer app's
                // UpdateService.
                bindIntent.setComponent(new ComponentName("com.localazy.android.developer", "com.localazy.android.developer.UpdateService"));
                // BIND_AUTO_CREATE starts the service if needed. A false return only logs a
                // warning and leaves developerAppFound true.
                if (!appContext.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE))
                {
                    LocalizationManager.localazy.logger.warn("Developer app found, connection failed.", null);
                }
            } catch (Exception e)
            {
                LocalizationManager.localazy.logger.info("Developer app cannot be found, not installing update receiver.");
            }
        }
    }

    /**
     * Returns base unchanged when base's class chain includes NoWrap by name or when no service is
     * installed. Otherwise it records target's LocalazyAnnotation-marked methods and passes base
     * and target to the service's createWrappedContext, flagging whether target's class chain
     * includes Activity.
     */
    public static Context wrapContext(Context base, Context target)
    {
        if (isInstanceOf(base, NoWrap.class))
        {
            return base;
        }
        if (localazy == null)
        {
            return base;
        }
        synchronized (annotatedMethods)
        {
            try
            {
                // getDeclaredMethods returns only methods declared on target's own class, not
                // inherited ones, and in no fixed order. With several annotated methods, which one
                // is kept is therefore not fixed.
                for (Method method : target.getClass().getDeclaredMethods())
                {
                    if (method.getAnnotation(LocalazyAnnotation.class) != null)
                    {
                        annotatedMethods.put(target, method);
                    }
                }
            } catch (Exception e)
            {
                // A reflection failure is printed, and wrapping still goes ahead.
                e.printStackTrace();
            }
        }
        return localazy.createWrappedContext(base, target, isInstanceOf(target, Activity.class));
    }

    /**
     * Null stays null and an existing LocalizedResources is returned as is, so resources are never
     * wrapped twice.
     */
    public static Resources wrapResources(Resources base)
    {
        if (base == null)
        {
            return null;
        }
        if (isInstanceOf(base, LocalizedResources.class))
        {
            return base;
        }
        if (localazy == null)
        {
            return base;
        }
        // The wrapper is given the service and its dataManager as they stand at this call.
        return new LocalizedResources(base, localazy, localazy.dataManager);
    }

    // Compares by class name along the superclass chain.
    public static boolean isInstanceOf(Object target, Class base)
    {
        // Only superclasses are followed, so interfaces that target implements are never matched.
        // Comparing names also matches a same-named class from another class loader. A null target
        // throws NullPointerException.
        Class superClass = target.getClass();
        do
        {
            if (superClass.getName().equals(base.getName()))
            {
                return true;
            }
            superClass = superClass.getSuperclass();
        }
        while (superClass != null);
        return false;
    }

    /**
     * Ignored once locked is true. Values are stored without range checks, and updateChecked and
     * updateStarted are left unchanged.
     */
    public static void configure(int updateInterval, int retryInterval, int maxUpdateInterval, int maxRetryInterval, int delay, int timeout, int buffer, int maxCacheBytes, boolean updateOnlyFromActivity, boolean preconfigFlag)
    {
        if (!locked)
        {
            LocalizationManager.updateIntervalSeconds = updateInterval;
            LocalizationManager.retryIntervalSeconds = retryInterval;
            LocalizationManager.maxUpdateIntervalSeconds = maxUpdateInterval;
            LocalizationManager.maxRetryIntervalSeconds = maxRetryInterval;
            LocalizationManager.delaySeconds = delay;
            LocalizationManager.timeoutSeconds = timeout;
            LocalizationManager.bufferSize = buffer;
            // The parameter shadows the field of the same name, so the class prefix is what makes
            // this line write the field.
            LocalizationManager.maxCacheBytes = maxCacheBytes;
            LocalizationManager.updateOnlyFromActivity = updateOnlyFromActivity;
            LocalizationManager.preconfigFlag = preconfigFlag;
        }
    }

    /**
     * Unlike wrapResources, this wraps even when no service is installed. Null stays null, and an
     * inflater whose class chain includes ResourceMenuInflater by name is returned as is, so it is
     * never wrapped twice.
     */
    public static MenuInflater wrapMenuInflater(Context context, MenuInflater menuInflater)
    {
        if (menuInflater == null)
        {
            return null;
        }
        if (isInstanceOf(menuInflater, ResourceMenuInflater.class))
        {
            return menuInflater;
        }
        return new ResourceMenuInflater(context, menuInflater);
    }
}
