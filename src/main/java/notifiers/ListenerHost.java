package notifiers;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers its listener callbacks with its dispatcher.
 */
public class ListenerHost {
    public final Dispatcher dispatcher = new Dispatcher();

    public final class ListenerCallback {
    }

    public static final class ListenerState {
        public final ListenerHost owner;

        public ListenerState(ListenerHost owner) {
            this.owner = owner;
        }
    }

    public static final class Dispatcher {
        public final List<ListenerCallback> callbacks = new ArrayList<>();

        public void register(ListenerCallback callback) {
            callbacks.add(callback);
        }
    }
}
