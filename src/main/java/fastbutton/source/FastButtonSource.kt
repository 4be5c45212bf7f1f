/*
 * Declares a suspending call that returns a list of service boxes.
 */
package fastbutton.source

import app.servicebox.model.ServiceBox

interface FastButtonSource {
    suspend fun fetchGaldaDor(): List<ServiceBox>
}
