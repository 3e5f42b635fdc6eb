// Stand-in for the AnyThink ad SDK's DefaultTaskProvider (not served): the default TaskProvider
// that ExecutorManager (src/main/java) starts with.
package com.anythink.core.common.thread;

import com.anythink.core.common.thread.executor.task.TaskProvider;

class DefaultTaskProvider implements TaskProvider {
}
