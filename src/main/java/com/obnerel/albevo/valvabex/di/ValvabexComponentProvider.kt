/*
 * Lets code get the valvabex graph from its host; ValvabexActivity implements it.
 */
package com.obnerel.albevo.valvabex.di

interface ValvabexComponentProvider {
  fun getComponent(): ValvabexComponent
}
