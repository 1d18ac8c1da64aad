/*
 * Narrows apply's return type so chained calls keep GlideOptions; the cast relies on super.apply
 * returning an object of this runtime class.
 */
package com.myapp.invitation;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestOptions subclass that GlideRequests stores as its request options.
 */
public final class GlideOptions extends RequestOptions {
  @Override
  @NonNull
  @CheckResult
  public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    return (GlideOptions) super.apply(options);
  }
}
