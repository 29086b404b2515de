// Stand-in for the RevenueCat billing SDK's dispatcher: cancels a scheduled task.
package com.revenuecat.purchases.common;

import java.util.concurrent.Future;

public final class Dispatcher {
    public static void a(Future<?> future) {
        future.cancel(true);
    }
}
