// Stand-in for the stark.common framework: runs work off the main thread and hands the result back on it.
package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class RxUtil {

    public interface Callback<T> {
        T doBackground() throws Exception;

        void accept(T result);
    }

    public static <T> void create(final Callback<T> callback) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                final T result;
                try {
                    result = callback.doBackground();
                } catch (Exception e) {
                    Log.e("RxUtil", "background work failed", e);
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.accept(result);
                    }
                });
            }
        }, "RxUtil");
        worker.setDaemon(true);
        worker.start();
    }
}
