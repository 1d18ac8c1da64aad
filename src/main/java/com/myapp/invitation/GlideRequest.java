/*
 * Wraps Glide's RequestBuilder so that each chained option returns GlideRequest<TranscodeType>
 * rather than the base builder type, which keeps a fluent chain in this type from the first option
 * to the final into or submit. Nearly every override forwards to the same superclass method and
 * casts the returned builder back to this class. getDownloadOnlyRequest is the one method that
 * changes the type parameter: it builds a File request through the copying constructor and then
 * applies the download options. No override keeps state of its own; all settings live in the
 * superclass.
 */
package com.myapp.invitation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * TranscodeType is the resource type the finished request delivers, such as Drawable, Bitmap or
 * File, and the covariant return types below keep that type through a whole chain.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
  /**
   * Copies every setting from another builder but produces a different transcode type, as
   * getDownloadOnlyRequest() does.
   */
  public GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Used for a fresh request: the RequestManager ties the load to that manager's lifecycle, and
   * transcodeClass fixes what decoded results are converted into.
   */
  public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> addListener(
      @Nullable RequestListener<TranscodeType> listener) {
    // Unlike listener, which replaces any listeners already set, addListener appends, so several
    // listeners are each told of the same load.
    return (GlideRequest<TranscodeType>) super.addListener(listener);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> autoClone() {
    // Once autoClone is set, option calls on a locked builder work on a copy instead of throwing,
    // so callers must keep the returned builder rather than the original reference.
    return (GlideRequest<TranscodeType>) super.autoClone();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> centerCrop() {
    // Scales the image to fill the target and crops the overflow; like the other non-optional
    // transforms, it makes the load fail for a resource type with no matching transformation
    // instead of skipping it.
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  @CheckResult
  @Override
  public GlideRequest<TranscodeType> clone() {
    // Lets one base builder be reused, because options set later on the copy leave this builder
    // unchanged; the cast holds because the copy keeps this runtime class.
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> decode(@NonNull Class<?> decodeClass) {
    // Sets the class the source is decoded into before transcoding, for example Bitmap rather than
    // a general Drawable.
    return (GlideRequest<TranscodeType>) super.decode(decodeClass);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    // Needed when the decoded Bitmap must be read or drawn in software, because a hardware Bitmap
    // keeps its pixels only in graphics memory.
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    // Chooses which forms of the resource are written to and read from the disk cache: the source
    // data, the transformed result, both, or neither.
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> dontAnimate() {
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> dontTransform() {
    // Removes every transformation set so far and also stops the automatic ones that
    // into(ImageView) would add from the view's scale type.
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.downsample(strategy);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideRequest<TranscodeType>) super.encodeFormat(format);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int value) {
    // The quality applies when a transformed Bitmap is encoded for the disk cache; 0 to 100 is the
    // annotated range, and lossless formats ignore it.
    return (GlideRequest<TranscodeType>) super.encodeQuality(value);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.error(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.error(resourceId);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
    // The error builder starts only if this request fails, and unlike an error drawable it loads
    // its own model with its own options.
    return (GlideRequest<TranscodeType>) super.error(errorBuilder);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> error(Object resourceId) {
    // Shorthand that builds an error request loading the given model, instead of a separate
    // builder passed in by the caller.
    return (GlideRequest<TranscodeType>) super.error(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
    // Shown when the model passed to load is null; without a fallback, a null model shows the
    // error drawable instead.
    return (GlideRequest<TranscodeType>) super.fallback(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.fallback(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
    return (GlideRequest<TranscodeType>) super.format(format);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long value) {
    // Picks which frame to decode, in microseconds, when the model is a video; the annotation
    // requires 0 or more.
    return (GlideRequest<TranscodeType>) super.frame(value);
  }

  /**
   * Builds a File-typed request from this builder's settings and then applies
   * DOWNLOAD_ONLY_OPTIONS to it.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> getDownloadOnlyRequest() {
    // DOWNLOAD_ONLY_OPTIONS is inherited from RequestBuilder, and with File as the transcode class
    // the result is a file on disk rather than a decoded image.
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> listener(
      @Nullable RequestListener<TranscodeType> listener) {
    return (GlideRequest<TranscodeType>) super.listener(listener);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> lock() {
    // After lock, any further option change throws unless autoClone was set, which guards a shared
    // builder against edits.
    return (GlideRequest<TranscodeType>) super.lock();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
    // With true, a cache miss fails the load instead of fetching from the source.
    return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    // The optional variants leave resource types that have no matching transformation
    // untransformed instead of failing the load.
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalTransform(
      @NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super
        .optionalTransform(resourceClass, transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> override(int width, int height) {
    // Forces the decode size in pixels instead of the target's measured size; Target.SIZE_ORIGINAL
    // keeps the source dimensions.
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> override(int size) {
    // Same as override(size, size), giving a square request such as 200x200.
    return (GlideRequest<TranscodeType>) super.override(size);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.placeholder(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
    // Decides the order among pending loads, so a request set to HIGH is started ahead of queued
    // LOW ones.
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
    // Stores a decoder or loader Option in a keyed map, so setting the same Option twice keeps the
    // later value.
    return (GlideRequest<TranscodeType>) super.set(option, y);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> signature(@NonNull Key key) {
    // The key becomes part of every cache key, so changing it makes earlier cached results miss,
    // as when content behind the same model changes.
    return (GlideRequest<TranscodeType>) super.signature(key);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> sizeMultiplier(
      @FloatRange(from = 0, to = 1) float sizeMultiplier) {
    // Scales the requested size: a 400x300 target with 0.5 loads the resource at 200x150.
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    // With true, the result is neither read from nor written to the in-memory cache, while the
    // disk cache is still used.
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
    // Used to resolve theme attributes inside drawable resources loaded by id.
    return (GlideRequest<TranscodeType>) super.theme(theme);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int value) {
    // Milliseconds allowed for a network fetch by the default HTTP loader before the load fails.
    return (GlideRequest<TranscodeType>) super.timeout(value);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.transform(transformation);
  }

  @NonNull
  @CheckResult
  @Override
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> transform(
      @NonNull Transformation<Bitmap>... transformations) {
    // The transformations run in the given order as one combined transformation, so crop then
    // round differs from round then crop.
    return (GlideRequest<TranscodeType>) super.transform(transformations);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
  }

  @Deprecated
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> transforms(
      @NonNull Transformation<Bitmap>... transformations) {
    // Same result as the varargs transform; kept only for callers of the deprecated name.
    return (GlideRequest<TranscodeType>) super.transforms(transformations);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> transition(
      @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    // Sets how the resource is animated into the target once it arrives, for example a cross-fade.
    return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
    // Merges another options object into this one: options set in requestOptions replace ones
    // already here, while options it leaves unset stay as they are.
    return (GlideRequest<TranscodeType>) super.apply(requestOptions);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    // The thumbnail request runs alongside the full one and is shown only until the full result
    // arrives; if the full load finishes first, the thumbnail is not shown.
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
  }

  @NonNull
  @SafeVarargs
  @CheckResult
  @Override
  @SuppressWarnings("unchecked")
  public final GlideRequest<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType>... thumbnails) {
    // final is required here because @SafeVarargs is allowed on an instance method only when it
    // cannot be overridden.
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> thumbnail(
      @Nullable List<RequestBuilder<TranscodeType>> thumbnails) {
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
  }

  @NonNull
  @CheckResult
  @Override
  @Deprecated
  public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
    // Loads the same model at a fraction of the size as a preview, so 0.1 of a 500x500 target
    // gives 50x50.
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
    // An in-memory Bitmap has no source that could be read again, so this load turns the disk
    // cache off.
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.load(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable String string) {
    // A String may be a URL, a file path or a resource URI, and the registered model loaders
    // decide which applies.
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable File file) {
    return (GlideRequest<TranscodeType>) super.load(file);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(
      @DrawableRes @RawRes @Nullable Integer resourceId) {
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }

  @CheckResult
  @Override
  @Deprecated
  public GlideRequest<TranscodeType> load(@Nullable URL url) {
    return (GlideRequest<TranscodeType>) super.load(url);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
    // A byte array has no stable identity, so unless options were already set, this load skips the
    // disk cache and the memory cache.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Object model) {
    // Catch-all overload; the load fails unless a ModelLoader is registered for the runtime type
    // of the model.
    return (GlideRequest<TranscodeType>) super.load(model);
  }
}
