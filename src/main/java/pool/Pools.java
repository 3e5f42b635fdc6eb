/*
 * Object pools that keep released instances in a linked list and hand them back out on acquire. A
 * subclass runs every operation while holding its own lock object.
 */
package pool;

import java.util.LinkedList;

// 池子类
public final class Pools {
    // 池子接口
    public interface Pool<T> {
        boolean release(T t);
        T acquire();
        void destroy();
    }

    // 池子实现
    public static class SimplePool<T> implements Pool<T> {
        public final LinkedList<T> pool = new LinkedList<>();
        public final boolean isPooled(T t) { return pool.contains(t); }

        @Override
        public boolean release(T t) {
            // Releasing an instance that is already pooled, as judged by equals, returns false, so
            // the same object cannot be handed out twice.
            if (isPooled(t)) {
                return false;
            }
            else {
                return pool.add(t);
            }
        }

        @Override
        public T acquire() {
            // poll takes the oldest released entry, and it returns null when the pool is empty.
            return pool.poll();
        }

        @Override
        public void destroy() {
            pool.clear();
        }
    }

    // 同步池子
    public static class SynchronizedPool<T> extends SimplePool<T> {
        public final Object lock = new Object();

        @Override
        public boolean release(T t) {
            // Holding the lock across both the contains check and the add stops two concurrent
            // releases of one object from both adding it.
            synchronized (lock) {
                return super.release(t);
            }
        }

        @Override
        public T acquire() {
            synchronized (lock) {
                return super.acquire();
            }
        }

        @Override
        public void destroy() {
            synchronized (lock) {
                super.destroy();
            }
        }
    }
}
