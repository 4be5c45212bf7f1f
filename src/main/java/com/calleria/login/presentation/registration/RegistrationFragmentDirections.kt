/*
 * Supplies the registration screen's one outgoing navigation action, which carries no arguments;
 * the class is never instantiated.
 */
package com.calleria.login.presentation.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import resources.R

class RegistrationFragmentDirections private constructor(){
    companion object{

        fun registrationAction(): NavDirections = ActionOnlyNavDirections(R.id.registration_action)
    }
}
