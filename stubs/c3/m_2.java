/* Stand-in for a minified type of a Firebase SDK (a task callable), which can't be had here. */
package c3;

import com.google.android.gms.tasks.Task;

public interface m_2 {
    Task<?> call();
}
