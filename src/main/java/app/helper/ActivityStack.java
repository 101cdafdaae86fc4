/*
 * Keeps one shared, lazily created registry of activities, held through weak references so that a
 * registered activity can still be garbage collected. Callers push activities in order, and the
 * last one pushed counts as the top. Lookups and the finish methods drop references whose activity
 * has been collected before they act, and finishing an activity also removes its entries. exitApp
 * finishes every activity and then ends the process.
 */
package app.helper;

import android.support.v7.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {
    public static ActivityStack instance;
    public Stack<WeakReference<AppCompatActivity>> activities;

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    //入栈
    public void push(AppCompatActivity activity) {
        // The stack is only created on the first push, so every other method guards against a null
        // stack.
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.add(new WeakReference<>(activity));
    }

    //获取栈顶
    public AppCompatActivity getTopActivity() {
        // Pruning first makes the last element refer to a live activity, if there is one;
        // lastElement would throw on an empty stack, hence the emptiness check.
        removeDestroyedActivities();
        if (activities == null || activities.isEmpty()) return null;
        return activities.lastElement().get();
    }

    //退出应用
    public void exitApp() {
        try {
            finishAllActivities();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //finish栈顶
    public void finishTopActivity() {
        AppCompatActivity activity = getTopActivity();
        if (activity != null) {
            finishActivity(activity);
        }
    }

    //finish所有activity
    public void finishAllActivities() {
        if (activities != null) {
            for (WeakReference<AppCompatActivity> ref : activities) {
                AppCompatActivity activity = ref.get();
                if (activity != null) {
                    activity.finish();
                }
            }
            // Clearing after the loop rather than during it avoids changing the stack while the
            // for-each iterator walks it.
            activities.clear();
        }
    }

    // 移除所有已经销毁的Activity
    public void removeDestroyedActivities() {
        if (activities != null) {
            Iterator<WeakReference<AppCompatActivity>> iterator = activities.iterator();
            while (iterator.hasNext()) {
                AppCompatActivity activity = iterator.next().get();
                if (activity == null) {
                    iterator.remove();
                }
            }
        }
    }

    // finish指定的activity
    public void finishActivity(AppCompatActivity activity) {
        if (activity != null && activities != null) {
            // One pass drops collected references and removes every entry that points to this
            // exact instance (compared by identity), so an activity that was pushed twice loses
            // both entries.
            Iterator<WeakReference<AppCompatActivity>> iterator = activities.iterator();
            while (iterator.hasNext()) {
                AppCompatActivity act = iterator.next().get();
                if (act == null) {
                    iterator.remove();
                } else if (act == activity) {
                    iterator.remove();
                }
            }
            // finish is called even when the activity was never pushed.
            activity.finish();
        }
    }

    //finish所有指定的Activity
    public void finishActivitiesByClass(Class<?> cls) {
        if (activities != null) {
            Iterator<WeakReference<AppCompatActivity>> iterator = activities.iterator();
            while (iterator.hasNext()) {
                AppCompatActivity activity = iterator.next().get();
                if (activity == null) {
                    iterator.remove();
                } else if (activity.getClass().equals(cls)) {
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }
}
