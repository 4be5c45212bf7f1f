/*
 * Declares no members, so implementing it only adds this type.
 */
package com.skydoves.balloon

interface z_2
