/*
 * Wraps the inflated mask crop screen layout in one object whose final fields give typed access to
 * its nineteen child views. The two inflate methods turn the layout resource into a view tree and
 * pass the root to bind. bind looks up each required child by ID, casts the root to
 * RelativeLayout, and hands everything to the constructor. If any child is missing, bind throws
 * instead of returning a partly filled binding, so a caller that gets an instance can use every
 * field directly.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

/**
 * Every field is final and is set once in the constructor, so the binding always points at the
 * views found when it was created and never at views added later.
 */
public final class ActivityMaskCropBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to RelativeLayout; getRoot returns this same object, which
   * is what a caller hands to setContentView or adds to a container.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Allbuttonlayout;

  @NonNull
  public final RelativeLayout bottomtoplayout;

  @NonNull
  public final RelativeLayout close;

  @NonNull
  public final ImageView cutpaste;

  @NonNull
  public final RelativeLayout filterBottomlayout;

  @NonNull
  public final ImageView filterBtn;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final RelativeLayout maskrel;

  @NonNull
  public final RelativeLayout mlayout;

  @NonNull
  public final RelativeLayout next;

  @NonNull
  public final ImageView no;

  @NonNull
  public final RelativeLayout relCutpaste;

  @NonNull
  public final RelativeLayout relFilterBtn;

  @NonNull
  public final RelativeLayout relShape;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final RecyclerView shapelist;

  @NonNull
  public final ImageView yes;

  /**
   * Stores the references without checking them; bind is the path that first confirms each view
   * exists, so building an instance directly puts that duty on the caller.
   */
  public ActivityMaskCropBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Allbuttonlayout, @NonNull RelativeLayout bottomtoplayout,
      @NonNull RelativeLayout close, @NonNull ImageView cutpaste,
      @NonNull RelativeLayout filterBottomlayout, @NonNull ImageView filterBtn,
      @NonNull RecyclerView filterList, @NonNull ImageView frame, @NonNull ImageView mainImageView,
      @NonNull RelativeLayout maskrel, @NonNull RelativeLayout mlayout, @NonNull RelativeLayout next,
      @NonNull ImageView no, @NonNull RelativeLayout relCutpaste,
      @NonNull RelativeLayout relFilterBtn, @NonNull RelativeLayout relShape,
      @NonNull ImageView shape, @NonNull RecyclerView shapelist, @NonNull ImageView yes) {
    this.rootView = rootView;
    this.Allbuttonlayout = Allbuttonlayout;
    this.bottomtoplayout = bottomtoplayout;
    this.close = close;
    this.cutpaste = cutpaste;
    this.filterBottomlayout = filterBottomlayout;
    this.filterBtn = filterBtn;
    this.filterList = filterList;
    this.frame = frame;
    this.mainImageView = mainImageView;
    this.maskrel = maskrel;
    this.mlayout = mlayout;
    this.next = next;
    this.no = no;
    this.relCutpaste = relCutpaste;
    this.relFilterBtn = relFilterBtn;
    this.relShape = relShape;
    this.shape = shape;
    this.shapelist = shapelist;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaskCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params from the layout file
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaskCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach, so the
    // returned root is the layout's own root and not the parent; the parent is still passed so the
    // root's layout params are built for that container type.
    View root = inflater.inflate(R.layout.activity_mask_crop, parent, false);
    // Attaching is done by hand after inflating, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaskCropBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID of the first view that
    // could not be found, and the error names that view.
    int id;
    // Leaving this labelled block early skips the return and falls through to the throw; the
    // lookups run in a fixed order and stop at the first missing view.
    missingId: {
      id = R.id.Allbuttonlayout;
      // findChildViewById searches the views under rootView, and the assigned type sets the cast,
      // so a view with this ID but another class fails with a ClassCastException, not a null.
      RelativeLayout Allbuttonlayout = ViewBindings.findChildViewById(rootView, id);
      if (Allbuttonlayout == null) {
        break missingId;
      }

      id = R.id.bottomtoplayout;
      RelativeLayout bottomtoplayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomtoplayout == null) {
        break missingId;
      }

      id = R.id.close;
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cutpaste;
      ImageView cutpaste = ViewBindings.findChildViewById(rootView, id);
      if (cutpaste == null) {
        break missingId;
      }

      id = R.id.filterBottomlayout;
      RelativeLayout filterBottomlayout = ViewBindings.findChildViewById(rootView, id);
      if (filterBottomlayout == null) {
        break missingId;
      }

      id = R.id.filterBtn;
      ImageView filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.filterList;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.mainImageView;
      ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.maskrel;
      RelativeLayout maskrel = ViewBindings.findChildViewById(rootView, id);
      if (maskrel == null) {
        break missingId;
      }

      id = R.id.mlayout;
      RelativeLayout mlayout = ViewBindings.findChildViewById(rootView, id);
      if (mlayout == null) {
        break missingId;
      }

      id = R.id.next;
      RelativeLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.no;
      ImageView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.rel_cutpaste;
      RelativeLayout relCutpaste = ViewBindings.findChildViewById(rootView, id);
      if (relCutpaste == null) {
        break missingId;
      }

      id = R.id.rel_filterBtn;
      RelativeLayout relFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (relFilterBtn == null) {
        break missingId;
      }

      id = R.id.rel_shape;
      RelativeLayout relShape = ViewBindings.findChildViewById(rootView, id);
      if (relShape == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.shapelist;
      RecyclerView shapelist = ViewBindings.findChildViewById(rootView, id);
      if (shapelist == null) {
        break missingId;
      }

      id = R.id.yes;
      ImageView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast means a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivityMaskCropBinding((RelativeLayout) rootView, Allbuttonlayout,
          bottomtoplayout, close, cutpaste, filterBottomlayout, filterBtn, filterList, frame,
          mainImageView, maskrel, mlayout, next, no, relCutpaste, relFilterBtn, relShape, shape,
          shapelist, yes);
    }
    // Turns the numeric ID left in id into its resource name so the message says which view is
    // missing; this local String shares its name with the block label, which Java allows because
    // labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
