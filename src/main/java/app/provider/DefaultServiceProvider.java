/*
 * Supplies Service objects as an injection Provider. get() and provideDefault() both pass a newly
 * constructed DefaultService through ProviderUtils.provide, while the provider itself is one
 * shared instance kept in Holder.
 */
package app.provider;

import inject.Provider;
import inject.ProviderUtils;

public final class DefaultServiceProvider implements Provider {

    public static DefaultServiceProvider getInstance() {
        return DefaultServiceProvider.Holder.getInstance();
    }

    public static Service provideDefault() {
        return ProviderUtils.provide(ProviderFactory.newDefaultFactory());
    }

    @Override
    public Service get() {
        return provideDefault();
    }

    public abstract static class Holder {
        /**
         * Built when Holder is first initialised, which Java class loading does on the first
         * getInstance call.
         */
        public static final DefaultServiceProvider INSTANCE = new DefaultServiceProvider();

        public static DefaultServiceProvider getInstance() {
            return INSTANCE;
        }
    }
}
