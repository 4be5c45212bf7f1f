/*
 * Shows a LocalizedToggle in a list row. bind writes the localized label and a background matching
 * the enabled flag, and a tap flips the flag and then calls the supplied listener.
 */
package app.toggle

import android.view.View
import android.widget.TextView
import app.carousel.AdapterItem
import res.Drawables
import res.Layouts
import res.NavActionIds

class LocalizedToggleItem(private val data:LocalizedToggle,private val onClickListener:()->Unit): AdapterItem(Layouts.itemLocalizedToggle) {
    override fun bind(view : View, pos : Int, payloads : List<Any>?) {
        val languageToggle : TextView = view.findViewById(NavActionIds.toggleText)
        languageToggle.text = data.textLocale
        languageToggle.setBackgroundResource(if (data.enabled) Drawables.toggleSelectedBackground else Drawables.toggleDefaultBackground)

        languageToggle.setOnClickListener { onItemClick(it) }
    }

    private fun onItemClick(view : View) {
        // The check runs before data.toggle(), so the row gets the background of the new state
        // without waiting for another bind.
        if(!data.enabled){
            view.setBackgroundResource(Drawables.toggleSelectedBackground)

        }else{
            view.setBackgroundResource(Drawables.toggleDefaultBackground)

        }
        data.toggle()
        onClickListener()

    }

    override fun getKey(): LocalizedToggle {
        return data
    }
}
