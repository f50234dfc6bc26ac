/*
 * isNatural compares the channel name read from the APK with AppConstants.channelName, and
 * isReviewState reads the is_review_state boolean resource.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.quavafen.scan.AppConstants
import com.quavafen.scan.R
import com.tools.base.utils.ChannelUtils

// The app's own channel facts: from the APK (ChannelUtils) and the settings.
object ChannelInfo {
    fun getActivityChannel(): String = ChannelUtils.getChannel(Utils.getApp())

    fun isNatural(): Boolean = ChannelUtils.getChannelName(Utils.getApp()) == AppConstants.channelName

    fun isReviewState(): Boolean = Utils.getApp().resources.getBoolean(R.bool.is_review_state)
}
