/*
 * Supplies Service objects as an injection Provider. get() and provideAlternate() both pass a
 * newly constructed AlternateService through ProviderUtils.provide, while the provider itself is
 * one shared instance kept in Holder.
 */
package app.provider;

import inject.Provider;
import inject.ProviderUtils;

public final class AlternateServiceProvider implements Provider {

    public static AlternateServiceProvider getInstance() {
        return AlternateServiceProvider.Holder.getInstance();
    }

    public static Service provideAlternate() {
        return ProviderUtils.provide(ProviderFactory.newAlternateFactory());
    }

    @Override
    public Service get() {
        return provideAlternate();
    }

    public abstract static class Holder {
        /**
         * Built when Holder is first initialised, which Java class loading does on the first call
         * to getInstance.
         */
        public static final AlternateServiceProvider INSTANCE = new AlternateServiceProvider();

        public static AlternateServiceProvider getInstance() {
            return INSTANCE;
        }
    }
}
