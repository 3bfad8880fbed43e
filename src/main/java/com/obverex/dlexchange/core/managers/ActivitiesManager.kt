package com.obverex.dlexchange.core.managers

import android.app.Activity

import java.util.Stack

/**
 * Stack of the open screens, newest on top. Screens add themselves when created; screens that
 * have finished or been destroyed are dropped before the stack is read.
 */
class ActivitiesManager private constructor() {

    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        removeFinished()
        activityStack.add(activity)
    }

    /**
     * The class of the screen on top. Throws when no screen is open.
     */
    fun currentActivity(): Class<*> {
        removeFinished()
        return activityStack.lastElement().javaClass
    }

    /**
     * Finishes the screen on top.
     */
    fun finishActivity() {
        removeFinished()
        if (activityStack.isNotEmpty()) {
            activityStack.pop().finish()
        }
    }

    /**
     * Finishes every screen opened after the newest one of class cls, so that one comes to the top.
     * Nothing is finished when no screen of that class is open.
     */
    fun <T : Activity> finishBrforeAppointActivity(cls: Class<T>) {
        removeFinished()
        // Searches from the top, so the newest screen of that class is kept.
        val index = activityStack.indexOfLast { it.javaClass == cls }
        if (index < 0) {
            return
        }
        // Pops everything above index; the screen at index stays open. With five screens and index
        // 2, the top two are finished.
        while (activityStack.size > index + 1) {
            activityStack.pop().finish()
        }
    }

    fun finishAllActivity() {
        for (activity in activityStack) {
            activity.finish()
        }
        // Cleared once after the loop, because removing inside the for loop would throw
        // ConcurrentModificationException.
        activityStack.clear()
    }

    private fun removeFinished() {
        // Screens finished elsewhere leave the stack here, so the top and index lookups see only
        // live screens.
        activityStack.removeAll { it.isFinishing || it.isDestroyed }
    }

    companion object {
        /**
         * Created once when the class loads, so every caller shares one stack.
         */
        private val INSTANCE = ActivitiesManager()

        fun getInstance(): ActivitiesManager {
            return INSTANCE
        }
    }
}
