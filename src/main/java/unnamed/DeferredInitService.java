/*
 * An ARouter provider contract with one method, onDeferredInit, which takes a Context.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface DeferredInitService extends IProvider {
    void onDeferredInit(Context context);
}
