/*
 * Holds the app's language state in static fields: the system language captured once from a
 * Context, the saved preference, and the Locale derived from them. init must run first, because it
 * stores the Context used to save preferences, records the system language and loads the
 * "LANGUAGE" preference before resolving the Locale. setLanguage changes the preference and the
 * Locale together, and the getters expose the results to other classes such as the context
 * wrapper.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import common.utils.CommonUtils;

import base.BaseActivity;

import checks.EmptyCheck;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import logging.AppLogger;

public final class LocaleManager {
    public static DisplayMetrics displayMetrics;
    public static BaseActivity activity;
    public static Context context;
    public static String systemLanguage;
    public static String languagePref;
    public static Locale locale;
    public static final LocaleManager INSTANCE = new LocaleManager();
    public static String language = "";
    public static Map cache = Collections.emptyMap();
    public static long timeoutMillis = 2000L;


  public static BaseActivity getActivity() {
        return activity;
    }

    public static String getResolvedLanguage() {
      // A preference starting with "default" resolves to the captured system language. Any other
      // value, such as "fr", is returned as is, and a null preference returns null.
      return languagePref != null && languagePref.startsWith("default")? systemLanguage : languagePref;
    }

    public static Locale getLocale() {
        // Falls back to the JVM default Locale until init or setLanguage has set one;
        // getCurrentLocale returns the raw field, which may be null.
        return locale != null ? locale : Locale.getDefault();
    }

    public static String getLanguagePref() {
        return languagePref;
    }

    public static Locale getCurrentLocale() {
        return locale;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return displayMetrics;
    }

    public static String updateLocaleFromContext(Context context) {
        if (context == null) return "";
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
		    // On API 24 and later the first entry of the configuration's locale list is used;
		    // earlier versions read the single locale field.
		    locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        Intrinsics.checkNotNull(locale);
        // As a side effect this overwrites the shared locale, and init replaces it again right
        // after through setLocaleFromLanguage.
        LocaleManager.locale = locale;
        
        // Only the language subtag is returned; for example, a zh-TW configuration gives "zh",
        // which never matches the zh-r cases in setLocaleFromLanguage.
        String language = locale.getLanguage();

        return language;
    }

    public static void init(Context context) {
        LocaleManager.context = context;
        if (context != null) {
            if (context instanceof BaseActivity) {
                activity = (BaseActivity) context;
                displayMetrics = CommonUtils.Companion.getDisplayMetrics(context);
            }

            // The system language and the preference are read only while empty, so repeated init
            // calls keep the values already in memory. The system language must be set before
            // setLocaleFromLanguage resolves "default".
            if (EmptyCheck.isEmpty(systemLanguage))
                systemLanguage = updateLocaleFromContext(context);
            
            if (EmptyCheck.isEmpty(languagePref))
                languagePref = String.valueOf(CommonUtils.Companion.getStringPreference(context, "LANGUAGE", "default"));
            Intrinsics.checkNotNull(languagePref);
            setLocaleFromLanguage(languagePref);
			
            AppLogger.INSTANCE.log("systemLanguage : " + systemLanguage + ", language : " + languagePref);
        }
    }

    /**
     * The three zh-r tags use resource-qualifier form and are mapped to explicit locales. Any
     * other string goes through setLocaleFromLanguage, which reads "default" as the system
     * language. The preference is saved through the context stored by init.
     */
    public static void setLanguage(String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        // The preference is stored before the locale changes, so getResolvedLanguage reflects the
        // new choice immediately.
        languagePref = language;
        if (language.equals("zh-rCN")) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (language.equals("zh-rTW")) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else if (language.equals("zh-rHK")) {
            locale = Locale.forLanguageTag("zh-HK");
        } else {
            setLocaleFromLanguage(language);
        }
        CommonUtils.Companion.setStringPreference(LocaleManager.context, "LANGUAGE", language);
    }

    public static void setActivity(BaseActivity baseActivity) {
        activity = baseActivity;
	}
    
 
    public static void setLocaleFromLanguage(String language) {
		String langToSet = Intrinsics.areEqual(language, "default") ? systemLanguage : language;
		// Guards the switch below, which would throw on a null string, for the case where
		// "default" is resolved before any system language was recorded.
		if(langToSet == null){
			langToSet = "en";
		}
		
        switch (langToSet) {
            case "zh-rCN":
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case "zh-rTW":
                locale = Locale.TRADITIONAL_CHINESE;
                break;
            case "zh-rHK":
                locale = Locale.forLanguageTag("zh-HK");
                break;
            default:
                locale = new Locale(langToSet);
                break;
        }
        
    }

}
