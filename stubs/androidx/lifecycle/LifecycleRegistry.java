package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for lifecycle-runtime's LifecycleRegistry: holds the current state and brings each
 * observer, through lifecycle-common's Lifecycling adapters, to it.
 */
public class LifecycleRegistry extends Lifecycle {

    /**
     * This field is public and settable here, while the library keeps the state private and
     * changes it through setCurrentState.
     */
    public Lifecycle.State currentState = Lifecycle.State.INITIALIZED;
    private final Map<LifecycleObserver, ObserverState> observers = new LinkedHashMap<>();
    private final LifecycleOwner owner;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    private static final class ObserverState {
        Lifecycle.State state = Lifecycle.State.INITIALIZED;
        final LifecycleEventObserver observer;

        ObserverState(LifecycleObserver observer) {
            this.observer = Lifecycling.lifecycleEventObserver(observer);
        }
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (!observers.containsKey(observer)) {
            ObserverState state = new ObserverState(observer);
            observers.put(observer, state);
            sync(state);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return currentState;
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {
        currentState = event.getTargetState();
        // Observers are moved up and down in the order they were added, and an observer removed
        // mid-dispatch is still synced; the library walks them in reverse when moving down and
        // checks that it runs on the main thread.
        for (ObserverState state : observers.values().toArray(new ObserverState[0])) {
            sync(state);
        }
    }

    private void sync(ObserverState state) {
        while (state.state.compareTo(currentState) < 0) {
            Lifecycle.Event up = Lifecycle.Event.upFrom(state.state);
            state.state = up.getTargetState();
            state.observer.onStateChanged(owner, up);
        }
        while (state.state.compareTo(currentState) > 0) {
            Lifecycle.Event down = Lifecycle.Event.downFrom(state.state);
            state.state = down.getTargetState();
            state.observer.onStateChanged(owner, down);
        }
    }
}
