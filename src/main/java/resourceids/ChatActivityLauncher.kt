package resourceids

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.albevo.chat.ChatContentActivity
import com.albevo.chat.ui.argument.SalesforceChatArgs

/**
 * Opens the chat screen: ChatContentActivity hosts the chat web view, whose fragment reads the
 * arguments from the activity's intent under "args_key".
 */
object ChatActivityLauncher {

    fun launch(activity: FragmentActivity, args: SalesforceChatArgs) {
        activity.startActivity(
            Intent(activity, ChatContentActivity::class.java).putExtra("args_key", args)
        )
    }
}
