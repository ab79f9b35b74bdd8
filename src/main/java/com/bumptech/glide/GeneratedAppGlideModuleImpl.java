/*
 * Bridges Glide's startup to LotteryAppGlideModule: Glide creates this class, which forwards
 * options, component registration and the manifest flag to the app module and supplies the request
 * manager factory.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.netease.lottery.app.LotteryAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in the form Glide's annotation processor generates for the app's
 * {@code @GlideModule} (no processor runs in this build). Glide finds it by name through reflection.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Created once in the constructor and given every forwarded callback below.
     */
    private final LotteryAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new LotteryAppGlideModule();
        // The discovery message is written only when the "Glide" tag is loggable at debug level.
        if (Log.isLoggable("Glide", Log.DEBUG)) {
            Log.d("Glide", "Discovered AppGlideModule from annotation: com.netease.lottery.app.LotteryAppGlideModule");
        }
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set excludes no other Glide module.
        return Collections.emptySet();
    }

    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // The retriever builds every RequestManager with this factory; a new factory is made on
        // each call.
        return new GeneratedRequestManagerFactory();
    }
}
