package com.calleria.forefront.account.di;

/**
 * Implemented by the activity that hosts the account screens (through AccountComponentProvider);
 * the screens read the activity's account component through it, as getAccountComponent() or as
 * the accountComponent property.
 */
public interface ProfileScreenComponentHolder {
    AccountComponent getAccountComponent();
}
