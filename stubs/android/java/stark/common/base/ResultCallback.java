// Stand-in for the stark.common framework: the result callback its services answer through.
package stark.common.base;

import androidx.annotation.Nullable;

public interface ResultCallback<T> {

    void onResult(boolean success, String msg, @Nullable T data);
}
