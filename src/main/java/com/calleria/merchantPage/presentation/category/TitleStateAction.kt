/*
 * Passes a possibly null category header to the fragment's bindHeader.
 */
package com.calleria.merchantPage.presentation.category

private class TitleStateAction(val fragment: CategoryPageFragment) : Function1<CategoryHeader?, Unit> by fragment::bindHeader
