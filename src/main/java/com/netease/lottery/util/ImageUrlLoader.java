/*
 * Lets Glide load ImageUrl models by turning each one into a GlideUrl and passing it to the
 * existing GlideUrl-to-InputStream loader. The Factory builds the loader with that delegate and
 * with a model cache the factory keeps. Glide then calls getUrl with the target view size for each
 * request.
 */
package com.netease.lottery.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

public class ImageUrlLoader extends BaseGlideUrlLoader<ImageUrl> {

    protected ImageUrlLoader(ModelLoader<GlideUrl, InputStream> concreteLoader, @Nullable ModelCache<ImageUrl, GlideUrl> modelCache) {
        super(concreteLoader, modelCache);
    }

    @Override
    protected String getUrl(ImageUrl imageUrl, int width, int height, Options options) {
        // The target width and height go into ImageUrl.withSize, and the string it returns is the
        // URL actually fetched.
        return imageUrl.withSize(width, height);
    }

    @Override
    public boolean handles(@NonNull ImageUrl imageUrl) {
        // Every ImageUrl is accepted.
        return true;
    }

    /**
     * The default factory for {@link ImageUrl}s.
     */
    public static final class Factory implements ModelLoaderFactory<ImageUrl, InputStream> {

        /**
         * Holds up to 500 mappings from an ImageUrl and size to a GlideUrl. It is shared by every
         * loader this factory instance builds, so repeated requests for the same model and size
         * skip rebuilding the URL.
         */
        private final ModelCache<ImageUrl, GlideUrl> modelCache = new ModelCache<>(500L);

        @NonNull
        @Override
        public ModelLoader<ImageUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ImageUrlLoader(multiFactory.build(GlideUrl.class, InputStream.class), modelCache);
        }

        /**
         * No-op.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }
    }

}
