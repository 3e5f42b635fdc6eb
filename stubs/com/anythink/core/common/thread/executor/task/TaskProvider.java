// Stand-in for the AnyThink ad SDK's TaskProvider (not served): the type ExecutorManager
// (src/main/java) holds; nothing calls into it.
package com.anythink.core.common.thread.executor.task;

public interface TaskProvider {
}
