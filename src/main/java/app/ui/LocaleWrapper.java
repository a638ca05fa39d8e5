/*
 * Produces a Context whose resources use the language resolved by LocaleManager. wrap picks a path
 * by API level: on 24 and later it creates a new configuration context, while older versions
 * update the given context's resources in place and return that same context. Both paths map the
 * three zh-r tags the same way LocaleManager does and also change the JVM default Locale.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import checks.EmptyCheck;

import java.util.Locale;

import logging.AppLogger;

public final class LocaleWrapper {
	public static final LocaleWrapper INSTANCE = new LocaleWrapper();

	public LocaleWrapper(){}

	public final Context wrap(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		String language = LocaleManager.INSTANCE.getResolvedLanguage();
		AppLogger.INSTANCE.log("setLocale language : "+language);
		// An empty or null resolved language returns null instead of a context, so callers must
		// handle that case.
		if (EmptyCheck.isEmpty(language)) return null;
		Intrinsics.checkNotNull(language);
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? wrapApi24(context, language) : wrapLegacy(context, language);
	}

	public final Context wrapApi24(Context context, String language) {
		Locale locale;
		if (language.equals("zh-rCN")) {
			locale = Locale.SIMPLIFIED_CHINESE;
		} else if (language.equals("zh-rTW")) {
			locale = Locale.TRADITIONAL_CHINESE;
		} else if (language.equals("zh-rHK")) {
			locale = Locale.forLanguageTag("zh-HK");
		}else{
			locale = new Locale(language);
		}
		// This changes the process-wide default Locale, so Locale-dependent formatting elsewhere
		// follows the chosen language too.
		Locale.setDefault(locale);
		
		Configuration configuration = context.getResources().getConfiguration();
		Intrinsics.checkNotNullExpressionValue(configuration, "getConfiguration(...)");
		  
		configuration.setLocale(locale);
		// Layout direction follows the locale; for example, "ar" gives right-to-left layouts.
		configuration.setLayoutDirection(locale);
		
		Context localizedContext = context.createConfigurationContext(configuration);
		Intrinsics.checkNotNullExpressionValue(localizedContext, "createConfigurationContext(...)");
		
		return localizedContext;
	}

	public final Context wrapLegacy(Context context, String language) {
		Locale locale;
		
		if (language.equals("zh-rCN")) {
			locale = Locale.SIMPLIFIED_CHINESE;
		} else if (language.equals("zh-rTW")) {
			locale = Locale.TRADITIONAL_CHINESE;
		} else if (language.equals("zh-rHK")) {
			locale = Locale.forLanguageTag("zh-HK");
		}else{
			locale = new Locale(language);
		}
		Locale.setDefault(locale);
		
		Resources resources = context.getResources();
		Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
		
		Configuration configuration = resources.getConfiguration();
		Intrinsics.checkNotNullExpressionValue(configuration, "getConfiguration(...)");
		
		configuration.locale = locale;
		configuration.setLayoutDirection(locale);
		// This mutates the existing Resources, so every user of these resources sees the new
		// locale.
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());

		return context;
	}
}
