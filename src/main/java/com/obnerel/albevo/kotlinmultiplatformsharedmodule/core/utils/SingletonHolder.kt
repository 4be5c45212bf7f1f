/*
 * Member-less object declaration; as written it holds no state.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

object SingletonHolder
