/*
 * Reads ad settings from app resources: the ad_app_config string parsed as a JSON object, and the
 * ad_audit_mode boolean.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.quavafen.scan.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdSdkConfig {
    public static JSONObject getAppConfig() {
        try {
            return new JSONObject(Utils.getApp().getString(R.string.ad_app_config));
        } catch (JSONException e) {
            // Malformed JSON in the resource is rethrown as an unchecked exception, so callers
            // need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static boolean isAuditMode() {
        return Utils.getApp().getResources().getBoolean(R.bool.ad_audit_mode);
    }
}
