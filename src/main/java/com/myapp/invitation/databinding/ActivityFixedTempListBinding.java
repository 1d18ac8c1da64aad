/*
 * Binds the activity_fixed_temp_list layout: a header, a title, an ImageView, TextView and
 * LinearLayout for each of home, creation and more apps, and three included sections, each exposed
 * as its own binding. inflate inflates the layout, optionally attaches it to a parent and passes
 * the root to bind. bind checks each required ID in a fixed order and stops at the first one
 * absent, throwing a NullPointerException that carries that ID's resource name. Otherwise every
 * field is filled in one constructor call.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

/**
 * Every field is final and set once in the constructor; getRoot returns rootView.
 */
public final class ActivityFixedTempListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView ivCreation;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMoreApps;

  /**
   * This and the next two fields are nested bindings, each built by its own binding class from the
   * child view found under layout_creation, layout_more_app or layout_template.
   */
  @NonNull
  public final CreationLayoutBinding layoutCreation;

  @NonNull
  public final MoreAppsLayoutBinding layoutMoreApp;

  @NonNull
  public final TemplateLayoutBinding layoutTemplate;

  @NonNull
  public final LinearLayout loutBack;

  @NonNull
  public final LinearLayout loutBottom;

  @NonNull
  public final LinearLayout loutCreation;

  @NonNull
  public final LinearLayout loutHome;

  @NonNull
  public final LinearLayout loutMoreApps;

  @NonNull
  public final TextView tvCreation;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMoreApps;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each argument to its field without checks; callers going through bind get a non-null
   * value for every field.
   */
  public ActivityFixedTempListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout header, @NonNull ImageView imgSetting, @NonNull ImageView ivCreation,
      @NonNull ImageView ivHome, @NonNull ImageView ivMoreApps,
      @NonNull CreationLayoutBinding layoutCreation,
      @NonNull MoreAppsLayoutBinding layoutMoreApp,
      @NonNull TemplateLayoutBinding layoutTemplate, @NonNull LinearLayout loutBack,
      @NonNull LinearLayout loutBottom, @NonNull LinearLayout loutCreation,
      @NonNull LinearLayout loutHome, @NonNull LinearLayout loutMoreApps,
      @NonNull TextView tvCreation, @NonNull TextView tvHome, @NonNull TextView tvMoreApps,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
    this.imgSetting = imgSetting;
    this.ivCreation = ivCreation;
    this.ivHome = ivHome;
    this.ivMoreApps = ivMoreApps;
    this.layoutCreation = layoutCreation;
    this.layoutMoreApp = layoutMoreApp;
    this.layoutTemplate = layoutTemplate;
    this.loutBack = loutBack;
    this.loutBottom = loutBottom;
    this.loutCreation = loutCreation;
    this.loutHome = loutHome;
    this.loutMoreApps = loutMoreApps;
    this.tvCreation = tvCreation;
    this.tvHome = tvHome;
    this.tvMoreApps = tvMoreApps;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixedTempListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixedTempListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.activity_fixed_temp_list, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers passing true must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixedTempListBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error path after the block can name whichever ID
    // was missing.
    int id;
    missingId: {
      // Lookups run in this order; if header and tvTitle are both absent, only header is reported,
      // because the first break ends the block.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.ivCreation;
      ImageView ivCreation = ViewBindings.findChildViewById(rootView, id);
      if (ivCreation == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivMoreApps;
      ImageView ivMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreApps == null) {
        break missingId;
      }

      id = R.id.layout_creation;
      View layoutCreation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreation == null) {
        break missingId;
      }
      // CreationLayoutBinding.bind runs as soon as layout_creation is found, so it runs even when
      // a later ID such as tvTitle turns out to be missing and binding fails afterwards.
      CreationLayoutBinding binding_layoutCreation = CreationLayoutBinding.bind(layoutCreation);

      id = R.id.layout_more_app;
      View layoutMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreApp == null) {
        break missingId;
      }
      MoreAppsLayoutBinding binding_layoutMoreApp = MoreAppsLayoutBinding.bind(layoutMoreApp);

      id = R.id.layout_template;
      View layoutTemplate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplate == null) {
        break missingId;
      }
      TemplateLayoutBinding binding_layoutTemplate = TemplateLayoutBinding.bind(layoutTemplate);

      id = R.id.loutBack;
      LinearLayout loutBack = ViewBindings.findChildViewById(rootView, id);
      if (loutBack == null) {
        break missingId;
      }

      id = R.id.loutBottom;
      LinearLayout loutBottom = ViewBindings.findChildViewById(rootView, id);
      if (loutBottom == null) {
        break missingId;
      }

      id = R.id.loutCreation;
      LinearLayout loutCreation = ViewBindings.findChildViewById(rootView, id);
      if (loutCreation == null) {
        break missingId;
      }

      id = R.id.loutHome;
      LinearLayout loutHome = ViewBindings.findChildViewById(rootView, id);
      if (loutHome == null) {
        break missingId;
      }

      id = R.id.loutMoreApps;
      LinearLayout loutMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (loutMoreApps == null) {
        break missingId;
      }

      id = R.id.tvCreation;
      TextView tvCreation = ViewBindings.findChildViewById(rootView, id);
      if (tvCreation == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMoreApps;
      TextView tvMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreApps == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a RelativeLayout throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityFixedTempListBinding((RelativeLayout) rootView, header, imgSetting,
          ivCreation, ivHome, ivMoreApps, binding_layoutCreation, binding_layoutMoreApp,
          binding_layoutTemplate, loutBack, loutBottom, loutCreation, loutHome, loutMoreApps,
          tvCreation, tvHome, tvMoreApps, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its package:id/entry
    // name for the message, such as package:id/tvHome when tvHome is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
