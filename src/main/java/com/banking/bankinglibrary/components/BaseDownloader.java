/*
 * Base for downloaders that keep decoded containers in a two-level cache and track running
 * AsyncTasks by key. Each instance registers with the SessionManager on construction and shares
 * one static Volley request queue and application context. recentCache keeps entries in access
 * order, and its eldest entry moves into the static softCache, where the garbage collector may
 * reclaim it. cancelAll cancels and forgets every tracked task.
 */
package com.banking.bankinglibrary.components;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer;
import com.banking.bankinglibrary.utils.OrderedHashMap;
import com.banking.bankinglibrary.utils.Utils;

import session.SessionManager;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseDownloader
{

    // Entries pushed out of the recent cache; the garbage collector may free them.
    public static final ConcurrentHashMap<String, SoftReference<BaseDataContainer>> softCache = new ConcurrentHashMap<String, SoftReference<BaseDataContainer>>(
        20);

    // keep tracks of all the tasks that are being executed.
    public final Map<String, AsyncTask<String, Void, BaseDataContainer>> runningTasks = Collections
        .synchronizedMap(new OrderedHashMap<String, AsyncTask<String, Void, BaseDataContainer>>(5)
        {

            private static final long serialVersionUID = 8277011695106392596L;

            // Cancels the task with interruption before the key is dropped, so a removed entry
            // does not keep running.
            @Override
            public void removeKey(String nsKey)
            {
                AsyncTask<String, Void, BaseDataContainer> aTask = get(nsKey);
                aTask.cancel(true);
                super.removeKey(nsKey);
            }
        });

    // keeps at most 40 recently used containers
    public final Map<String, BaseDataContainer> recentCache = new LinkedHashMap<String, BaseDataContainer>(
        20, 0.75f, true)
    {
        private static final long serialVersionUID = -7190622541619388252L;

        @Override
        public boolean removeEldestEntry(Map.Entry<String, BaseDataContainer> aEldest)
        {
            if (size() > 40)
            {
                // Entries push-out of hard reference cache are transferred to
                // soft reference cache
                softCache.put(aEldest.getKey(), new SoftReference<BaseDataContainer>(aEldest
                    .getValue()));
                return true;
            }
            return false;
        }
    };

    /**
     * Static and shared by every instance; created once by initLoader.
     */
    public static RequestQueue imageLoader;

    public static Context appContext;

    public BaseDownloader()
    {
        SessionManager.getInstance().registerDownloader(this);
        // Must come before initLoader, which builds the queue from appContext.
        appContext = Utils.getAppContext();
        initLoader();
    }

    public synchronized void cancelAll()
    {
        // Iterating a Collections.synchronizedMap view requires holding the map's lock by hand.
        synchronized (runningTasks)
        {
            for (String aKey : runningTasks.keySet())
            {
                Utils.logDebug("CancelAllTask", "cancelingTask:" + aKey);
                AsyncTask<String, Void, BaseDataContainer> aTask = runningTasks.get(aKey);
                aTask.cancel(true);
            }
            // Clearing after the loop avoids changing the map while iterating its key set.
            runningTasks.clear();
        }
    }

    public void clearCache()
    {
        recentCache.clear();
        // softCache is static, so this empties the shared entries for every downloader instance.
        softCache.clear();
    }

    public final void initLoader()
    {
        // One loader serves all instances, but start() still runs on every construction.
        if (imageLoader == null)
        {
            imageLoader = com.android.volley.toolbox.Volley.newRequestQueue(appContext);
        }
        imageLoader.start();
    }
}
