/*
 * Rebuilds the dialog's navigation arguments from a Bundle, reading each key on its own, so any
 * missing key falls back to null or false.
 */
package com.calleria.forefront.homepage.presentation.superAppNavigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.forefront.homepage.domain.entity.SuperAppBlock
import com.calleria.forefront.homepage.domain.entity.SuperAppBox
import java.io.Serializable

data class SuperAppNavigationDialogArgs(
    val superAppBlock: SuperAppBlock? = null,
    val superAppBox: SuperAppBox? = null,
    val isFromAllServices: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuperAppNavigationDialogArgs {
            // Setting the class loader lets the bundle unmarshal the app's own Parcelable classes
            // when they are read.
            bundle.setClassLoader(SuperAppNavigationDialogArgs::class.java.classLoader)
            val superAppBlock: SuperAppBlock?
            if (bundle.containsKey("superAppBlock")) {
                // Guards the cast below: a type that is neither Parcelable nor Serializable fails
                // here with UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(SuperAppBlock::class.java) && !Serializable::class.java.isAssignableFrom(
                        SuperAppBlock::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        SuperAppBlock::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // A key holding null yields null, while a value of another type throws
                // ClassCastException.
                superAppBlock = bundle["superAppBlock"] as SuperAppBlock?
            } else {
                superAppBlock = null
            }

            val superAppBox: SuperAppBox?
            if (bundle.containsKey("superAppBox")) {
                if (!Parcelable::class.java.isAssignableFrom(SuperAppBox::class.java) && !Serializable::class.java.isAssignableFrom(
                        SuperAppBox::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        SuperAppBox::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                superAppBox = bundle["superAppBox"] as SuperAppBox?
            } else {
                superAppBox = null
            }

            val isFromAllServices: Boolean
            if (bundle.containsKey("isFromAllServices")) {
                // getBoolean would also return false for a missing key, so both branches give the
                // same default.
                isFromAllServices = bundle.getBoolean("isFromAllServices")
            } else {
                isFromAllServices = false
            }

            return SuperAppNavigationDialogArgs(superAppBlock, superAppBox, isFromAllServices)
        }
    }
}
