/*
 * Kotlin Function0 that builds one of the application's two caches when invoked. Kind 0 yields the
 * memory cache and every other kind yields the disk cache, each obtained from a static factory on
 * MyApplication.
 */
package com.v2.talsatec;

import kotlin.jvm.functions.Function0;

public final class ApplicationLazyProvider implements Function0 {
    public final int kind;
    public final MyApplication application;

    public ApplicationLazyProvider(MyApplication myApplication, int kind) {
        this.kind = kind;
        this.application = myApplication;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MyApplication.createMemoryCache(application);
            default:
                return MyApplication.createDiskCache(application);
        }
    }
}
