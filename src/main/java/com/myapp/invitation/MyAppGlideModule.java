package com.myapp.invitation;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. GeneratedAppGlideModuleImpl delegates to it; the defaults are kept.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
