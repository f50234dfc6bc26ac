/*
 * Reads the channel stored under KEY_UPDATED_CHANNEL in the default SPUtils preferences.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

public final class ChannelReader {
    public static final String KEY_UPDATED_CHANNEL = "key_updated_channel";

    public static String getUpdatedChannel() {
        return SPUtils.getInstance().getString(KEY_UPDATED_CHANNEL);
    }
}
