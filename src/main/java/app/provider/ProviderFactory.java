/*
 * Each static method returns a new instance of one Service implementation on every call.
 */
package app.provider;

public abstract class ProviderFactory {

    public static Service newDefaultFactory() {
        return new DefaultService();
    }

    public static Service newAlternateFactory() {
        return new AlternateService();
    }
}
