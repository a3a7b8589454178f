package notifiers;

/**
 * Holds a notifier's subscription and its pending notification.
 */
public final class NotifierHolder {
    public Subscription subscription;
    public Object pending;

    public static final class Subscription {
        public final State state = new State();

        public void cancel() {
            state.cancelled = true;
        }
    }

    public static final class State {
        public boolean cancelled;
        public boolean completed;
    }
}
