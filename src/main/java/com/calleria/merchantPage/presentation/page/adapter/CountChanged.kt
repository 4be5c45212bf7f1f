/*
 * Declares CountChanged, a single stateless object that carries no data.
 */
package com.calleria.merchantPage.presentation.page.adapter

data object CountChanged
