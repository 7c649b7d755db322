package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for lifecycle-process's ProcessLifecycleOwner: the lifecycle of the whole app. It is
 * CREATED from the start, STARTED while at least one activity is started and RESUMED while one
 * is resumed; the AppCompatActivity stand-in reports each activity's start, resume, pause and
 * stop. An activity of another Application object (as each Robolectric test makes) starts the
 * count afresh, as a new process would.
 */
public class ProcessLifecycleOwner implements LifecycleOwner {

    public static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();

    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    private int started;
    private int resumed;
    private Application application;

    private ProcessLifecycleOwner() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public static ProcessLifecycleOwner get() {
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    public void activityStarted(Activity activity) {
        if (activity.getApplication() != application) {
            application = activity.getApplication();
            started = 0;
            resumed = 0;
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        if (++started == 1) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    public void activityResumed() {
        if (++resumed == 1) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    public void activityPaused() {
        // These events are sent at once here, while the library delays ON_PAUSE and ON_STOP by a
        // short timeout so that a configuration change does not report the app as backgrounded.
        if (--resumed == 0) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    public void activityStopped() {
        if (--started == 0) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }
}
