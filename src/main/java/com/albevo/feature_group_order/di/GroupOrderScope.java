/*
 * Empty final class that holds no state and runs no code.
 */
package com.albevo.feature_group_order.di;

public final class GroupOrderScope {
}
