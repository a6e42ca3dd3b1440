package com.privetec.android.speakerswire.games.trivia.utils

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.models.teenpatti.TeenPattiSignal
import com.privetec.android.speakerswire.models.trivia.TriviaSignalV2

/**
 *   Manage scheduling of tasks to be run delayed using Android Handler
 */

class TaskScheduler {

    /**
     * Lazy, so the Handler exists only once first used; it is bound to the main looper, so tasks
     * always run on the main thread.
     */
    private val handlerLazy = lazy { Handler(Looper.getMainLooper()) }
    /**
     * One pending runnable per Task subclass: scheduling another instance of the same class
     * cancels the earlier one.
     */
    private val pendingTasks = HashMap<Class<out Task>, TaskRunnable>()
    private var lastDelayId = -1

    /** Check if there are pending tasks in queue */
    fun hasPendingTasks() = pendingTasks.isNotEmpty()

    /**
     *  Schedule a task to run repeatedly until it terminates itself.
     *  A pending task of the same class is cancelled first; the task is not
     *  scheduled when [id] equals the last scheduled id.
     *  @param  task            task to be scheduled
     *  @param  delay           delay between runs
     *  @param  initialDelay    delay before the first run
     *  @param  id              id of this scheduling request
     */
    fun schedule(task: Task, delay: Long, initialDelay: Long = 0L, id: Int) {
        removeTaskInternal(task)
        // removeTaskInternal has just set lastDelayId to -1, so this return is taken only when id
        // is -1.
        if (lastDelayId == id) return
        lastDelayId = id
        val taskRunnable = TaskRunnable(task, delay)
        handler.postDelayed(taskRunnable, initialDelay)
        pendingTasks[task.javaClass] = taskRunnable
    }


    /** Post a new delayed task */
    private fun postTask(runnable: TaskRunnable?, initialDelay: Long) {
        if (runnable != null) {
            handler.postDelayed(runnable, initialDelay)
        }
    }

    private fun removeTaskInternal(task: Task?) {
        if (task != null) {
            pendingTasks[task.javaClass]?.let { currentTaskRunnable ->
                handler.removeCallbacks(currentTaskRunnable)
                pendingTasks.remove(task.javaClass)
            }
            lastDelayId = -1
        }
    }

    /** Cancel all scheduled tasks */
    fun cancelAll() {
        // A null token removes every callback and message on this handler; lastDelayId is left as
        // it was.
        handler.removeCallbacksAndMessages(null)
        pendingTasks.clear()
    }

    private val handler: Handler
        get() = handlerLazy.value

    /**
     * Reposts itself every delay ms until the task calls terminate(), then drops its entry from
     * pendingTasks.
     */
    private inner class TaskRunnable(private val task: Task, private val delay: Long) : Runnable {

        override fun run() {
            task.run()
            if (!task.terminate)
                postTask(this, delay)
            else
                removeTaskInternal(task)
        }
    }

    /**
     *  Abstract task
     */

    abstract class Task : Runnable {

        /**
         * Never reset once set, so scheduling a terminated instance again runs it once and then
         * removes it.
         */
        var terminate = false
            private set

        protected abstract fun <T> run(liveData: MutableLiveData<T>, context: Bundle)

        protected fun terminate() {
            terminate = true
        }
    }

    /** Task that runs with a trivia signal live data and a bundle */
    abstract class ModelTask(
        private val liveData: MutableLiveData<TriviaSignalV2>,
        private val bundle: Bundle
    ) : Task() {

        override fun run() {
            run(liveData, bundle)
        }
    }

    /** Task that runs with a teen patti signal live data and a bundle */
    abstract class ConfigTask(
        private val liveData: MutableLiveData<TeenPattiSignal>,
        private val bundle: Bundle
    ) : Task() {

        override fun run() {
            run(liveData, bundle)
        }
    }
}
