/*
 * Passes a bound service's IBinder to code reading binderQueue: onServiceConnected offers it from
 * a shared background pool, and onServiceDisconnected empties the queue.
 */
package app.binding;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final public class BlockingServiceConnection implements ServiceConnection {

    /**
     * Shared by every instance: at most 3 threads, idle ones end after 60 seconds, and tasks
     * beyond 2048 queued are silently dropped.
     */
    public final static ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 3, 60L, TimeUnit.SECONDS,new LinkedBlockingQueue<Runnable>(2048),new ThreadPoolExecutor.DiscardPolicy());

    /**
     * Capacity 1: while a binder is still queued, offer returns false and the newer binder is
     * lost.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    public boolean connected = false;

    public BlockingServiceConnection() {
    }

    @Override
    final public void onServiceConnected(ComponentName name, final IBinder binder) {
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    System.currentTimeMillis();
                    binderQueue.offer(binder);
                } catch (Throwable ignore) {
                }
            }
        });
    }

    @Override
    final public void onServiceDisconnected(ComponentName name) {
        System.currentTimeMillis();
        binderQueue.clear();
    }


}
