/* Stand-in for a minified type of Firebase in-app messaging (an impression logged with the installation id), which can't be had here. */
package F3;

import com.google.android.gms.tasks.OnSuccessListener;

public final class J_2 implements OnSuccessListener<Object> {
    public final b0_2 binder;
    public final J3.i_2 message;
    public final int kind;

    public J_2(b0_2 binder, J3.i_2 message, int kind) {
        this.binder = binder;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object installationId) {
        binder.events.add("impression:" + installationId);
    }
}
