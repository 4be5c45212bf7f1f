/*
 * Plain holder of the position read from the BrimeDex flag.
 */
package com.albevo.feature.charizard

class BrimeDexState(val position: Int)
