package app.listen;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 *  一个监听器回调机制的Future定义
 */
public interface ListenableFuture<V> extends Future<V> {
    /**
     * 注册一个回调的监听
     */
    void addListener(Runnable listener, Executor executor);
}
