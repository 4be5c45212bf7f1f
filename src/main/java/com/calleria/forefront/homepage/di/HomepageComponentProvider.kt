/*
 * Exposes a HomepageComponent to screens that inject themselves from it.
 */
package com.calleria.forefront.homepage.di

interface HomepageComponentProvider {

    val homepageComponent: HomepageComponent
}
