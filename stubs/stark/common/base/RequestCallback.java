// Stand-in for the maker's SDK request callback: the result of a StkResApi call, delivered on the main thread.
package stark.common.base;

import androidx.annotation.Nullable;

public interface RequestCallback<T> {
    void onResult(boolean success, String msg, @Nullable T data);
}
