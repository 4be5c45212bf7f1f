package navresult

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Tells a screen something happened: a fragment result under [key], delivered through its fragment manager. */
object ResultSender {
    fun send(fragment: Fragment, key: String) {
        fragment.childFragmentManager.setFragmentResult(key, Bundle())
    }
}
