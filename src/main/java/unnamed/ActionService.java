/*
 * An ARouter provider contract with execute, which takes a Context and an ActionCallback, and
 * release.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ActionService extends IProvider {
    void execute(Context context, ActionCallback callback);

    void release();
}
