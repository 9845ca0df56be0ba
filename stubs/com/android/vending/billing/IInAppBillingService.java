package com.android.vending.billing;

/**
 * Stand-in for Google Play's in-app billing service: only the type, which ACAdmob declares and
 * never binds.
 */
public interface IInAppBillingService {
}
